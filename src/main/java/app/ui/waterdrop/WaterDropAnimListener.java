/*
 * Animation listener that, for each animated value v, shrinks the radius of the view's field d
 * from the view's h toward 0.75 of it, moves e's radius from h toward i, places e's centerY 4·v·h
 * past d's, then requests a redraw.
 */
package app.ui.waterdrop;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.waterdrop.WaterDropView;

public class WaterDropAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaterDropView view;

    public WaterDropAnimListener(WaterDropView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does, or this cast
        // throws.
        float value = (float) animation.getAnimatedValue();
        int mInitRadius = view.h;
        // Example: with h 20, i 10 and v 0.5, d's radius becomes 17.5, e's radius 15, and e's
        // centerY lands 40 past d's.
        float offset = (view.i - mInitRadius) * value;
        view.d.radius = (float) (mInitRadius - 0.25 * value * mInitRadius);
        view.e.radius = mInitRadius + offset;
        view.e.centerY = view.d.centerY + 4 * value * mInitRadius;
        view.postInvalidate();
    }
}
