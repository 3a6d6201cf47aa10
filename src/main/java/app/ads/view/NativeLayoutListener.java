/*
 * Reacts to the first global layout of a native ad container by detaching itself from the
 * observer. If the manager's `a` check on bidInfo passes, it reports error "900"; otherwise it
 * starts impression handling once, either by storing the container and calling onImpression or by
 * running a visibility check on the container.
 */
package app.ads.view;

import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.common.InnerImpressionUtils;

public class NativeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InnerNativeMgr nativeManager;
    public final ViewTreeObserver observer;
    public final ViewGroup container;

    public NativeLayoutListener(InnerNativeMgr manager, ViewTreeObserver observer, ViewGroup container) {
        this.nativeManager = manager;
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
        // The failure path returns before field h is read or set, so no impression work happens
        // after it.
        if (nativeManager.a(nativeManager.bidInfo)) {
            Log.v("InnerSDK","adx native time out");
            nativeManager.pushErrorNotification("900");
            return;
        }
        Log.i("InnerSDK", "mIsShowing = " + nativeManager.h);
        if (!nativeManager.h) {
            nativeManager.h = true;
            if (InnerImpressionUtils.isDefaultImpressionSetting(nativeManager.payloadInfo)) {
                // Only the default-setting branch stores the container in field i; the visibility
                // branch passes it as an argument instead.
                nativeManager.i = container;
                nativeManager.onImpression();
            } else {
                nativeManager.checkVisible(container);
            }
        }
    }
}
