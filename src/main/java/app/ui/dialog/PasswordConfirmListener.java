/*
 * Checks a password when a dialog button is clicked. A match opens the secret fragment through the
 * PrivacyDialogs listener. A mismatch shows an error toast and cancels the optional callback.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.superreader.lqswre.R;

import app.util.ToastUtils;
import lqbo.slin.superrd.dialog.PrivacyDialogs;

public final class PasswordConfirmListener implements DialogInterface.OnClickListener {
  /**
   * Only element 0 is compared, and it is read when the click happens, so a value written into it
   * after construction is still used.
   */
  public final String[] passwords;
  public final String password;
  public final PrivacyDialogs.PrivacyDialogListener callback;
  public final AppCompatActivity activity;
  public final PrivacyDialogs.CancelCallback  dialog;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {

    // passwords[0] must be non-null or this throws; a null password simply never matches.
    if (passwords[0].equals(password)) {
      callback.showSecretFragment(true);
    } else {
      ToastUtils.showError(activity.getString(R.string.password_error));
      if (dialog != null) {
        dialog.cancel();
      }
    }
  }

  public PasswordConfirmListener(String[] passwords, String password, PrivacyDialogs.PrivacyDialogListener callback, AppCompatActivity activity, PrivacyDialogs.CancelCallback  dialog) {
    this.passwords = passwords;
    this.password = password;
    this.callback = callback;
    this.activity = activity;
    this.dialog = dialog;
  }
}
