package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button: closes the dialog, then runs the button's action if there is one. which tells
 * the buttons of one dialog apart.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final View.OnClickListener listener;
    public final int which;

    public ButtonClickListener(Dialog dialog, View.OnClickListener listener, int which) {
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
