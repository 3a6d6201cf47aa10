package app.menu;

import app.callback.OnMenuItemClickListener;

/**
 * The shelf-sort menu's item callback; the menu calls it through onMenuOption.
 */
public interface OnSortSelectedListener extends OnMenuItemClickListener {
    boolean onSortSelected(Object dialog, CharSequence text, int index);

    @Override
    default boolean onMenuOption(Object dialog, CharSequence text, int index) {
        return onSortSelected(dialog, text, index);
    }
}
