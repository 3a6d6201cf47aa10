/*
 * Reacts to the first global layout of a splash container by detaching itself from the observer.
 * If the manager's `a` check on bidInfo passes, it reports error "900"; otherwise it starts
 * impression handling once, either by storing the container and calling onImpression or by running
 * a visibility check on the container.
 */
package app.ads.view;

import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.common.InnerImpressionUtils;

public class SplashLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InnerSplashMgr splashManager;
    public final ViewTreeObserver observer;
    public final ViewGroup container;

    public SplashLayoutListener(InnerSplashMgr manager, ViewTreeObserver observer, ViewGroup container) {
        this.splashManager = manager;
        this.observer = observer;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        // Checking isAlive avoids the IllegalStateException that removal from a dead observer
        // throws.
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(this);
        }

        // The failure path returns before field i is read or set, so no impression work happens
        // after it.
        if (splashManager.a(splashManager.bidInfo)) {
            Log.v("InnerSDK","adx native time out");
            splashManager.pushErrorNotification("900");
            return;
        }
        Log.i("InnerSDK", "mIsShowing = " + splashManager.i);
        if (!splashManager.i) {
            splashManager.i = true;
            if (InnerImpressionUtils.isDefaultImpressionSetting(splashManager.payloadInfo)) {
                // Only the default-setting branch stores the container in field j; the visibility
                // branch passes it as an argument instead.
                splashManager.j = container;
                splashManager.onImpression();
            } else {
                splashManager.checkVisible(container);
            }
        }
    }
}
