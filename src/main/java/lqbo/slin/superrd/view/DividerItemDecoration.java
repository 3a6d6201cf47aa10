/*
 * Draws a one-pixel divider below each list row: getItemOffsets reserves one pixel under every
 * item, and onDraw paints that strip in the list_divider colour between the list's left and right
 * padding.
 */
package lqbo.slin.superrd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.superreader.lqswre.R;

/**
 * A one-pixel line under each row of a vertical list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();

    public DividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.list_divider));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom grows, by exactly the one pixel onDraw fills.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip runs from child.getBottom() to one pixel lower, the pixel reserved above;
            // onDraw runs before the children are drawn, so a child overlapping it covers it.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + 1, paint);
        }
    }
}
