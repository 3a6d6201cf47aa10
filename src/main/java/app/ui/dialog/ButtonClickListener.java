package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button: closes the dialog, then runs the button's action if there is one. which (the
 * button's number in its dialog) only tells the call sites apart.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final View.OnClickListener listener;

    public ButtonClickListener(Dialog dialog, View.OnClickListener listener, int which) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
