/*
 * Routes adapter and dialog callbacks back into a SelfBookController. It switches the shelf into
 * the private group, redraws the group title from stored preferences, and keeps the edit bar in
 * step with the checked books. The current group id and name live in PrefsHelper, where
 * GroupMenuListener and loadBooksForGroup also write them, so restoreGroupTitle shows only the
 * last stored name.
 */
package app.shelf;

import com.superreader.lqswre.R;

import app.callback.ToggleCallback;
import app.data.BookGroupRepository;
import app.util.PrefsHelper;

import lqbo.slin.superrd.activity.MainActivity;
import lqbo.slin.superrd.adapter.SelfItemAdapter;
import lqbo.slin.superrd.dialog.PrivacyDialogs;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

public final class GroupCallbacks implements ToggleCallback, SelfItemAdapter.OnBookCheckedListener, MainActivity.GroupChangeListener, PrivacyDialogs.PrivacyDialogListener {
    public final SelfBookController controller;

    public GroupCallbacks(SelfBookController controller, int type) {
        this.controller = controller;
    }

    @Override
    public void showSecretFragment(boolean privacy) {
        SelfBookController ctrl = controller;
        if (privacy) {
            // The private group's id is kept under "privateGroupId". The group found for it
            // becomes the current group: its id and name are saved before the title and list
            // update.
            BookGroup group = BookGroupRepository.getInstance().getGroup(PrefsHelper.getInstance().preferences.getString("privateGroupId", ""));
            ctrl.groupName = group.getName();
            PrefsHelper.getInstance().putString(ctrl.fragment.getString(R.string.curBookGroupId), group.getId());
            PrefsHelper.getInstance().putString(ctrl.fragment.getString(R.string.curBookGroupName), ctrl.groupName);
            ctrl.fragment.binding.tvGroupName.setText(ctrl.groupName);

            if (ctrl.fragment.needsRestore()) {
                ctrl.activity.restoreFragments();
            }
            ctrl.fragment.controller.refreshBooks();
        }
    }

    public void restoreGroupTitle() {
        SelfBookController ctrl = controller;
        // Falls back to the all-books label when no name has been stored.
        ctrl.groupName = PrefsHelper.getInstance().getString(ctrl.fragment.getString(R.string.curBookGroupName), ctrl.getStr(R.string.all_books));
        ctrl.fragment.binding.tvGroupName.setText(ctrl.groupName);
    }

    public void onBookCheckedChanged(boolean checked) {
        SelfBookController ctrl = controller;
        ctrl.refreshSelectAll();
        // Delete and add-to-group stay enabled only while at least one book is checked; for
        // example, unchecking the last book disables both.
        ctrl.setSelectionButtonsEnabled(ctrl.adapter.checkedCount > 0);
    }
}
