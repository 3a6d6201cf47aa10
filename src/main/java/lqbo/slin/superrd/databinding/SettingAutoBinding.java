/*
 * Keeps a seek bar, two text views and a plain View under a LinearLayout root, filled only through
 * the constructor because no inflate or bind method exists.
 */
package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SettingAutoBinding implements ViewBinding {
    @NonNull
    public final View viewBottomNa;

    @NonNull
    public final SeekBar sbAutoSpeed;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvAuoSpeedTitle;

    @NonNull
    public final TextView tvQuitAuto;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * tvAuoSpeedTitle and tvQuitAuto are both TextView, so their order here is only enforced by callers;
     * swapping them compiles and binds the wrong views.
     */
    public SettingAutoBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull SeekBar sbAutoSpeed, @NonNull TextView tvAuoSpeedTitle, @NonNull TextView tvQuitAuto, @NonNull View viewBottomNa) {
        // firstIcon and secondIcon are accepted but never stored, so no field exposes them, yet
        // they still fix the position of every argument after them; the root is kept in rootLayout
        // for getRoot.
        rootLayout = rootView;
        this.sbAutoSpeed = sbAutoSpeed;
        this.tvAuoSpeedTitle = tvAuoSpeedTitle;
        this.tvQuitAuto = tvQuitAuto;
        this.viewBottomNa = viewBottomNa;
    }
}
