/*
 * Returns scanner.charAt(offset + index + extra). The three ints are simply added, so an
 * overflowing sum wraps before the lookup.
 */
package app.json;

import com.tradplus.ads.common.serialization.parser.JSONScanner;

public final class JsonScannerChars {
    public static char charAtOffset(int offset, int index, int extra, JSONScanner scanner) {
        return scanner.charAt(offset + index + extra);
    }
}
