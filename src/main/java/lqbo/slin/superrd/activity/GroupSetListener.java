/*
 * Passes group choices from the group-edit dialog back to a GroupSetActivity. A selected BookGroup
 * is wrapped with the activity in a GroupUpdateTask and posted to App.mainHandler to run 300 ms
 * later; cancelling does nothing.
 */
package lqbo.slin.superrd.activity;

import androidx.browser.trusted.GroupUpdateTask;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.dialog.GroupEditDialog;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

public final class GroupSetListener extends GroupEditDialog.BookGroupCallback {
    public final GroupSetActivity activity;

    public GroupSetListener(GroupSetActivity groupSetActivity) {
        this.activity = groupSetActivity;
    }

    @Override
    public void onGroupSelected(BookGroup bookGroup) {
        // hand the chosen group to the activity after a short delay
        App.mainHandler.postDelayed(new GroupUpdateTask(this.activity, bookGroup), 300L);
    }

    @Override
    public void onCancel() {
    }
}
