/*
 * Shows one styled toast on the app context when run; ToastUtils posts it to App.mainHandler.
 * Every branch calls Toaster.makeToast with the message, a short duration and the same two true
 * flags, then calls show. Only the icon and the two colours differ by type.
 */
package app.util;

import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.superreader.lqswre.R;

import app.toast.Toaster;
import lqbo.slin.superrd.App;

/**
 * type picks the icon and colours. 0 is error red, 1 a crying face on blue, 2 a warning in orange,
 * 3 a smiling face on blue, 4 success green, and any other value a smiling face in the default
 * colour.
 */
public final class ToastRunnable implements Runnable {
    /**
     * Passed to Toaster unchanged.
     */
    public final String message;
    public final int type;

    public ToastRunnable(String message, int type) {
        this.message = message;
        this.type = type;
    }

    @Override
    public final void run() {
        // Each branch reads App.instance, so this must run only after it is set.
        switch (this.type) {
            case 0:
                Toaster.makeToast(App.instance, this.message,
                        ContextCompat.getDrawable(App.instance, R.mipmap.ic_error),
                        App.instance.getResources().getColor(R.color.toast_red),
                        App.instance.getResources().getColor(R.color.white),
                        Toast.LENGTH_SHORT, true, true).show();
                break;
            // Types 1 and 3 share the blue colour and differ only by icon.
            case 1:
                Toaster.makeToast(App.instance, this.message,
                        ContextCompat.getDrawable(App.instance, R.mipmap.ic_cryface),
                        App.instance.getResources().getColor(R.color.toast_blue),
                        App.instance.getResources().getColor(R.color.white),
                        Toast.LENGTH_SHORT, true, true).show();
                break;
            case 2:
                // The only branch that loads its icon through AppCompatResources and whose second
                // colour is not white.
                Toaster.makeToast(App.instance, this.message,
                        AppCompatResources.getDrawable(App.instance,
                                R.drawable.ic_error_outline_white_24dp),
                        ContextCompat.getColor(App.instance, R.color.warningColor),
                        ContextCompat.getColor(App.instance, R.color.defaultTextColor),
                        Toast.LENGTH_SHORT, true, true).show();
                break;
            case 3:
                Toaster.makeToast(App.instance, this.message,
                        ContextCompat.getDrawable(App.instance, R.mipmap.ic_smileface),
                        App.instance.getResources().getColor(R.color.toast_blue),
                        App.instance.getResources().getColor(R.color.white),
                        Toast.LENGTH_SHORT, true, true).show();
                break;
            case 4:
                Toaster.makeToast(App.instance, this.message,
                        ContextCompat.getDrawable(App.instance, R.mipmap.ic_success),
                        App.instance.getResources().getColor(R.color.toast_green),
                        App.instance.getResources().getColor(R.color.white),
                        Toast.LENGTH_SHORT, true, true).show();
                break;
            // Any type outside 0 to 4 lands here, such as the 5 that ToastUtils.showDefault
            // passes.
            default:
                Toaster.makeToast(App.instance, this.message,
                        ContextCompat.getDrawable(App.instance, R.mipmap.ic_smileface),
                        App.instance.getResources().getColor(R.color.toast_default),
                        App.instance.getResources().getColor(R.color.white),
                        Toast.LENGTH_SHORT, true, true).show();
                break;
        }
    }
}
