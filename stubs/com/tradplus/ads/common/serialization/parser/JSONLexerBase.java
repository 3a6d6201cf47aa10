// Stand-in for the TradPlus ad SDK (vendor repository only; no ads are loaded): the SDK's JSON lexer base (repackaged fastjson): reads chars of its text.
package com.tradplus.ads.common.serialization.parser;

public abstract class JSONLexerBase {
    public abstract char charAt(int index);
}
