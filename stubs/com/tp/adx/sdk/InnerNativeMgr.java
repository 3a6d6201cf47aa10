// Stand-in for the TradPlus ad SDK (vendor repository only; no ads are loaded): an ad manager.
package com.tp.adx.sdk;

import android.view.View;
import android.view.ViewGroup;

public class InnerNativeMgr {
    public Object bidInfo;
    public Object payloadInfo;
    public boolean h;
    public ViewGroup i;

    public void pushErrorNotification(String code) {
    }

    /** True when the bid has timed out; no bid ever loads here. */
    public boolean a(Object bidInfo) {
        return bidInfo == null;
    }

    public void onImpression() {
    }

    public void checkVisible(View view) {
    }
}
