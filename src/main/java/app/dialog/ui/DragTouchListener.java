/*
 * Touch handler that DragController installs on the menu's touch view, keeping the drag state in
 * the controller's fields. Unlike DragHandler, it has no scroll view to coordinate with, it clamps
 * the container at the top edge only, and it returns true, so it consumes every event it receives.
 */
package app.dialog.ui;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import app.ui.popup.Popup;

public class DragTouchListener implements View.OnTouchListener {
    public final DragController controller;
    public final Popup.MenuInfo menuInfo;

    public DragTouchListener(DragController controller, Popup.MenuInfo menuInfo) {
        this.controller = controller;
        this.menuInfo = menuInfo;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                controller.downY = event.getY();
                controller.dragging = true;
                controller.baseY = menuInfo.container.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move outside a drag is still consumed but moves nothing.
                if (!controller.dragging) return true;
                // f is the current top plus the finger movement since downY; a top of 300 with the
                // finger moving from 40 to 10 gives 270.
                float f = menuInfo.container.getY() + event.getY() - controller.downY;
                // Clamping at 0 stops the container from rising past the top; there is no restY
                // limit here.
                if (f < 0) f = 0;
                menuInfo.container.setY(f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                controller.dragging = false;
                ObjectAnimator objectAnimator1;
                // A drag that began at 0 uses absolute thresholds. With restY 800 at density 3
                // (105 px), a release at 920 dismisses because it is past 905, and a release at 60
                // returns to 0.
                if (controller.baseY == 0) {
                    if (menuInfo.container.getY() < DragController.dpToPx(controller, 35)) {
                        objectAnimator1 = ObjectAnimator.ofFloat(menuInfo.container, "y", menuInfo.container.getY(), 0);
                    } else if (menuInfo.container.getY() > menuInfo.restY + DragController.dpToPx(controller, 35)) {
                        // The break skips the shared animation code, so dismissal happens without
                        // an animation.
                        menuInfo.dismiss();
                        break;
                    } else
                        objectAnimator1 = ObjectAnimator.ofFloat(menuInfo.container, "y", menuInfo.container.getY(), menuInfo.restY);
                } else {
                    // From any other start the limits are relative to baseY: more than 35 dp up
                    // opens fully, more than 35 dp down dismisses, and smaller moves snap to
                    // restY.
                    if (menuInfo.container.getY() < controller.baseY - DragController.dpToPx(controller, 35)) {
                        objectAnimator1 = ObjectAnimator.ofFloat(menuInfo.container, "y", menuInfo.container.getY(), 0);
                    } else if (menuInfo.container.getY() > controller.baseY + DragController.dpToPx(controller, 35)) {
                        menuInfo.dismiss();
                        break;
                    } else
                        objectAnimator1 = ObjectAnimator.ofFloat(menuInfo.container, "y", menuInfo.container.getY(), menuInfo.restY);
                }
                // Both animated outcomes run over 300 ms on the "y" property.
                objectAnimator1.setDuration(300);
                objectAnimator1.start();
                break;
        }
        return true;
    }
}
