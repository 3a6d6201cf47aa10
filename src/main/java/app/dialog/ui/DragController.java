/*
 * Holds the drag state (baseY, downY, dragging) that DragTouchListener reads and writes, and
 * installs that listener on the menu's touch view.
 */
package app.dialog.ui;

import android.content.res.Resources;

import app.ui.popup.Popup;

public class DragController {

    public float baseY, downY;
    public boolean dragging = false;

    public DragController(Popup popup, Popup.MenuInfo info) {
        if (popup == null || info == null || info.container == null) return;
        info.touchView.setOnTouchListener(new DragTouchListener(this, info));
    }

    /**
     * Rounds by adding 0.5 before truncating: 35 dp at density 2.75 gives 96.25 + 0.5 = 96.75,
     * which becomes 96.
     */
    public static int dpToPx(DragController controller, float dp) {
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }
}
