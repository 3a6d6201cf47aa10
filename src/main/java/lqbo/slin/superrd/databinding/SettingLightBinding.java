package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import lqbo.slin.superrd.view.CircleCheckBox;

/**
 * Holds the brightness and eye-protection check boxes and seek bars under one LinearLayout root.
 */
public final class SettingLightBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SeekBar seekBar1;

    @NonNull
    public final SeekBar seekBar2;

    @NonNull
    public final CircleCheckBox cbEyePro;

    @NonNull
    public final CircleCheckBox cbFollowSystem;

    @Override
    @NonNull
    public View getRoot() {
        // The root is the rootView constructor argument, kept as rootLayout.
        return this.rootLayout;
    }

    /**
     * The first LinearLayout is the root; the two after the check boxes are not stored. All three
     * share a type, so swapping the root with one of them compiles and changes what getRoot
     * returns. The check box pair and the seek bar pair must also keep their order.
     */
    public SettingLightBinding(@NonNull LinearLayout rootView, @NonNull CircleCheckBox cbEyePro, @NonNull CircleCheckBox cbFollowSystem,
            @NonNull LinearLayout layoutEyePro, @NonNull LinearLayout layoutSystemLight, @NonNull SeekBar seekBar1, @NonNull SeekBar seekBar2,
            @NonNull View divider) {
        rootLayout = rootView;
        this.cbEyePro = cbEyePro;
        this.cbFollowSystem = cbFollowSystem;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.divider = divider;
    }
}
