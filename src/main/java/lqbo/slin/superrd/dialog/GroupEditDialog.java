package lqbo.slin.superrd.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.superreader.lqswre.R;

import java.util.ArrayList;
import java.util.List;

import app.db.DatabaseManager;
import app.reader.action.ActionClickListener;
import app.ui.dialog.GroupEditArgs;
import app.ui.dialog.RenameGroupClickListener;
import app.util.PrefsHelper;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;
import lqbo.slin.superrd.greendao.gen.BookGroupDao;

/**
 * The book groups (all but the private bookcase, in their stored order), a picker over them, and
 * the name input that adds or renames a group.
 */
public class GroupEditDialog {
    public static final int NAME_MAX_LENGTH = 10;
    public final Context context;
    public final BookGroupDao groupDao;
    public final List<BookGroup> groups = new ArrayList<>();
    public CharSequence[] groupNames = new CharSequence[0];
    public AlertDialog selectDialog;
    public boolean upToDate;
    public boolean withNewEntry;

    /**
     * Hooks of one group action; each defaults to nothing. A saved group is also reported as
     * created and selected, a cancel under both cancel names.
     */
    public abstract static class BookGroupCallback {
        public void onGroupSaved(BookGroup group) {
            onGroupCreated(group);
            onGroupSelected(group);
        }

        public void onGroupCreated(BookGroup group) {
        }

        public void onGroupSelected(BookGroup group) {
        }

        public void onCurrentGroupRenamed() {
        }

        public void onFinished() {
        }

        public void onCancelled() {
            onCancel();
        }

        public void onCancel() {
        }
    }

    public GroupEditDialog(Context context) {
        this.context = context;
        this.groupDao = DatabaseManager.getInstance().daoSession.bookGroupDao;
    }

    /** Reads the groups into groups (same list object) and groupNames; withNewEntry adds "new group" last. */
    public void loadGroups(boolean withNewEntry) {
        this.withNewEntry = withNewEntry;
        String privateGroupId = PrefsHelper.getInstance().getString("privateGroupId", "");
        groups.clear();
        for (BookGroup group : groupDao.queryBuilder().orderAsc(BookGroupDao.Properties.Num).list()) {
            if (!group.getId().equals(privateGroupId)) {
                groups.add(group);
            }
        }
        groupNames = new CharSequence[groups.size() + (withNewEntry ? 1 : 0)];
        for (int i = 0; i < groups.size(); i++) {
            groupNames[i] = groups.get(i).getName();
        }
        if (withNewEntry) {
            groupNames[groups.size()] = context.getString(R.string.group_add_new);
        }
        upToDate = true;
    }

    /** Lists groupNames; listener gets the clicked index, or BUTTON_NEGATIVE on cancel. */
    public void showSelectGroupDia(final DialogInterface.OnClickListener listener) {
        if (!upToDate) {
            loadGroups(withNewEntry);
        }
        selectDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.group_select)
                .setItems(groupNames, listener)
                .setNegativeButton(R.string.cancel, listener)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                })
                .show();
    }

    /** Closes the picker; cancelled closes it as a cancel. */
    public void dismiss(boolean cancelled) {
        if (selectDialog == null) {
            return;
        }
        if (cancelled) {
            selectDialog.cancel();
        } else {
            selectDialog.dismiss();
        }
    }

    /** false: the groups changed since they were read (delete); the picker reads them again. */
    public void setVisible(boolean visible) {
        upToDate = visible;
    }

    /** false: the groups changed since they were read (reorder); the picker reads them again. */
    public void setEnabled(boolean enabled) {
        upToDate = enabled;
    }

    /**
     * Opens the name input for a new group (stored with num = position) or, with isRename, for the
     * group at position; saving reports to callback (onGroupSaved only if shouldNotify). Groups changed since they
     * were read are read again first, so the duplicate-name check sees them.
     */
    public void addGroup(boolean isRename, boolean shouldNotify, int position, BookGroupCallback callback) {
        if (!upToDate) {
            loadGroups(withNewEntry);
        }
        BookGroup group;
        String oldName;
        if (isRename) {
            group = groups.get(position);
            oldName = group.getName();
        } else {
            group = new BookGroup();
            group.setId(String.valueOf(System.currentTimeMillis()));
            group.setNum(position);
            oldName = "";
        }
        NameInputDialog input = new NameInputDialog(context,
                context.getString(isRename ? R.string.group_rename_title : R.string.group_add_new), oldName, NAME_MAX_LENGTH);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        input.binding.tvConfirm.setOnClickListener(new RenameGroupClickListener(imm, input.binding.etName,
                new GroupEditArgs(this, isRename, group, oldName, callback, shouldNotify), input));
        input.binding.tvCancel.setOnClickListener(new ActionClickListener(imm, input.binding.etName, input));
        input.show();
    }
}
