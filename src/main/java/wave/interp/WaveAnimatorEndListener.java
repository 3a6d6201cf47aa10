/*
 * When an animator ends, calls the wave view's b() and then sets its n flag to false.
 */
package wave.interp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.header.waveswipe.WaveView;

public class WaveAnimatorEndListener extends AnimatorListenerAdapter {

    public final WaveView waveView;

    public WaveAnimatorEndListener(WaveView waveView) {
        super();
        this.waveView = waveView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        waveView.b();
        waveView.n = false;
    }

}
