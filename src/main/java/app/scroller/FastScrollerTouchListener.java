package app.scroller;

import android.view.MotionEvent;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import app.indicator.IndicatorAnimator;
import app.indicator.IndicatorHolder;

public class FastScrollerTouchListener implements View.OnTouchListener {

    public final FastScroller scroller;

    public FastScrollerTouchListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        float rawY;
        float f;
        int height;
        int height2;
        FastScroller fastScroller = this.scroller;
        // This is requested on every event so the parent does not take over the drag.
        fastScroller.requestDisallowInterceptTouchEvent(true);
        // 0 is ACTION_DOWN and 2 is ACTION_MOVE; both reposition the handle.
        if (motionEvent.getAction() == 0 || motionEvent.getAction() == 2) {
            if (this.scroller.titleProvider != null && motionEvent.getAction() == 0) {
                IndicatorHolder indicatorHolder = this.scroller.viewProvider;
                if (indicatorHolder.getBehavior() != null) {
                    indicatorHolder.getBehavior().onHandleGrabbed();
                }
            }
            FastScroller fastScroller2 = this.scroller;
            fastScroller2.manuallyChangingPosition = true;
            // When isVertical() is true the Y axis and heights are used, otherwise X and widths.
            if (fastScroller2.isVertical()) {
                rawY = motionEvent.getRawY();
                View view2 = fastScroller2.handle;
                // getLocationInWindow overwrites both entries, so the offset is measured from the
                // parent's window position.
                int[] iArr = {0, (int) view2.getY()};
                ((View) view2.getParent()).getLocationInWindow(iArr);
                f = rawY - iArr[1];
                height = fastScroller2.getHeight();
                height2 = fastScroller2.handle.getHeight();
            } else {
                rawY = motionEvent.getRawX();
                View view3 = fastScroller2.handle;
                int[] iArr2 = {(int) view3.getX(), 0};
                ((View) view3.getParent()).getLocationInWindow(iArr2);
                f = rawY - iArr2[0];
                height = fastScroller2.getWidth();
                height2 = fastScroller2.handle.getWidth();
            }
            // This gives the proportion along the free track. For example, length 1000, handle at 100
            // and offset 450 give 0.5. The result is not clamped here, and equal lengths make the
            // divisor 0, giving infinity or NaN.
            float f2 = height - height2;
            float f3 = f / f2;
            fastScroller2.setScrollerPosition(f3);
            fastScroller2.setRecyclerViewPosition(f3);
            return true;
        } else if (motionEvent.getAction() != 1) {
            return false;
        } else {
            FastScroller fastScroller3 = this.scroller;
            fastScroller3.manuallyChangingPosition = false;
            if (fastScroller3.titleProvider != null) {
                IndicatorHolder indicatorHolder2 = fastScroller3.viewProvider;
                if (indicatorHolder2.getBehavior() != null) {
                    // animationManager must be an IndicatorAnimator or the cast throws. prepare
                    // runs before start.
                    IndicatorAnimator indicatorAnimator =
                            (IndicatorAnimator) indicatorHolder2.getBehavior().animationManager;
                    indicatorAnimator.prepare();
                    indicatorAnimator.animator.start();
                }
            }
            return true;
        }
    }
}
