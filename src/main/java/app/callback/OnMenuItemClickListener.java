package app.callback;

/**
 * Item-click listener of a BottomMenu: dialog is the menu, text and index the clicked item.
 * Returning true keeps the menu open.
 */
public interface OnMenuItemClickListener {
    boolean onMenuOption(Object dialog, CharSequence text, int index);
}
