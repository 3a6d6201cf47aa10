/*
 * Turns a dialog button click into a cancel on a PrivacyDialogs cancel callback, and does nothing
 * when no callback was given.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import lqbo.slin.superrd.dialog.PrivacyDialogs;

public final class CancelClickListener implements DialogInterface.OnClickListener {

  public final PrivacyDialogs.CancelCallback  dialog;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    if (dialog != null) {
      dialog.cancel();
    }
  }

  public CancelClickListener(PrivacyDialogs.CancelCallback dialog) {
    this.dialog = dialog;
  }
}
