/*
 * One listener per row of the about screen. Code is fixed at construction and picks the action on
 * click: the store page, a share chooser, the rate dialog or the policy screen.
 */
package action;

import android.content.Intent;
import android.view.View;

import com.superreader.lqswre.R;

import app.ui.dialog.RateDialog;

import lqbo.slin.superrd.activity.PolicyActivity;
import lqbo.slin.superrd.activity.SrWeActivity;

/**
 * Rows of the about screen: 0 check for updates (the store page), 1 share the app, 2 rate it,
 * 3 privacy policy.
 */
public class SettingsClickListener implements View.OnClickListener {
    public final SrWeActivity activity;
    public final int code;

    public SettingsClickListener(SrWeActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
                activity.openStore();
                break;
            case 1:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The share text is the we_share_text string formatted with the package name as
                // its argument.
                share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.we_share_text, activity.getPackageName()));
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.we_share)));
                break;
            case 2:
                RateDialog dialog = new RateDialog(activity);
                // The activity itself receives the rate dialog's answer.
                dialog.setListener(activity);
                dialog.show();
                break;
            // Code 3 and any value not matched above open the policy screen.
            default:
                activity.startActivity(new Intent(activity, PolicyActivity.class));
                break;
        }
    }
}
