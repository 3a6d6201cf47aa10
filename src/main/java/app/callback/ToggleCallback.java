package app.callback;

/**
 * Marks the shelf callback that switches into the private group once the password is confirmed
 * (PrivacyDialogs.PrivacyDialogListener.showSecretFragment).
 */
public interface ToggleCallback {
}
