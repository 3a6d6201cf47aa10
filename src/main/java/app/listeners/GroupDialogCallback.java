/*
 * Receives the group edit dialog's result for one group row. Cancelling does nothing. Saving posts
 * a GroupUpdateTask for the same adapter and holder onto the main handler, to run after 300 ms.
 */
package app.listeners;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.adapter.SrGroupAdapter;
import lqbo.slin.superrd.base.holder.ItemViewHolder;
import lqbo.slin.superrd.dialog.GroupEditDialog;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

public final class GroupDialogCallback extends GroupEditDialog.BookGroupCallback {
    public final SrGroupAdapter adapter;
    public final ItemViewHolder holder;
    public GroupDialogCallback(SrGroupAdapter adapter, ItemViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onCancelled() {
        
    }

    @Override
    public void onGroupSaved(BookGroup group) {
        App.mainHandler.postDelayed(new androidx.browser.trusted.GroupUpdateTask(this.adapter, this.holder), 300L);
    }
}
