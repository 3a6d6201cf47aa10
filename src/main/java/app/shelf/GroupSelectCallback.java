/*
 * Finishes the add-to-group dialog for the checked selection. It reloads the shelf, clears all
 * checks, and redraws the title when a group listener is registered.
 */
package app.shelf;

import lqbo.slin.superrd.dialog.GroupEditDialog;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

public class GroupSelectCallback extends GroupEditDialog.BookGroupCallback {
    public final SelfBookController controller;

    public GroupSelectCallback(SelfBookController controller) {
        this.controller = controller;
    }

    @Override
    public void onGroupCreated(BookGroup group) {
        // Clicks btnAddGroup again so the selection flow restarts once the new group exists.
        controller.fragment.binding.btnAddGroup.performClick();
    }

    @Override
    public void onFinished() {
        controller.refreshBooks();
        controller.adapter.selectAll(false);

        if (controller.hasGroupChangeListener()) {
            ((GroupCallbacks) controller.groupChangeListener).restoreGroupTitle();
        }
    }
}
