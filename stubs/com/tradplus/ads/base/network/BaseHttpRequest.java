// Stand-in for the TradPlus ad SDK's BaseHttpRequest: no ad request is ever sent.
package com.tradplus.ads.base.network;

public class BaseHttpRequest {
    /** The SDK's deferred request run; the stand-in has nothing to send. */
    public static void a(BaseHttpRequest request) {}
}
