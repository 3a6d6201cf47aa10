/*
 * Maps progress to two parabolic bumps: it rises from 0 to 0.6 at 0.125 and falls back to 0 at
 * 0.25, then peaks at 0.3 at 0.625 between 0.5 and 0.75, and is 0 elsewhere.
 */
package wave.interp;

import android.view.animation.Interpolator;

public class WaveInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float factor = 0.0f;
        if (input < 0.25f) {
            factor =  (float) Math.pow(input - 0.125, 2) * -38.4f + 0.6f;
        } else if (input >= 0.5 && input < 0.75) {
            factor =  (float) Math.pow(input - 0.625, 2) * -19.2f + 0.3f;
        }
        return factor;
    }

}
