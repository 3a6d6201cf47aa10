package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a seek bar with its title and value texts under one LinearLayout root.
 */
public final class SettingAutoBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @Override
    @NonNull
    public View getRoot() {
        // The root is the rootView constructor argument, kept as rootLayout.
        return this.rootLayout;
    }

    /**
     * titleText and valueText are both TextView, so their order here is only enforced by callers;
     * swapping them compiles and binds the wrong views.
     */
    public SettingAutoBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull SeekBar seekBar, @NonNull TextView titleText, @NonNull TextView valueText, @NonNull View divider) {
        rootLayout = rootView;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.valueText = valueText;
        this.divider = divider;
    }
}
