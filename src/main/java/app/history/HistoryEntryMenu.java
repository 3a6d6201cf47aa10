package app.history;

import com.superreader.lqswre.R;

import app.dialog.HistoryMenu;
import lqbo.slin.superrd.App;

/**
 * The per-entry history menu: its labels (0 delete, 1 clear reading time) and the row callback
 * that leads to the history screen.
 */
public class HistoryEntryMenu extends HistoryMenu {
    public final String[] menuItems = {
            App.getResString(R.string.history_menu_delete),
            App.getResString(R.string.history_menu_clear_time)};

    public HistoryEntryMenu(Object callback) {
        this.callback = callback;
    }
}
