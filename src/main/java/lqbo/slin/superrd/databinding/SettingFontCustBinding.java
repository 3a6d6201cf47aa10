/*
 * Holds thirteen image views, seven seek bars, eight labels, an extra icon, two extra labels and a
 * divider under a LinearLayout root. The constructor copies each of its thirty-two non-root view
 * arguments into a field, and getRoot returns the root it was given. With no inflate or bind
 * method, the caller must find every view and pass them in the constructor's order.
 */
package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class SettingFontCustBinding implements ViewBinding {
    @NonNull
    public final View divider;

    /**
     * extraIcon shares its type with the thirteen font icons and comes right after label8 in the
     * constructor, so misplacing it among them still compiles.
     */
    @NonNull
    public final AppCompatImageView extraIcon;

    @NonNull
    public final TextView extraLabel1;

    @NonNull
    public final TextView extraLabel2;

    /**
     * Fields are declared in lexical order, so fontIcon10 to fontIcon13 sit between fontIcon1 and
     * fontIcon2 here, while the constructor takes them in numeric order.
     */
    @NonNull
    public final AppCompatImageView fontIcon1;

    @NonNull
    public final AppCompatImageView fontIcon10;

    @NonNull
    public final AppCompatImageView fontIcon11;

    @NonNull
    public final AppCompatImageView fontIcon12;

    @NonNull
    public final AppCompatImageView fontIcon13;

    @NonNull
    public final AppCompatImageView fontIcon2;

    @NonNull
    public final AppCompatImageView fontIcon3;

    @NonNull
    public final AppCompatImageView fontIcon4;

    @NonNull
    public final AppCompatImageView fontIcon5;

    @NonNull
    public final AppCompatImageView fontIcon6;

    @NonNull
    public final AppCompatImageView fontIcon7;

    @NonNull
    public final AppCompatImageView fontIcon8;

    @NonNull
    public final AppCompatImageView fontIcon9;

    /**
     * Set from the rootView parameter and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    /**
     * The seven seek bars and eight labels are independent fields; nothing in this class ties a
     * bar to a label or icon.
     */
    @NonNull
    public final SeekBar seekBar1;

    @NonNull
    public final SeekBar seekBar2;

    @NonNull
    public final SeekBar seekBar3;

    @NonNull
    public final SeekBar seekBar4;

    @NonNull
    public final SeekBar seekBar5;

    @NonNull
    public final SeekBar seekBar6;

    @NonNull
    public final SeekBar seekBar7;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Parameters come in runs of one type (thirteen image views, seven seek bars, eight text
     * views, then an image view and two text views), so an argument shifted within a run compiles
     * but binds the wrong view. Example: swapping seekBar3 and seekBar4 makes the seekBar3 field
     * hold the fourth bar passed.
     */
    public SettingFontCustBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView fontIcon1, @NonNull AppCompatImageView fontIcon2,
            @NonNull AppCompatImageView fontIcon3, @NonNull AppCompatImageView fontIcon4, @NonNull AppCompatImageView fontIcon5,
            @NonNull AppCompatImageView fontIcon6, @NonNull AppCompatImageView fontIcon7, @NonNull AppCompatImageView fontIcon8,
            @NonNull AppCompatImageView fontIcon9, @NonNull AppCompatImageView fontIcon10, @NonNull AppCompatImageView fontIcon11,
            @NonNull AppCompatImageView fontIcon12, @NonNull AppCompatImageView fontIcon13, @NonNull SeekBar seekBar1, @NonNull SeekBar seekBar2,
            @NonNull SeekBar seekBar3, @NonNull SeekBar seekBar4, @NonNull SeekBar seekBar5, @NonNull SeekBar seekBar6, @NonNull SeekBar seekBar7,
            @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
            @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8, @NonNull AppCompatImageView extraIcon,
            @NonNull TextView extraLabel1, @NonNull TextView extraLabel2, @NonNull View divider) {
        // Assignments follow parameter order, not declaration order; each final field is set
        // exactly once.
        rootLayout = rootView;
        this.fontIcon1 = fontIcon1;
        this.fontIcon2 = fontIcon2;
        this.fontIcon3 = fontIcon3;
        this.fontIcon4 = fontIcon4;
        this.fontIcon5 = fontIcon5;
        this.fontIcon6 = fontIcon6;
        this.fontIcon7 = fontIcon7;
        this.fontIcon8 = fontIcon8;
        this.fontIcon9 = fontIcon9;
        this.fontIcon10 = fontIcon10;
        this.fontIcon11 = fontIcon11;
        this.fontIcon12 = fontIcon12;
        this.fontIcon13 = fontIcon13;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.seekBar5 = seekBar5;
        this.seekBar6 = seekBar6;
        this.seekBar7 = seekBar7;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.extraIcon = extraIcon;
        this.extraLabel1 = extraLabel1;
        this.extraLabel2 = extraLabel2;
        this.divider = divider;
    }
}
