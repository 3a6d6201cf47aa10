// Stand-in for the TradPlus ad SDK (vendor repository only; no ads are loaded): SDK set-up; it records the settings and loads nothing.
package com.tradplus.ads.open;

import android.content.Context;

public final class TradPlusSdk {
    public static boolean cnServer;
    public static String appId;

    public static void setCnServer(boolean cn) {
        cnServer = cn;
    }

    public static void initSdk(Context context, String id) {
        appId = id;
    }
}
