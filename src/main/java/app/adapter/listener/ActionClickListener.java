/*
 * Handles taps on list rows in one of two ways, chosen by the constructor that built it. It either
 * forwards the tap to the adapter's item listener and then to the row's binder, or opens a bottom
 * sheet of history actions for a book. The constructor stores a kind code with untyped target and
 * payload fields, and onClick casts them back according to that code.
 */
package app.adapter.listener;

import android.view.View;

import com.superreader.lqswre.R;

import binding.ItemBinder;
import app.history.HistoryEntryMenu;
import app.reader2.HistoryDialogAction;
import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.dialogx.dialogs.BottomMenu;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the adapter constructor and 1 by the history constructor; target and payload are
     * cast by this value, so they must match it.
     */
    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                BaseListAdapter adapter = (BaseListAdapter) target;

                ItemBinder entity = (ItemBinder) payload;
                BaseListAdapter.OnItemClickListener listener = adapter.onItemClickListener;
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
                // Runs even when the adapter has no item listener.
                entity.onClick();
                break;
            }
            case 1: {
                HistoryEntryMenu target = (HistoryEntryMenu) this.target;
                BookHistory bub = (BookHistory) payload;

                BottomMenu bottomMenu = new BottomMenu();
                bottomMenu.setMenuList(target.menuItems);
                bottomMenu.show();
                // The title is set after show(), so refreshUI() is needed for it to appear.
                bottomMenu.title = bub.getBookName();
                bottomMenu.refreshUI();
                bottomMenu.onMenuItemClickListener = new HistoryDialogAction(target, position);
                bottomMenu.setCancelButton(R.string.cancel);
                break;
            }
        }
    }

    public ActionClickListener(BaseListAdapter target, int position, ItemBinder payload) {
        this.kind = 0;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    public ActionClickListener(HistoryEntryMenu target, BookHistory payload, int position) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }
}
