package app.ui.dialog;

import lqbo.slin.superrd.dialog.GroupEditDialog;
import lqbo.slin.superrd.dialog.PrivacyDialogs;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

/**
 * What a group name input edits: a new group or a rename (with the old name), and whom to tell.
 */
public final class GroupEditArgs implements PrivacyDialogs.EditState {
    public final GroupEditDialog dialog;
    public final boolean isRename;
    public final BookGroup group;
    public final String oldName;
    public final GroupEditDialog.BookGroupCallback callback;
    public final boolean shouldNotify;

    public GroupEditArgs(GroupEditDialog dialog, boolean isRename, BookGroup group, String oldName,
                         GroupEditDialog.BookGroupCallback callback, boolean shouldNotify) {
        this.dialog = dialog;
        this.isRename = isRename;
        this.group = group;
        this.oldName = oldName;
        this.callback = callback;
        this.shouldNotify = shouldNotify;
    }
}
