// Stand-in for the TradPlus ad SDK (vendor repository only; no ads are loaded): an ad manager.
package com.tp.adx.sdk;

import android.view.View;


public class InnerBannerMgr {
    public Object bidInfo;
    public Object payloadInfo;
    public boolean i;
    public View g;
    public View h;
    public final InnerSendEventMessage innerSendEventMessage = new InnerSendEventMessage();

    public static class InnerSendEventMessage {
        public void sendShowEndAd(int code) {
        }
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
