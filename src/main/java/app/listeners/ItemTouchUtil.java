/*
 * Offers one static setup entry point whose body acts on neither argument.
 */
package app.listeners;

import lqbo.slin.superrd.adapter.ItemTouchCallback;

public final class ItemTouchUtil {
    public static void setup(ItemTouchCallback.TouchActionListener callback, int v) {}
}
