/*
 * show() takes the activity from getTopActivity, inflates the sheet layout, makes a tap on the
 * root close it and colours the sheet for the theme. It then lets the subclass add its content
 * with onBindContent, applies title and cancel button with refreshUI and puts the root in a
 * full-window dialog. Title and cancelTextId may be set before show; after show they take effect
 * through refreshUI.
 */
package lqbo.slin.superrd.dialogx.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.superreader.lqswre.R;

import app.ui.popup.Popup;
import lqbo.slin.superrd.databinding.LayoutDialogxBottomMaterialBinding;
import lqbo.slin.superrd.dialogx.DialogX;
import lqbo.slin.superrd.dialogx.interfaces.BaseDialog;

/**
 * Bottom dialog: a sheet at the bottom of the activity in front with an optional title, the
 * content subclasses put in it, and an optional cancel button. Tapping outside the sheet closes it.
 */
public class BottomDialog extends BaseDialog {
    /**
     * Null until show(), so dismiss() before show does nothing.
     */
    public Dialog dialog;
    public LayoutDialogxBottomMaterialBinding binding;
    public CharSequence title;
    public int cancelTextId;

    public BottomDialog show() {
        Activity activity = getTopActivity();
        ownerActivity = activity;
        binding = LayoutDialogxBottomMaterialBinding.inflate(activity.getLayoutInflater());
        // The tag lets code holding the root view get back to this dialog.
        binding.getRoot().setTag(this);
        binding.boxRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A clickable sheet takes its own taps, so they do not reach boxRoot's listener and close
        // the dialog.
        binding.bkg.setClickable(true);
        binding.bkg.setBackgroundColor(isLightTheme() ? Color.WHITE : ContextCompat.getColor(activity, R.color.dialogxDarkBackground));
        // Content is bound before refreshUI and before the dialog is shown, so a subclass's
        // adapter already exists when refreshUI notifies it.
        onBindContent();
        refreshUI();
        dialog = Popup.showFullWindow(activity, binding.getRoot());
        return this;
    }

    /** Puts the dialog's own content into the sheet; runs once in show(). */
    public void onBindContent() {
    }

    /** Shows the current title and cancel button. */
    public void refreshUI() {
        // Before show() there is no layout; setters calling this only store their values.
        if (binding == null) {
            return;
        }
        binding.txtDialogTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        binding.txtDialogTitle.setText(title);
        binding.txtDialogTitle.setTextColor(ContextCompat.getColor(ownerActivity,
                isLightTheme() ? R.color.black90 : R.color.dialogxMIUITextDark));
        // 0 means no cancel button, since no Android resource id is 0.
        if (cancelTextId != 0) {
            binding.btnSelectNegative.setVisibility(View.VISIBLE);
            binding.btnSelectNegative.setText(cancelTextId);
            binding.btnSelectNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            binding.btnSelectNegative.setVisibility(View.GONE);
        }
    }

    public boolean isLightTheme() {
        if (DialogX.globalTheme == DialogX.THEME.AUTO) {
            // In AUTO the night bits of the configuration decide; for example night mode yes gives
            // the dark look.
            Activity activity = ownerActivity != null ? ownerActivity : getTopActivity();
            int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return night != Configuration.UI_MODE_NIGHT_YES;
        }
        // LIGHT and AUTO-free settings other than DARK give the light look.
        return DialogX.globalTheme != DialogX.THEME.DARK;
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
