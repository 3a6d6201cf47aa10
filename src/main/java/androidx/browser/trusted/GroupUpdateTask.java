/*
 * Runnable that performs one of two group-list updates later. The constructor used fixes kind and
 * the types held in target and payload, which run casts back.
 */
package androidx.browser.trusted;

import lqbo.slin.superrd.activity.GroupSetActivity;
import lqbo.slin.superrd.adapter.SrGroupAdapter;
import lqbo.slin.superrd.base.holder.ItemViewHolder;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

/**
 * Deferred group-list updates after the name input closes: 0 redraws a renamed row, 1 shows a new
 * group in the group manager.
 */
public final class GroupUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public GroupUpdateTask(SrGroupAdapter adapter, ItemViewHolder holder) {
        this.kind = 0;
        this.target = adapter;
        this.payload = holder;
    }

    public GroupUpdateTask(GroupSetActivity activity, BookGroup group) {
        this.kind = 1;
        this.target = activity;
        this.payload = group;
    }

    @Override
    public void run() {
        if (kind == 0) {
            SrGroupAdapter adapter = (SrGroupAdapter) target;
            // The holder's layout position is read when the task runs, so the row redrawn is where
            // the holder sits then.
            adapter.notifyItemChanged(((ItemViewHolder) payload).getLayoutPosition());
        } else {
            ((GroupSetActivity) target).onGroupAdded((BookGroup) payload);
        }
    }
}
