/*
 * Single trie node holding its character, its depth, the end-of-key flag, an optional value and
 * the child nodes keyed by character.
 */
package trie;

import java.util.HashMap;
import java.util.Map;

public class TrieNode<T> {
    public char c;

    public boolean isEnd;

    public int depth = 0;

    public T value;

    /**
     * Created empty in the constructor, so it is never null; each character maps to at most one
     * child.
     */
    public Map<Character, TrieNode<T>> children;

    public TrieNode(char c) {
        this.c = c;
        this.children = new HashMap<Character, TrieNode<T>>();
    }

    @Override
    public String toString() {
        // Prints the character, followed by a colon and the value when one is set: node 'a' with
        // value 5 prints "a:5".
        StringBuilder builder = new StringBuilder(String.valueOf(c));

        if (value != null) {
            builder.append(":");
            builder.append(value);
        }

        return builder.toString();
    }

}
