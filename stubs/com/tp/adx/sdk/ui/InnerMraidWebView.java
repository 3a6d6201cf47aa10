// Stand-in for the TradPlus ad SDK (vendor repository only; no ads are loaded): the MRAID ad web view.
package com.tp.adx.sdk.ui;

import android.content.Context;
import android.webkit.WebView;

public class InnerMraidWebView extends WebView {
    public InnerMraidWebView(Context context) {
        super(context);
    }

    public void handlePageLoad(MraidScreenMetrics metrics) {
    }

    public static class MraidScreenMetrics {
        public String screenRectDips;
        public String rootViewRectDips;
        public String defaultAdRectDips;
        public String currentAdRectDips;
    }
}
