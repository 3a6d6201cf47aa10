/*
 * Removes a dialog's root view from its owner activity's WindowManager, finding the dialog through
 * the view's tag.
 */
package app.dialog.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import lqbo.slin.superrd.dialogx.interfaces.BaseDialog;

public class WindowUtils {

    public static void removeDialogView(final View root) {

        // The tag must be a BaseDialog or null; a tag of any other type throws ClassCastException
        // here.
        final BaseDialog baseDialog = (BaseDialog) root.getTag();

        // If there is no dialog or no owner activity, the view is left attached.
        if (baseDialog != null && baseDialog.getOwnerActivity() != null) {

            final WindowManager manager = (WindowManager) baseDialog.getOwnerActivity().getSystemService(Context.WINDOW_SERVICE);

            manager.removeViewImmediate(root);
        }
    }
}
