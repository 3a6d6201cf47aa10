/*
 * Toggles the soft keyboard with HIDE_NOT_ALWAYS when run, so the toggle can be posted to run
 * later. The mode is stored, but both branches of the constructor and of run do the same thing.
 */
package app.ui.dialog;

import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardRunnable implements Runnable {
  public final int mode;
  public final InputMethodManager inputMethodManager;

  public HideKeyboardRunnable(InputMethodManager inputMethodManager, int mode) {
    this.mode = mode;

    switch (mode) {
      case 0:
        this.inputMethodManager = inputMethodManager;
        return;


      default:
        this.inputMethodManager = inputMethodManager;
        return;
    }
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        InputMethodManager inputMethodManager = this.inputMethodManager;
        // The manager must be non-null, or run throws NullPointerException.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        return;

      default:
        InputMethodManager inputMethodManager1 = this.inputMethodManager;
        inputMethodManager1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        return;
    }
  }
}
