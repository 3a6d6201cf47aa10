/*
 * Saves a book group name typed into a popup, either inserting a new group or renaming an existing
 * one. A click hides the keyboard and reads its inputs from the edit state, which must be a
 * GroupEditArgs. A name already in dialog.groupNames only produces a warning toast. Otherwise the
 * group is written through the dialog's DAO and the stored current-group preference follows a
 * rename, then a success toast is shown and the callback is notified. The popup is dismissed in
 * both cases.
 */
package app.ui.dialog;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.superreader.lqswre.R;

import app.ui.popup.Popup;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import lqbo.slin.superrd.dialog.GroupEditDialog;
import lqbo.slin.superrd.dialog.PrivacyDialogs;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

public final class RenameGroupClickListener implements View.OnClickListener {
  public final InputMethodManager inputMethodManager;
  public final EditText nameInput;
  public final PrivacyDialogs.EditState state;
  public final Popup popup;

  @Override
  public final void onClick(View view) {

    inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    String newGroupName = nameInput.getText().toString();
    // Any other EditState implementation makes this cast throw ClassCastException.
    GroupEditArgs args = (GroupEditArgs) state;
    GroupEditDialog dialog = args.dialog;
    boolean isRename = args.isRename;
    BookGroup group = args.group;
    String oldName = args.oldName;
    GroupEditDialog.BookGroupCallback callback = args.callback;
    boolean shouldNotify = args.shouldNotify;
    CharSequence[] groupNames = dialog.groupNames;
    boolean isDuplicate = false;

    // The match is exact and case-sensitive, so "Novel" and "novel" count as different group
    // names.
    for (CharSequence name : groupNames) {
      if (name.equals(newGroupName)) {
        isDuplicate = true;
        break;
      }
    }

    if (!isDuplicate) {
      group.setName(newGroupName);
      dialog.setVisible(false);
      if (!isRename) {
        dialog.groupDao.insert(group);
      } else {
        dialog.groupDao.update(group);
        // If the renamed group was the one stored as current, the preference is moved to the new
        // name so it still points at the same group. A missing preference reads as the empty
        // default.
        String currentGroup = PrefsHelper.getInstance().getString(dialog.context.getString(R.string.curBookGroupName), "");
        if (currentGroup.equals(oldName)) {
          PrefsHelper.getInstance().putString(dialog.context.getString(R.string.curBookGroupName), newGroupName);
          if (callback != null) {
            callback.onCurrentGroupRenamed();
          }
        }
      }

      // The message joins the success prefix, then the rename text around the old name or else the
      // add text, then the new name and a closing bracket.
      String successMsg = dialog.context.getString(R.string.the_group_suc)
          + (isRename ? dialog.context.getString(R.string.the_group_4) + oldName + dialog.context.getString(R.string.the_group_3) : dialog.context.getString(R.string.the_group_2))
          + group.getName()
          + "]";
      ToastUtils.showSuccess(successMsg);
      dialog.dismiss(false);

      // The saved group is passed on only when the state asks for it and a callback exists.
      if (shouldNotify && callback != null) {
        callback.onGroupSaved(group);
      }
    } else {
      String errorMsg = dialog.context.getString(R.string.the_group)
          + newGroupName
          + dialog.context.getString(R.string.the_group_exists)
          + dialog.context.getString(isRename ? R.string.the_group_rename : R.string.the_group_add);
      ToastUtils.showWarning(errorMsg);
    }

    // This runs after a duplicate warning too, so the popup closes even though nothing was saved.
    popup.dismiss();
  }

  public RenameGroupClickListener(InputMethodManager inputMethodManager, EditText nameInput, PrivacyDialogs.EditState state, Popup popup) {
    this.inputMethodManager = inputMethodManager;
    this.nameInput = nameInput;
    this.state = state;
    this.popup = popup;
  }
}
