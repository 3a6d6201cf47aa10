/*
 * Handles the buttons on a group row. Action 0 asks to confirm deleting the row's group, and
 * passes the group, adapter and holder to ActionClickListener for the confirmed step. Any other
 * action opens the group edit dialog at the row's position, unless the group limit is reached. The
 * row is found through the holder's layout position at click time.
 */
package app.listeners;

import android.view.View;

import com.superreader.lqswre.R;

import app.reader.action.ActionClickListener;
import app.ui.dialog.AlertUtil;
import app.util.ToastUtils;

import lqbo.slin.superrd.adapter.SrGroupAdapter;
import lqbo.slin.superrd.base.holder.ItemViewHolder;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

public final class GroupClickListener implements View.OnClickListener {
    public final int action;
    public final SrGroupAdapter adapter;
    public final ItemViewHolder holder;
    public GroupClickListener(SrGroupAdapter adapter, ItemViewHolder holder, int i){
        this.action = i;
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                SrGroupAdapter deleteAdapter = this.adapter;
                ItemViewHolder deleteHolder = this.holder;
                // The group is looked up from the holder's current layout position when the tap
                // happens, not when the listener was built.
                BookGroup group = (BookGroup) deleteAdapter.getItem(deleteHolder.getLayoutPosition());
                AlertUtil.showAlert(deleteAdapter.context, deleteAdapter.context.getString(R.string.sure_del_group) + (group != null ? group.getName() : null) + "]？", deleteAdapter.context.getString(R.string.sure_del_group1), true, new ActionClickListener(group, deleteAdapter, deleteHolder), null);
                break;
            default:
                SrGroupAdapter addAdapter = this.adapter;
                ItemViewHolder addHolder = this.holder;
                // At most 50 groups can be created
                if (addAdapter.dialog.groups.size() >= 50) {
                    ToastUtils.showWarning(addAdapter.context.getString(R.string.group_no_fif));
                    return;
                }
                // The GroupDialogCallback makes a saved group trigger a delayed update of this
                // same row.
                addAdapter.dialog.addGroup(true,true,addHolder.getLayoutPosition(),new GroupDialogCallback(addAdapter, addHolder));
        }
    }
}
