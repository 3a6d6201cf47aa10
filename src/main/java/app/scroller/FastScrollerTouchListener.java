/*
 * Turns drags on a fast-scroll handle into positions for both the handle and the list. On down and
 * move it marks the scroller as being moved by hand. It then measures the touch against the
 * handle's parent in window coordinates and hands the same fraction to setScrollerPosition and
 * then to setRecyclerViewPosition. On up it clears that mark and, when a title provider is set,
 * prepares and starts the indicator animation; other actions return false.
 */
package app.scroller;

import android.view.MotionEvent;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import app.indicator.IndicatorAnimator;
import app.indicator.IndicatorHolder;

public class FastScrollerTouchListener implements View.OnTouchListener {

    /**
     * Its handle, flags and view provider are read or written on every event this listener
     * handles.
     */
    public final FastScroller scroller;

    public FastScrollerTouchListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        float rawPos;
        float offset;
        int length;
        int handleLength;
        // Runs for every action, even ones that return false, so ancestor views stop intercepting
        // the gesture.
        scroller.requestDisallowInterceptTouchEvent(true);
        // Both ACTION_DOWN and ACTION_MOVE reposition the handle.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // Only the down event, and only with a title provider, tells the behavior the handle
            // was grabbed; move events skip this.
            if (this.scroller.titleProvider != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                IndicatorHolder indicatorHolder = this.scroller.viewProvider;
                if (indicatorHolder.getBehavior() != null) {
                    indicatorHolder.getBehavior().onHandleGrabbed();
                }
            }
            // Stays true until an ACTION_UP arrives.
            scroller.manuallyChangingPosition = true;
            // When isVertical() is true the Y axis and heights are used, otherwise X and widths.
            if (scroller.isVertical()) {
                rawPos = motionEvent.getRawY();
                View handle = scroller.handle;
                int[] location = {0, (int) handle.getY()};
                ((View) handle.getParent()).getLocationInWindow(location);
                // The offset is the raw touch coordinate minus the parent's top edge, as written
                // into location by getLocationInWindow.
                offset = rawPos - location[1];
                length = scroller.getHeight();
                handleLength = scroller.handle.getHeight();
            } else {
                rawPos = motionEvent.getRawX();
                View handle = scroller.handle;
                int[] location = {(int) handle.getX(), 0};
                ((View) handle.getParent()).getLocationInWindow(location);
                offset = rawPos - location[0];
                length = scroller.getWidth();
                handleLength = scroller.handle.getWidth();
            }
            // This gives the proportion along the free track. For example, length 1000, handle at 100
            // and offset 450 give 0.5. The result is not clamped here, and equal lengths make the
            // divisor 0, giving infinity or NaN.
            float track = length - handleLength;
            float proportion = offset / track;
            scroller.setScrollerPosition(proportion);
            scroller.setRecyclerViewPosition(proportion);
            return true;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            // Any other action, such as a cancel, is not consumed and leaves
            // manuallyChangingPosition as it was.
            return false;
        } else {
            scroller.manuallyChangingPosition = false;
            if (scroller.titleProvider != null) {
                IndicatorHolder indicatorHolder = scroller.viewProvider;
                if (indicatorHolder.getBehavior() != null) {
                    // The cast requires the behavior's animationManager to be an
                    // IndicatorAnimator, or it throws ClassCastException.
                    IndicatorAnimator indicatorAnimator =
                            (IndicatorAnimator) indicatorHolder.getBehavior().animationManager;
                    indicatorAnimator.prepare();
                    indicatorAnimator.animator.start();
                }
            }
            return true;
        }
    }
}
