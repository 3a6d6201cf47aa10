/*
 * Checks or clears every item of a MultiChooseDialog at once from its select-all control. When all
 * items are counted as checked it clears them, otherwise it checks them all. Each click updates
 * checkedCount, the select-all view and label, the shared boolean array, the adapter and the
 * optional callback together, so they stay in agreement.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.superreader.lqswre.R;

public final class SelectAllClickListener implements View.OnClickListener {
  public final MultiChooseDialog dialog;
  public final int itemCount;
  public final Context context;
  /**
   * The array is written in place, so the caller sees the new states, and it needs at least
   * itemCount elements or the loops throw ArrayIndexOutOfBoundsException.
   */
  public final boolean[] checkedStates;
  public final AlertUtil.SelectionCallback callback;

  @Override
  public final void onClick(View view) {

    // The decision uses checkedCount, not the array, so a partly checked list such as 3 of 5
    // becomes fully checked on click.
    if (dialog.checkedCount == itemCount) {

      dialog.selectAllCheck.setItemChecked(false);
      dialog.selectAllCheck.setCheckString(context.getString(R.string.select_all));
      // Resetting the count to 0 keeps it in step with the cleared array and adapter for later
      // item clicks.
      dialog.checkedCount = 0;

      for (int p = 0; p < itemCount; p++) {

        checkedStates[p] = false;

      }
      dialog.listAdapter.setAllChecked(false);
      if (callback != null) {
        callback.onAllSelected(false);
      }
    } else {

      // 显示全选
      dialog.selectAllCheck.setItemChecked(true);
      // Setting the count to the total lets later item clicks move it down from a fully checked
      // list.
      dialog.checkedCount = itemCount;
      dialog.selectAllCheck.setCheckString(context.getString(R.string.cancel_select_all));

      for (int p = 0; p < itemCount; p++) {

        checkedStates[p] = true;

      }
      dialog.listAdapter.setAllChecked(true);
      if (callback != null) {
        callback.onAllSelected(true);
      }
    }
  }

  public SelectAllClickListener(MultiChooseDialog dialog, int itemCount, Context context, boolean[] checkedStates, AlertUtil.SelectionCallback callback) {
    this.dialog = dialog;
    this.itemCount = itemCount;
    this.context = context;
    this.checkedStates = checkedStates;
    this.callback = callback;
  }
}
