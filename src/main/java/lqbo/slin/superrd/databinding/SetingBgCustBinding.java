/*
 * Bundles a horizontal list, two image views, two text views and a plain View under one
 * LinearLayout root. It has no inflate or bind method, so callers must locate each view themselves
 * and pass it to the constructor.
 */
package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import lqbo.slin.superrd.view.HorizontalListView;

public final class SetingBgCustBinding implements ViewBinding {
    @NonNull
    public final HorizontalListView bgImgList;

    @NonNull
    public final View viewBottomNa;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivBackColor;

    @NonNull
    public final TextView tvResetItems;

    @NonNull
    public final AppCompatImageView ivFontColor;

    @NonNull
    public final TextView tvSaveCust;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Both AppCompatImageView parameters and both TextView parameters share a type, so swapping
     * either pair still compiles but binds the wrong views.
     */
    public SetingBgCustBinding(@NonNull LinearLayout rootView, @NonNull HorizontalListView bgImgList, @NonNull AppCompatImageView ivBackColor, @NonNull AppCompatImageView ivFontColor, @NonNull TextView tvResetItems, @NonNull TextView tvSaveCust, @NonNull View viewBottomNa) {
        // The root arrives as rootView but is kept in rootLayout, the field getRoot returns.
        rootLayout = rootView;
        this.bgImgList = bgImgList;
        this.ivBackColor = ivBackColor;
        this.tvResetItems = tvResetItems;
        this.ivFontColor = ivFontColor;
        this.tvSaveCust = tvSaveCust;
        this.viewBottomNa = viewBottomNa;
    }
}
