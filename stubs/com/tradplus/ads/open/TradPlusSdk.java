// Stand-in for the TradPlus ad SDK (vendor repository only; no ads are loaded): SDK set-up; it loads nothing.
package com.tradplus.ads.open;

import android.content.Context;

public final class TradPlusSdk {
    public static void setCnServer(boolean cn) {
    }

    public static void initSdk(Context context, String id) {
    }
}
