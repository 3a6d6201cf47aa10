/*
 * Runs one bookshelf action, chosen by an integer code, when its view or dialog button is clicked.
 * It reads the selection and the widgets through the shared SelfBookController. SelfBookController
 * builds codes 2, 3 and 4 for its delete dialogs. The long-press listener builds code 5, which
 * falls to the default branch and returns from the private group to the whole shelf. Branches 2, 3
 * and 4 change books directly, and each ends by reloading the shelf and clearing every check.
 */
package app.shelf;

import android.view.View;

import com.superreader.lqswre.R;

import java.util.List;

import app.event.BookshelfChangedEvent;
import app.ui.dialog.SelectGroupListener;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import lqbo.slin.superrd.dialog.GroupEditDialog;
import lqbo.slin.superrd.greendao.entity.book.Book;

import org.greenrobot.eventbus.EventBus;

public final class GroupActionListener implements View.OnClickListener {
    public final int action;
    public final SelfBookController controller;

    public GroupActionListener(SelfBookController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onClick(View p1) {
        switch (action) {
            // Toggles against the check-all widget's current state, so one tap checks every book
            // and the next unchecks them all.
            case 0:
                boolean v = !controller.fragment.binding.checkAll.isItemChecked();
                controller.fragment.binding.checkAll.setItemChecked(v);
                controller.adapter.selectAll(v);
                break;
            case 1:
                // Opens group selection for the checked books. GroupSelectCallback reloads the
                // shelf and clears the selection when the dialog finishes, and clicks btnAddGroup
                // again if a new group is created.
                GroupEditDialog dialog = controller.groupDialog;
                List<Book> checkedBooks = controller.adapter.getCheckedBooks();
                GroupSelectCallback callback = new GroupSelectCallback(controller);
                dialog.loadGroups(true);
                dialog.showSelectGroupDia(new SelectGroupListener(dialog, checkedBooks, callback));
                break;
            // Used by the whole-shelf delete confirmation: removes each checked book, posts
            // BookshelfChangedEvent, shows a toast, then reloads.
            case 2:
                for (Book b : controller.adapter.getCheckedBooks()) controller.bookDao.deleteBook(b);
                EventBus.getDefault().post(new BookshelfChangedEvent());
                ToastUtils.showSuccess(controller.getStr(R.string.dialog_delete_book_toast));
                controller.refreshBooks();
                controller.adapter.selectAll(false);
                break;
            // The first choice of the in-group delete dialog; it deletes exactly as code 2 does.
            case 3:
                for (Book b : controller.adapter.getCheckedBooks()) controller.bookDao.deleteBook(b);
                EventBus.getDefault().post(new BookshelfChangedEvent());
                ToastUtils.showSuccess(controller.getStr(R.string.dialog_delete_book_toast));
                controller.refreshBooks();
                controller.adapter.selectAll(false);
                break;
            // The second choice of the in-group delete dialog. Setting an empty group id on each
            // checked book takes it out of the group but keeps it stored, and each one is saved.
            case 4:
                for (Book b : controller.adapter.getCheckedBooks()) {
                    b.setGroupId("");
                    controller.bookDao.updateBook(b);
                }
                ToastUtils.showSuccess(controller.getStr(R.string.dialog_delete_book_toast_grouop));
                controller.refreshBooks();
                controller.adapter.selectAll(false);
                break;
            default:
                // An empty id selects the whole shelf; the title shows the shelf's name.
                controller.groupName = controller.getStr(R.string.bookshelf);
                PrefsHelper.getInstance().putString(controller.fragment.getString(R.string.curBookGroupId), "");
                PrefsHelper.getInstance().putString(controller.fragment.getString(R.string.curBookGroupName), controller.groupName);
                controller.fragment.binding.tvGroupName.setText(controller.groupName);
                // Restores the activity's fragments only when the fragment reports that it needs
                // it; the reload then reads the empty group id just stored.
                if (controller.fragment.needsRestore()) {
                    controller.activity.restoreFragments();
                }
                controller.fragment.controller.refreshBooks();
                break;
        }
    }
}
