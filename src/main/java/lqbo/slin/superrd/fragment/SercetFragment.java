/*
 * Shows the private-bookcase settings. initData reads the openPrivate and openFingerprint flags
 * from PrefsHelper and mirrors them into the switches. The privacy row either asks for a new
 * password (action 1) or, when privacy is on, confirms turning it off through ButtonClickListener.
 * The password dialog collects digits into a one-element array that its SecretDialogListener reads
 * on confirm. The fingerprint row toggles its flag and saves it at once.
 */
package lqbo.slin.superrd.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.helper.widget.DispatchTask;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import app.reader.action.BookSetCallback;
import app.reader.action.ButtonClickListener;
import app.ui.dialog.AlertUtil;
import app.ui.listener.SecretDialogListener;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.base.BaseFragment;
import lqbo.slin.superrd.databinding.FragmentPrivateBookcaseBinding;

/**
 * Private bookcase panel of the book settings: turn it on with a new password or off, change the
 * password, pick the hidden books and allow fingerprint unlock.
 */
public class SercetFragment extends BaseFragment {

    public final static int REQUEST_CODE = 0;

    public FragmentPrivateBookcaseBinding binding;
    public boolean openPrivate;
    public boolean openFingerprint;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentPrivateBookcaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both flags default to false when never saved, so a fresh install shows privacy and
        // fingerprint off.
        openPrivate = PrefsHelper.getInstance().getBoolean("openPrivate", false);
        openFingerprint = PrefsHelper.getInstance().getBoolean("openFingerprint", false);
        binding.switchPrivate.setChecked(openPrivate);
        binding.switchFingerprint.setChecked(openFingerprint);
        // The extra option rows stay hidden while privacy is off.
        binding.layoutPrivateOptions.setVisibility(openPrivate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setListeners() {
        binding.itemPrivate.setOnClickListener(v -> {
            // With privacy off, the tap goes straight to choosing a new password, which also turns
            // privacy on.
            if (!openPrivate) {
                showPasswordDialog(1);
            } else {
                // Confirming runs ButtonClickListener mode 5, which clears the private data and
                // shows this panel again through BookSetCallback.
                BookSetActivity activity = (BookSetActivity) getActivity();
                AlertUtil.show(activity, getString(R.string.private_close), getString(R.string.private_close_msg),
                        true, new ButtonClickListener(activity, new BookSetCallback(activity, 1)), null);
            }
        });
        binding.itemChangePwd.setOnClickListener(v -> showPasswordDialog(0));
        binding.itemHideBooks.setOnClickListener(v -> new DispatchTask(this).run());
        binding.itemFingerprint.setOnClickListener(v -> {
            FingerprintManagerCompat fingerprint = FingerprintManagerCompat.from(requireContext());
            // Turning on needs fingerprint hardware and at least one enrolled fingerprint. Turning
            // off is always allowed, so the flag can be cleared even after the fingerprints are
            // removed.
            if (!openFingerprint && !(fingerprint.isHardwareDetected() && fingerprint.hasEnrolledFingerprints())) {
                ToastUtils.showWarning(getString(R.string.fingerprint_unavailable));
                return;
            }
            // The field, the saved preference and the switch are updated together so they stay in
            // step.
            openFingerprint = !openFingerprint;
            PrefsHelper.getInstance().putBoolean("openFingerprint", openFingerprint);
            binding.switchFingerprint.setChecked(openFingerprint);
        });
    }

    /**
     * action 0 only changes the password; 1 also creates the private group and turns privacy on
     * (SecretDialogListener). The typed text reaches the listener through the array.
     */
    public void showPasswordDialog(int action) {
        // This one-element array lets the TextWatcher update the typed text and the listener,
        // created before any typing, read it.
        String[] password = {""};
        EditText editText = new EditText(requireContext());
        // The numeric keypad with password variation limits input to masked digits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setHint(R.string.private_pwd_hint);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(action == 0 ? R.string.private_change_pwd : R.string.private_set_pwd)
                .setView(editText)
                .setPositiveButton(R.string.ok, new SecretDialogListener(this, password, action))
                .setNegativeButton(R.string.cancel, null)
                .show();
        // getButton returns the button only once the dialog has been created, which is why show()
        // runs before it.
        Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Confirm starts disabled so an empty password cannot be submitted.
        confirm.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit overwrites the stored text. Confirm is enabled once at least one digit
                // is present and disabled again if the field is cleared.
                password[0] = s.toString();
                confirm.setEnabled(s.length() > 0);
            }
        });
    }
}
