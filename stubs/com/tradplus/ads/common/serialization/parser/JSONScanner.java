// Stand-in for the TradPlus ad SDK (vendor repository only; no ads are loaded): the SDK's JSON scanner over a string (repackaged fastjson).
package com.tradplus.ads.common.serialization.parser;

public class JSONScanner extends JSONLexerBase {
    public final String text;

    public JSONScanner(String text) {
        this.text = text;
    }

    @Override
    public final char charAt(int index) {
        return index >= text.length() ? (char) 26 : text.charAt(index);
    }
}
