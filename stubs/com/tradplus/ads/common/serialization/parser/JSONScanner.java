// Stand-in for the TradPlus ad SDK (vendor repository only; no ads are loaded): the SDK's JSON scanner over a string (repackaged fastjson).
package com.tradplus.ads.common.serialization.parser;

public abstract class JSONScanner extends JSONLexerBase {
}
