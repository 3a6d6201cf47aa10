/*
 * Forwards a long press on a list row to the adapter's long-click listener, along with the row
 * position stored at construction.
 */
package app.adapter.listener;

import android.view.View;

import lqbo.slin.superrd.base.adapter.BaseListAdapter;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseListAdapter adapter;
    public final int position;

    @Override
    public final boolean onLongClick(View v) {
        BaseListAdapter.OnItemLongClickListener listener = adapter.onItemLongClickListener;
        // Without a listener this returns false, so the press is not consumed.
        return listener != null && listener.onItemLongClick(v, position);
    }

    public ItemLongClickListener(BaseListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
