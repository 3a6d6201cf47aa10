package app.menu;

import app.callback.OnPrivacyVerified;

/**
 * The shelf-sort menu's item callback; the menu calls it through onMenuOption.
 */
public interface OnSortSelectedListener extends OnPrivacyVerified {
    boolean onSortSelected(Object dialog, CharSequence text, int index);

    @Override
    default boolean onMenuOption(Object dialog, CharSequence text, int index) {
        return onSortSelected(dialog, text, index);
    }
}
