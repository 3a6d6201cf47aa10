/*
 * Makes a bottom menu container draggable. Touch down records the finger and the start position,
 * move shifts the container vertically in step with the scroll view, and release animates to 0 or
 * restY or dismisses the menu, using a 35 dp threshold. When drag is disabled, the touch listener
 * is cleared. Every return in onTouch is false, so events still reach the view's own handling.
 */
package app.dialog.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import lqbo.slin.superrd.dialogx.dialogs.BookMenuDialog;
import lqbo.slin.superrd.dialogx.util.views.BottomDialogScrollView;

public class DragHandler {

    public float baseY, downY;
    public boolean dragging = false;

    public DragHandler(BookMenuDialog popup, BookMenuDialog.MenuInfo menuInfo) {

        setupDrag(popup, menuInfo);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupDrag(BookMenuDialog menuDialog, BookMenuDialog.MenuInfo menuInfo) {
        // If the dialog, the info, the container or the scroll view is null, nothing is installed
        // or cleared and any existing listener stays.
        if (menuDialog == null || menuInfo == null) return;
        if (menuInfo.container == null || menuInfo.scrollView == null) return;
        if (menuDialog.isDragEnabled()) {
            menuInfo.container.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // baseY keeps the container position at the start of the drag; the
                            // release thresholds are measured from it.
                            downY = event.getY();
                            dragging = true;
                            baseY = menuInfo.container.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (!dragging) return false;
                            // f is the proposed new top: the current top plus the finger movement
                            // since downY. For example, a top of 400 with the finger moving from
                            // 50 to 80 gives 430.
                            float f = menuInfo.container.getY() + event.getY() - downY;
                            // While open, a downward drag moves the sheet only when the scroll
                            // view is at its top; otherwise downY follows the finger, so the
                            // movement restarts from zero once the content has scrolled up.
                            if (menuInfo.container.isOpen()) {
                                if (f > 0) {
                                    if (menuInfo.scrollView.getScrollY() != 0) {
                                        downY = event.getY();
                                        return false;
                                    }
                                    if (menuInfo.scrollView instanceof BottomDialogScrollView)
                                        ((BottomDialogScrollView) menuInfo.scrollView).allowScroll = false;
                                } else {
                                    // An upward drag on an open sheet gives scrolling back to the
                                    // scroll view and pins the container at 0.
                                    if (menuInfo.scrollView instanceof BottomDialogScrollView)
                                        ((BottomDialogScrollView) menuInfo.scrollView).allowScroll = true;
                                    menuInfo.container.setY(0f);
                                    return false;
                                }
                            } else if (f <= menuInfo.restY) {
                                menuInfo.container.setY(menuInfo.restY);
                                return false;
                            }

                            menuInfo.container.setY(f);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            menuInfo.scrollView.getScrollY();

                            dragging = false;
                            ObjectAnimator objectAnimator1;
                            // A baseY of 0 means the drag began fully open. Release below 35 dp
                            // opens it, release beyond restY plus 35 dp dismisses it, and anything
                            // between snaps to restY; at density 2 the threshold is 70 px.
                            if (baseY == 0) {
                                if (menuInfo.container.getY() < dpToPx(DragHandler.this, 35)) {
                                    objectAnimator1 = ObjectAnimator.ofFloat(menuInfo.container, "y", menuInfo.container.getY(), 0f);
                                } else if (menuInfo.container.getY() > menuInfo.restY + dpToPx(DragHandler.this, 35)) {
                                    // Dismissing returns at once, so no animation is started.
                                    menuInfo.dismiss();
                                    return false;
                                } else
                                    objectAnimator1 = ObjectAnimator.ofFloat(menuInfo.container, "y", menuInfo.container.getY(), menuInfo.restY);
                            } else {
                                // From any other start, at density 2 with baseY 600, a release at
                                // 520 opens to 0, a release at 680 dismisses, and a release at 600
                                // snaps back to restY.
                                if (menuInfo.container.getY() < baseY - dpToPx(DragHandler.this, 35)) {
                                    objectAnimator1 = ObjectAnimator.ofFloat(menuInfo.container, "y", menuInfo.container.getY(), 0f);
                                } else if (menuInfo.container.getY() > baseY + dpToPx(DragHandler.this, 35)) {
                                    menuInfo.dismiss();
                                    return false;
                                } else
                                    objectAnimator1 = ObjectAnimator.ofFloat(menuInfo.container, "y", menuInfo.container.getY(), menuInfo.restY);
                            }
                            // Both remaining branches animate the "y" property over 300 ms.
                            objectAnimator1.setDuration(300);
                            objectAnimator1.start();
                            break;
                    }
                    return false;
                }
            });
        } else {
            // Clearing the listener means a container whose drag was switched off stops responding
            // to drags.
            menuInfo.container.setOnTouchListener(null);
        }
    }


    /**
     * Adds 0.5 before truncating, so 35 dp at density 2 gives 70 px.
     */
    public static int dpToPx(DragHandler d, float dp) {
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }
}
