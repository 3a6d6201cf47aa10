package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import lqbo.slin.superrd.view.HorizontalListView;

/**
 * Holds the colour list plus two image/text pairs under one LinearLayout root.
 */
public final class SetingBgCustBinding implements ViewBinding {
    @NonNull
    public final HorizontalListView colorList;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final TextView secondText;

    @Override
    @NonNull
    public View getRoot() {
        // The root is the rootView constructor argument, kept as rootLayout.
        return this.rootLayout;
    }

    /**
     * Parameters come as both images, then both texts. The two images share a type, and so do the
     * two texts, so swapping a pair still compiles but binds the wrong views.
     */
    public SetingBgCustBinding(@NonNull LinearLayout rootView, @NonNull HorizontalListView colorList, @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull View divider) {
        rootLayout = rootView;
        this.colorList = colorList;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.divider = divider;
    }
}
