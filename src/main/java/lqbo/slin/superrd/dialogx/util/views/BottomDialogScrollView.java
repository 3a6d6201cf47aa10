/*
 * A ScrollView whose scrolling is gated by the public allowScroll flag. While the flag is false,
 * it neither takes touches from its children nor handles its own, so the events go elsewhere.
 */
package lqbo.slin.superrd.dialogx.util.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Content scroller of a bottom dialog; scrolling is off while the dialog itself is being dragged.
 */
public class BottomDialogScrollView extends ScrollView {
    public boolean allowScroll = true;

    public BottomDialogScrollView(Context context) {
        super(context);
    }

    public BottomDialogScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With allowScroll false this returns false without calling the superclass, so no scroll
        // gesture starts.
        return allowScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return allowScroll && super.onTouchEvent(ev);
    }
}
