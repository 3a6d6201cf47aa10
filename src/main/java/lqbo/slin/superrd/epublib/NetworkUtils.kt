/*
 * Holds a BitSet, built lazily on first access and indexed by character code, that marks ASCII
 * letters, digits and a fixed set of punctuation.
 */
package lqbo.slin.superrd.epublib

import java.util.BitSet

object NetworkUtils {
    val notNeedEncoding by lazy {
        val set = BitSet(256);
        // alpha characters

        for (i in 'a'..'z')
            set.set(i.code)
        for (i in 'A'..'Z')
            set.set(i.code)

        // numeric characters
        for (i in '0'..'9')
            set.set(i.code)

        // special chars,可以添加一些你不想转的字符
        arrayOf<Char>('+', '-', '_', '.', '$', ':', '(', ')', '!', '*', '@', '&', '#', ',', '[', ']').forEach {
            set.set(it.code)
        }

        set
    }
}
