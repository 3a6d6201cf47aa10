/*
 * Builds a MultiChooseDialog, fills its list through a CheckAllAdapter, sets the header's
 * select-all state from the caller's count and shows it. Item taps go to SearchResultHandler and
 * header taps to SelectAllClickListener, both given the dialog, the item count and the callback.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.superreader.lqswre.R;

import java.util.Arrays;

import lqbo.slin.superrd.adapter.CheckAllAdapter;

/**
 * Builds and shows a MultiChooseDialog: title, a checkable list with a select-all header, and
 * cancel/confirm buttons that close it and then run their listener.
 */
public class MultiChooseDialogBuilder {

    public MultiChooseDialog show(Context context, String title, CharSequence[] items, boolean[] checkedItems, int checkedCount,
                                  View.OnClickListener okListener, View.OnClickListener cancelListener,
                                  AlertUtil.SelectionCallback callback) {
        MultiChooseDialog dialog = new MultiChooseDialog(context);
        dialog.titleView.setText(title);
        CheckAllAdapter adapter = new CheckAllAdapter();
        adapter.refreshItems(Arrays.asList(items));
        // Check states are keyed by item text, so duplicate items share one entry and the later
        // state wins; checkedItems must be at least as long as items.
        for (int i = 0; i < items.length; i++) {
            adapter.checkedMap.put(items[i], checkedItems[i]);
        }
        dialog.listAdapter = adapter;
        dialog.checkedCount = checkedCount;
        dialog.listView.setLayoutManager(new LinearLayoutManager(context));
        dialog.listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchResultHandler(dialog, callback, items.length, context));
        dialog.selectAllCheck.setOnClickListener(new SelectAllClickListener(dialog, items.length, context, checkedItems, callback));
        // checkedCount is taken as given, not recounted: with 3 items a count of 3 shows the
        // header checked with the cancel-select-all label, and 2 shows it unchecked with the
        // select-all label.
        boolean all = checkedCount == items.length;
        dialog.selectAllCheck.setItemChecked(all);
        dialog.selectAllCheck.setCheckString(context.getString(all ? R.string.cancel_select_all : R.string.select_all));
        dialog.confirmView.setOnClickListener(new ButtonClickListener(dialog, okListener, 1));
        dialog.cancelView.setOnClickListener(new ButtonClickListener(dialog, cancelListener, 0));
        dialog.show();
        return dialog;
    }
}
