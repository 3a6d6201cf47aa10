/*
 * Returns lexer.charAt(offset + index + extra). The three ints are simply added, so an overflowing
 * sum wraps before the lookup.
 */
package app.json;

import com.tradplus.ads.common.serialization.parser.JSONLexerBase;

public final class JsonLexerChars {
    public static char charAtOffset(int offset, int index, int extra, JSONLexerBase lexer) {
        return lexer.charAt(offset + index + extra);
    }
}
