/*
 * Applies a choice from the group switch menu. It stores the picked group's id and name as the
 * current group, redraws the title from them and reloads the shelf.
 */
package app.shelf;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.superreader.lqswre.R;

import app.util.PrefsHelper;

public final class GroupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SelfBookController controller;

    public GroupMenuListener(SelfBookController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SelfBookController ctrl = controller;
        String groupId = "";
        String groupName = "";

        // The listener is only set on ivMenuChange, so it's always the bookshelf group menu
        if (item.getOrder() > 0) {
            groupId = ctrl.groupDialog.groups.get(item.getOrder() - 1).getId();
            groupName = ctrl.groupDialog.groups.get(item.getOrder() - 1).getName();
        }

        PrefsHelper.getInstance().putString(ctrl.activity.getString(R.string.curBookGroupId), groupId);
        PrefsHelper.getInstance().putString(ctrl.activity.getString(R.string.curBookGroupName), groupName);
        ((GroupCallbacks) ctrl.groupChangeListener).restoreGroupTitle();
        ctrl.refreshBooks();
        return true;
    }
}
