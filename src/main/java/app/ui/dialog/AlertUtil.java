/*
 * Builds the app's standard dialogs in the SuperDialog style, fills in their texts, wires each
 * button through ButtonClickListener, shows the dialog at once and returns it so a caller can
 * dismiss it later. Confirm dialogs inflate DialogConformBinding directly, two-action dialogs
 * reuse ConfirmDialog, and message dialogs inflate DialogTextviewBinding, with showTip built on
 * showMessage. Several public methods are plain aliases that forward their arguments unchanged.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.databinding.DialogConformBinding;
import lqbo.slin.superrd.databinding.DialogTextviewBinding;

/**
 * The app's alert dialogs: confirm (OK/cancel), a choice of two actions, a message and a tip.
 * Buttons close the dialog, then run their listener (null = none).
 */
public class AlertUtil {

    /** Multi-choice callback: one item changed, or all items were set at once. */
    public interface SelectionCallback {
        void onItemSelected(int position, boolean checked);

        void onAllSelected(boolean checked);
    }

    /**
     * Listeners are bound only to the two buttons, so closing the dialog with the back key while
     * cancelable is true runs neither okListener nor cancelListener.
     */
    public static Dialog showConfirmDialog(Context context, String title, String message, boolean cancelable,
                                           View.OnClickListener okListener, View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog(context, R.style.SuperDialog);
        DialogConformBinding binding = DialogConformBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.tvTitle.setText(title);
        binding.tvContent.setText(message);
        binding.tvConfirm.setOnClickListener(new ButtonClickListener(dialog, okListener, 1));
        binding.tvCancel.setOnClickListener(new ButtonClickListener(dialog, cancelListener, 0));
        // With cancelable false the back key and outside taps do not close the dialog, so only the
        // two buttons can.
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * Same behaviour as showConfirmDialog; showAlert and showConfirm below are the same alias.
     */
    public static Dialog show(Context context, String title, String message, boolean cancelable,
                              View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return showConfirmDialog(context, title, message, cancelable, okListener, cancelListener);
    }

    public static Dialog showAlert(Context context, String title, String message, boolean cancelable,
                                   View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return showConfirmDialog(context, title, message, cancelable, okListener, cancelListener);
    }

    public static Dialog showConfirm(Context context, String title, String message, boolean cancelable,
                                     View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return showConfirmDialog(context, title, message, cancelable, okListener, cancelListener);
    }

    /** Two actions (first, second) and a cancel button. */
    public static Dialog showChoiceDialog(Context context, String title, String message, boolean cancelable,
                                          String firstText, String secondText,
                                          View.OnClickListener firstListener, View.OnClickListener secondListener) {
        // ConfirmDialog inflates its layout and binds its fields in its constructor, so the text
        // views and buttons used below are already set.
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.tvTitle.setText(title);
        dialog.tvContent.setText(message);
        dialog.btnCommit.setText(firstText);
        dialog.btnNeutral.setText(secondText);
        dialog.btnCommit.setOnClickListener(new ButtonClickListener(dialog, firstListener, 1));
        dialog.btnNeutral.setOnClickListener(new ButtonClickListener(dialog, secondListener, 2));
        // The cancel button only closes the dialog; neither action listener runs.
        dialog.btnCancel.setOnClickListener(new ButtonClickListener(dialog, null, 0));
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * Alias of showChoiceDialog with the same arguments.
     */
    public static Dialog showAlertWithOptions(Context context, String title, String message, boolean cancelable,
                                              String firstText, String secondText,
                                              View.OnClickListener firstListener, View.OnClickListener secondListener) {
        return showChoiceDialog(context, title, message, cancelable, firstText, secondText, firstListener, secondListener);
    }

    /** A titled message with an OK button. */
    public static Dialog showMessage(Context context, String title, String message) {
        // There is no setCancelable call here, so the dialog keeps Dialog's default and the back
        // key can close it.
        Dialog dialog = new Dialog(context, R.style.SuperDialog);
        DialogTextviewBinding binding = DialogTextviewBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.tvTitle.setText(title);
        binding.tvContent.setText(message);
        // The OK button has no action of its own and only closes the dialog.
        binding.tvConfirm.setOnClickListener(new ButtonClickListener(dialog, null, 1));
        dialog.show();
        return dialog;
    }

    /** A message under the "Tip" title. */
    public static Dialog showTip(Context context, String message) {
        // The title text comes from the dialog_tip string resource of the caller's context.
        return showMessage(context, context.getString(R.string.dialog_tip), message);
    }
}
