package app.lifecycle.callback;

import android.app.Activity;

import lqbo.slin.superrd.dialogx.interfaces.BaseDialog;

/**
 * Keeps the dialog library pointed at the activity in front, so dialogs can be shown from
 * anywhere.
 */
public class ActivityChangeListener {

    public void onActivityChanged(Activity activity) {
        BaseDialog.initActivity(activity);
    }
}
