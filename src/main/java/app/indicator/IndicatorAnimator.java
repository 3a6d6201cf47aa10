package app.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.view.View;

/**
 * Hides a fast-scroll indicator after a delay: prepare() sets up the fade, animator runs it.
 */
public class IndicatorAnimator {
    public final View view;
    public final Animator animator;

    public IndicatorAnimator(View view, long delayMillis) {
        this.view = view;
        this.animator = AnimatorInflater.loadAnimator(view.getContext(), android.R.animator.fade_out);
        this.animator.setStartDelay(delayMillis);
        this.animator.setTarget(view);
    }

    public void prepare() {
        animator.cancel();
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
    }
}
