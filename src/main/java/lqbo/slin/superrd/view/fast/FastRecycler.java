package lqbo.slin.superrd.view.fast;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list for long lists, with its scroll bar shown.
 */
public class FastRecycler extends RecyclerView {
    public FastRecycler(Context context) {
        this(context, null);
    }

    public FastRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(true);
    }
}
