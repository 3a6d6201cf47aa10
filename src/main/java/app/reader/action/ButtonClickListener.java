/*
 * Holds two references and a mode fixed by the constructor used, and runs one of five actions on
 * click. The actions are: copy the email string to the clipboard, apply a chosen font, confirm the
 * rating dialog, turn off privacy mode, or write the checked replace-rule names into a dialog's
 * text view. The rating state and the rule map are read when the click happens, not at
 * construction, so changes made in between are seen.
 */
package app.reader.action;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AppCompatActivity;

import com.superreader.lqswre.R;

import java.util.HashMap;

import app.data.BookGroupRepository;
import app.listeners.FontAdapter;
import settings.SettingsProvider;
import app.ui.dialog.ReplaceRuleDialog;
import app.ui.dialog.RateDialog;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import lqbo.slin.superrd.activity.SrWeActivity;
import lqbo.slin.superrd.dialog.PrivacyDialogs;
import lqbo.slin.superrd.enums.Font;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * The types held here depend on the mode, and each cast in onClick is valid only for the
     * constructor that set it.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * One of 0, 1, 4, 5 or 6; mode 6 has no case of its own and runs the default branch.
     */
    public final int mode;

    @Override
    public final void onClick(View v) {
        switch (mode) {
        case 0:
            SrWeActivity weActivity = (SrWeActivity) primary;
            ClipData clipData = ClipData.newPlainText("Label", weActivity.getString(R.string.email));
            ClipboardManager clipboard = (ClipboardManager) secondary;

            clipboard.setPrimaryClip(clipData);
            ToastUtils.showSuccess(weActivity.getString(R.string.already_copy));
            break;
        case 1:
            FontAdapter adapter = (FontAdapter) primary;
            Font font = (Font) secondary;

            // The font is saved first, then every row is redrawn, then the result is set.
            adapter.settings.setFont(font);
            SettingsProvider.save(adapter.settings);

            adapter.notifyDataSetChanged();

            Intent resultIntent = new Intent();
            resultIntent.putExtra("font", font);
            ((Activity) adapter.getContext()).setResult(Activity.RESULT_OK, resultIntent);
            break;
        
        case 4:
            RateDialog bottomRatingDialog = (RateDialog) primary;
            RateDialog.RateListener listener = (RateDialog.RateListener) secondary;
            // A tap with no rating only shows a toast and pulses the stars. A rated tap sets
            // GOOGLE_FLAG, then a rating of exactly 5 opens the store and any other rating opens
            // feedback.
            if (bottomRatingDialog.rated) {
                PrefsHelper aPref2 = PrefsHelper.getInstance();
                aPref2.editor.putBoolean("GOOGLE_FLAG", true);
                aPref2.editor.apply();
                if (bottomRatingDialog.rating == 5) {
                    listener.openStore();
                } else {
                    listener.openFeedback();
                }
                bottomRatingDialog.dismiss();
            } else {
                String toast = bottomRatingDialog.getContext().getString(R.string.toast_rate);
                ToastUtils.showDefault(toast);

                if (bottomRatingDialog.rateView != null) {
                    // Scales from 1.3 to 0.8 over 300 ms, then plays once in reverse, giving a 600
                    // ms pulse around the view's top-left corner, which is the default pivot.
                    ScaleAnimation scaleAnim = new ScaleAnimation(1.3f, 0.8f, 1.3f, 0.8f);
                    scaleAnim.setDuration(300);
                    scaleAnim.setInterpolator(new LinearInterpolator());
                    scaleAnim.setRepeatCount(1);
                    scaleAnim.setRepeatMode(Animation.REVERSE);
                    bottomRatingDialog.rateView.startAnimation(scaleAnim);
                }
            }
            break;
        case 5:
            AppCompatActivity activity = (AppCompatActivity) primary;
            PrivacyDialogs.PrivacyDialogListener privacyDialogListener = (PrivacyDialogs.PrivacyDialogListener) secondary;
            // Groups are cleared and both privacy flags and the password preference are reset
            // before showSecretFragment runs. When the listener is BookSetCallback, that method
            // re-reads openPrivate and openFingerprint, and apply updates the in-memory
            // preferences at once, so the switches come up off.
            BookGroupRepository.getInstance().clearAll();
            PrefsHelper aPref = PrefsHelper.getInstance();
            aPref.editor.putBoolean("openPrivate", false);
            aPref.editor.apply();
            PrefsHelper privateFinger = PrefsHelper.getInstance();
            privateFinger.editor.putBoolean("openFingerprint", false);
            privateFinger.editor.apply();
            PrefsHelper pwd = PrefsHelper.getInstance();
            pwd.editor.putString("privatePwd", "");
            pwd.editor.apply();
            String message = activity.getString(R.string.privacy_closed);
            ToastUtils.showSuccess(message);
            privacyDialogListener.showSecretFragment(false);
            break;
        
        default:
            ReplaceRuleDialog dialog = (ReplaceRuleDialog) primary;
            HashMap<CharSequence, Boolean> map = (HashMap) secondary;
            StringBuilder builder = new StringBuilder();
            // Joins the keys mapped to true with commas; HashMap order is unspecified, so {a=true,
            // b=false, c=true} gives "a,c" or "c,a".
            for (CharSequence key : map.keySet()) {
                if (map.get(key)) {
                    builder.append(key).append(",");
                }
            }
            // lastIndexOf returns -1 when no key was true, so nothing is deleted and the text view
            // is set to an empty string.
            if (builder.lastIndexOf(",") >= 0) {
                builder.deleteCharAt(builder.lastIndexOf(","));
            }
            dialog.textView.setText(builder.toString());
            break;
        }
    }

	public ButtonClickListener(ReplaceRuleDialog dialog, HashMap map) {
		this.mode = 6;
		this.primary = dialog;
		this.secondary = map;
	}


    public ButtonClickListener(SrWeActivity weActivity, ClipboardManager clipboard) {
        this.mode = 0;
        this.primary = weActivity;
        this.secondary = clipboard;
    }

    public ButtonClickListener(FontAdapter adapter, Font font) {
        this.mode = 1;
        this.primary = adapter;
        this.secondary = font;
    }
    
    public ButtonClickListener(RateDialog dialog, RateDialog.RateListener listener) {
        this.mode = 4;
        this.primary = dialog;
        this.secondary = listener;
    }
    public ButtonClickListener(AppCompatActivity activity, PrivacyDialogs.PrivacyDialogListener listener) {
        this.mode = 5;
        this.primary = activity;
        this.secondary = listener;
    }
}
