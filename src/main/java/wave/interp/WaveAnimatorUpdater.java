/*
 * Copies each animated value into the wave view's l field and requests a redraw on the next
 * animation frame, so the view repaints on every tick.
 */
package wave.interp;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.waveswipe.WaveView;

public class WaveAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final WaveView waveView;

    public WaveAnimatorUpdater(WaveView waveView) {
        this.waveView = waveView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        waveView.l = (float) valueAnimator.getAnimatedValue();
        waveView.postInvalidateOnAnimation();
    }

}
