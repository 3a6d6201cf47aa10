// Stand-in for com.futuremind.recyclerfastscroll:fastscroll's FastScroller (not on Maven Central): a handle that scrolls a RecyclerView.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.indicator.IndicatorHolder;
import app.scroller.SectionNameProvider;

public class FastScroller extends FrameLayout {
    public RecyclerView recyclerView;
    public View handle;
    public SectionNameProvider titleProvider;
    public IndicatorHolder viewProvider = new IndicatorHolder(null);
    public boolean manuallyChangingPosition;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = new View(context);
        addView(handle, new LayoutParams(LayoutParams.MATCH_PARENT, 96));
    }

    public boolean isVertical() {
        return getHeight() >= getWidth();
    }

    /** Moves the handle to a 0..1 position along the track. */
    public void setScrollerPosition(float relativePos) {
        float pos = Math.max(0f, Math.min(1f, relativePos));
        if (isVertical()) {
            handle.setY(pos * (getHeight() - handle.getHeight()));
        } else {
            handle.setX(pos * (getWidth() - handle.getWidth()));
        }
    }

    /** Scrolls the list to the item at the given 0..1 position. */
    public void setRecyclerViewPosition(float relativePos) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        int count = recyclerView.getAdapter().getItemCount();
        int target = Math.max(0, Math.min(count - 1, (int) (Math.max(0f, Math.min(1f, relativePos)) * count)));
        recyclerView.scrollToPosition(target);
    }
}
