package app.indicator;

import android.view.View;

/**
 * Holds the fast-scroll indicator (bubble) view and how it reacts to the handle.
 */
public class IndicatorHolder {
    public final Behavior behavior;

    public IndicatorHolder(View indicator) {
        this.behavior = indicator == null ? null : new Behavior(new IndicatorAnimator(indicator, 1000L));
    }

    public Behavior getBehavior() {
        return behavior;
    }

    /** Shows the indicator while the handle is held; animationManager hides it afterwards. */
    public static class Behavior {
        public final IndicatorAnimator animationManager;

        public Behavior(IndicatorAnimator animationManager) {
            this.animationManager = animationManager;
        }

        public void onHandleGrabbed() {
            animationManager.prepare();
        }
    }
}
