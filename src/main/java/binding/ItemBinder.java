package binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a BaseListAdapter: creates the row view once, then shows an item in it on each bind.
 */
public abstract class ItemBinder<T> {
    public View itemView;
    public T item;
    public int position;

    /** Inflates the row view into parent (not attached). */
    public abstract View createView(ViewGroup parent);

    /** Shows item (at position) in itemView. */
    public abstract void bind(T item, int position);

    /** Runs after the adapter's item-click listener when the row is clicked. */
    public void onClick() {
    }
}
