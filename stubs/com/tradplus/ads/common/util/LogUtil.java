// Stand-in for the TradPlus ad SDK (vendor repository only; no ads are loaded): SDK log helper.
package com.tradplus.ads.common.util;

import android.util.Log;

public final class LogUtil {
    public static void ownShow(String message) {
        Log.i("TradPlus", message);
    }
}
