/*
 * When `h` is an InnerMraidWebView, collects the screen size and the on-screen rectangles of the
 * root view, `g` and `h`. It formats each as a comma-separated string and passes them to
 * handlePageLoad; for any other `h` it does nothing.
 */
package app.ads.view;

import android.util.DisplayMetrics;
import android.view.View;

import com.tp.adx.sdk.InnerBannerMgr;
import com.tp.adx.sdk.ui.InnerMraidWebView;

public class MraidMetricsRunnable implements Runnable {
    public final InnerBannerMgr bannerManager;

    public MraidMetricsRunnable(InnerBannerMgr manager) {
        this.bannerManager = manager;
    }

    @Override
    public void run() {
        if (bannerManager.h instanceof InnerMraidWebView) {
            InnerMraidWebView.MraidScreenMetrics metrics = new InnerMraidWebView.MraidScreenMetrics();
            DisplayMetrics displayMetrics = bannerManager.g.getResources().getDisplayMetrics();
            // Values are raw pixels from DisplayMetrics with no density conversion; the screen
            // entry is "width,height", while the other three are "x,y,width,height", for example
            // "0,120,1080,150".
            metrics.screenRectDips = displayMetrics.widthPixels + "," + displayMetrics.heightPixels;
            // One array is reused for all three rectangles; each getLocationOnScreen call
            // overwrites it, so every string must be built right after its own call.
            int[] location = new int[2];
            View rootView = bannerManager.g.getRootView();
            rootView.getLocationOnScreen(location);
            metrics.rootViewRectDips = location[0] + "," + location[1] + "," + rootView.getWidth() + "," + rootView.getHeight();
            bannerManager.g.getLocationOnScreen(location);
            metrics.defaultAdRectDips = location[0] + "," + location[1] + "," + bannerManager.g.getWidth() + "," + bannerManager.g.getHeight();
            bannerManager.h.getLocationOnScreen(location);
            metrics.currentAdRectDips = location[0] + "," + location[1] + "," + bannerManager.h.getWidth() + "," + bannerManager.h.getHeight();
            ((InnerMraidWebView) bannerManager.h).handlePageLoad(metrics);
        }
    }
}
