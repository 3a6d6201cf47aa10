/*
 * Reacts to the first global layout of a banner by detaching itself from the observer. If the
 * manager's `a` check on bidInfo passes, it ends the show with code 14; otherwise it starts
 * impression handling once, either immediately under the default impression setting or through a
 * visibility check on `g`.
 */
package app.ads.view;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.tp.adx.sdk.InnerBannerMgr;
import com.tp.common.InnerImpressionUtils;
import com.tradplus.ads.common.util.LogUtil;

public class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ViewTreeObserver observer;
    public final InnerBannerMgr bannerManager;

    public BannerLayoutListener(InnerBannerMgr bannerManager, ViewTreeObserver observer) {
        this.bannerManager = bannerManager;
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes this a one-shot callback; isAlive is checked because
        // removing a listener from a dead observer throws IllegalStateException.
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(this);
        }

        if (bannerManager.a(bannerManager.bidInfo)) {
            Log.v("InnerSDK","adx banner time out");
            bannerManager.innerSendEventMessage.sendShowEndAd(14);
            return;
        }
        LogUtil.ownShow("adx banner " + bannerManager.g.getWidth() + " height = " + bannerManager.g.getHeight());
        // Field i is set before either branch runs, so a later call that finds it true skips both
        // impression paths.
        if (!bannerManager.i) {
            bannerManager.i = true;
            if (InnerImpressionUtils.isDefaultImpressionSetting(bannerManager.payloadInfo)) {
                bannerManager.onImpression();
            } else {
                bannerManager.checkVisible(bannerManager.g);
            }
        }
    }
}
