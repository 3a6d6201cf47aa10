package lqbo.slin.superrd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.superreader.lqswre.R;

import app.reader.action.ClickDispatcher;
import app.ui.dialog.PasswordConfirmListener;
import app.util.AppUtils;
import app.util.PrefsHelper;
import lqbo.slin.superrd.databinding.SrEtBinding;

/**
 * Private-bookcase password check. With a password set, asks for it and reports a match to the
 * listener; without one there is nothing to check and the listener is told so (false).
 */
public class PrivacyDialogs {

    /** Told when the password check is cancelled or fails. */
    public interface CancelCallback {
        void cancel();
    }

    /** A choice among items. */
    public interface ChoiceCallback {
    }

    /** State an input dialog edits. */
    public interface EditState {
    }

    /** Told the outcome: true once the password matched, false when none is set. */
    public interface PrivacyDialogListener {
        void showSecretFragment(boolean verified);
    }

    public static void show(Activity activity, PrivacyDialogListener listener, CancelCallback cancelCallback) {
        String password = PrefsHelper.getInstance().getString("privatePwd", "");
        if (AppUtils.isBlank(password)) {
            listener.showSecretFragment(false);
            return;
        }
        new PasswordDialog(activity, password, listener, cancelCallback).show();
    }

    /** The password prompt: cancel closes it (as a cancel), confirm checks the entered password. */
    public static class PasswordDialog extends Dialog {
        public final SrEtBinding binding;

        public PasswordDialog(final Activity activity, final String password, final PrivacyDialogListener listener,
                            final CancelCallback cancelCallback) {
            super(activity, R.style.SuperDialog);
            binding = SrEtBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            binding.tvCancel.setOnClickListener(new ClickDispatcher(this));
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (cancelCallback != null) {
                        cancelCallback.cancel();
                    }
                }
            });
            binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    new PasswordConfirmListener(new String[]{password}, binding.etPassword.getText().toString(),
                            listener, (AppCompatActivity) activity, cancelCallback)
                            .onClick(PasswordDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            });
        }
    }
}
