/*
 * Wraps a dialog button listener so that each click is forwarded and then the soft keyboard is
 * toggled with HIDE_NOT_ALWAYS. The mode fixed at construction only decides whether a null
 * listener is tolerated. Mode 1 and any value outside 0 to 3 skip a null listener, while modes 0,
 * 2 and 3 call it directly.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

public final class DialogClickWithKeyboardHide implements DialogInterface.OnClickListener {
  public final int mode;
  public final DialogInterface.OnClickListener listener;
  public final InputMethodManager inputMethodManager;

  public DialogClickWithKeyboardHide(DialogInterface.OnClickListener listener, InputMethodManager inputMethodManager, int mode) {
    this.mode = mode;
    // Every branch stores the same two fields, so the mode has no effect on construction.
    switch (mode) {
      case 0:
        this.listener = listener;
        this.inputMethodManager = inputMethodManager;
        return;
      case 1:
        this.listener = listener;
        this.inputMethodManager = inputMethodManager;
        return;
      case 2:
        this.listener = listener;
        this.inputMethodManager = inputMethodManager;
        return;
      case 3:
        this.listener = listener;
        this.inputMethodManager = inputMethodManager;
        return;
      default:
        this.listener = listener;
        this.inputMethodManager = inputMethodManager;
    }
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {

    // In modes 0, 2 and 3 a null listener throws NullPointerException before the keyboard is
    // touched, and an exception thrown by the listener also skips the toggle.
    switch (this.mode) {
      case 0:
        listener.onClick(dialogInterface, which);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        return;

      case 1:
        if (listener != null) {
          listener.onClick(dialogInterface, which);
        }
        // toggleSoftInput flips the keyboard state rather than forcing it hidden, so the keyboard
        // is expected to be showing when the button is pressed.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        return;

      case 2:
        listener.onClick(dialogInterface, which);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        return;

      case 3:
        listener.onClick(dialogInterface, which);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        return;

      default:
        if (listener != null) {
          listener.onClick(dialogInterface, which);
        }
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }
  }
}
