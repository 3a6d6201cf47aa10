/*
 * Holds the views of the reading-style panel in final fields: the LinearLayout root, theme
 * swatches drawn as CircleImageView, line-spacing options, font-size and indent controls, and six
 * page-mode TextViews. Instances come only from the constructor, which receives every view already
 * looked up. The class also supplies find, the shared lookup that other bindings in this package,
 * such as ActivityWordFindBinding, call to fetch a required child by ID.
 */
package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lqbo.slin.superrd.view.CircleImageView;

/**
 * Binding of setting_read, the reading-style panel (font size, spacing presets, themes, page modes).
 */
public final class SettingReadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TextView autoPageSet;
  @NonNull
  public final CircleImageView blueTheme;
  @NonNull
  public final CircleImageView centerTheme;
  @NonNull
  public final CircleImageView greenTheme;
  @NonNull
  public final TextView ivLineSpace0;
  @NonNull
  public final TextView ivLineSpace1;
  @NonNull
  public final CircleImageView normalTheme;
  @NonNull
  public final CircleImageView proEyeTheme;
  @NonNull
  public final TextView selfTheme;
  @NonNull
  public final LinearLayout llLineSpacing2;
  @NonNull
  public final LinearLayout llLineSpacing3;
  @NonNull
  public final LinearLayout llLineSpacing4;
  @NonNull
  public final TextView pageModeSet;
  @NonNull
  public final TextView screenOrienSet;
  @NonNull
  public final TextView fanJanCheck;
  @NonNull
  public final TextView tvFontSizeIn;
  @NonNull
  public final TextView tvFontSizeDe;
  @NonNull
  public final TextView tvInSuoJin;
  @NonNull
  public final TextView tvMoreSet;
  @NonNull
  public final TextView tvPageMode1;
  @NonNull
  public final TextView tvPageMode2;
  @NonNull
  public final TextView tvPageMode3;
  @NonNull
  public final TextView tvPageMode4;
  @NonNull
  public final TextView tvPageMode5;
  @NonNull
  public final TextView tvPageMode6;
  @NonNull
  public final TextView wordSizeText;
  /**
   * A plain View rather than a widget, so only View methods such as visibility or layout params
   * apply to it.
   */
  @NonNull
  public final View viewBottomNa;

  /**
   * Arguments must follow this exact order. Several are stored under other names: ivBlueTheme
   * fills blueTheme, ivSelefTheme fills selfTheme, tvFanJanCheck fills fanJanCheck, tvFontSiezIn
   * fills tvFontSizeIn and tvTextSize fills wordSizeText. Since most parameters are TextView or
   * LinearLayout, a swapped pair still compiles.
   */
  public SettingReadBinding(@NonNull LinearLayout rootView, @NonNull TextView autoPageSet,
      @NonNull CircleImageView ivBlueTheme, @NonNull CircleImageView ivCenterTheme,
      @NonNull CircleImageView ivGreenTheme, @NonNull TextView ivLineSpace0, @NonNull TextView ivLineSpace1,
      @NonNull AppCompatImageView ivLineSpace2, @NonNull AppCompatImageView ivLineSpace3,
      @NonNull AppCompatImageView ivLineSpace4, @NonNull CircleImageView ivNormalTheme,
      @NonNull CircleImageView ivProEyeTheme, @NonNull TextView ivSelefTheme, @NonNull LinearLayout llIntent,
      @NonNull LinearLayout llLineSpacing0, @NonNull LinearLayout llLineSpacing1,
      @NonNull LinearLayout llLineSpacing2, @NonNull LinearLayout llLineSpacing3,
      @NonNull LinearLayout llLineSpacing4, @NonNull TextView pageModeSet, @NonNull TextView screenOrienSet,
      @NonNull TextView tvFanJanCheck, @NonNull TextView tvFontSiezIn, @NonNull TextView tvFontSizeDe,
      @NonNull TextView tvInSuoJin, @NonNull TextView tvMoreSet, @NonNull TextView tvPageMode1,
      @NonNull TextView tvPageMode2, @NonNull TextView tvPageMode3, @NonNull TextView tvPageMode4,
      @NonNull TextView tvPageMode5, @NonNull TextView tvPageMode6, @NonNull TextView tvTextSize,
      @NonNull View viewBottomNa) {
    this.rootView = rootView;
    this.autoPageSet = autoPageSet;
    this.blueTheme = ivBlueTheme;
    this.centerTheme = ivCenterTheme;
    this.greenTheme = ivGreenTheme;
    this.ivLineSpace0 = ivLineSpace0;
    this.ivLineSpace1 = ivLineSpace1;
    this.normalTheme = ivNormalTheme;
    this.proEyeTheme = ivProEyeTheme;
    this.selfTheme = ivSelefTheme;
    this.llLineSpacing2 = llLineSpacing2;
    this.llLineSpacing3 = llLineSpacing3;
    this.llLineSpacing4 = llLineSpacing4;
    this.pageModeSet = pageModeSet;
    this.screenOrienSet = screenOrienSet;
    this.fanJanCheck = tvFanJanCheck;
    this.tvFontSizeIn = tvFontSiezIn;
    this.tvFontSizeDe = tvFontSizeDe;
    this.tvInSuoJin = tvInSuoJin;
    this.tvMoreSet = tvMoreSet;
    this.tvPageMode1 = tvPageMode1;
    this.tvPageMode2 = tvPageMode2;
    this.tvPageMode3 = tvPageMode3;
    this.tvPageMode4 = tvPageMode4;
    this.tvPageMode5 = tvPageMode5;
    this.tvPageMode6 = tvPageMode6;
    this.wordSizeText = tvTextSize;
    this.viewBottomNa = viewBottomNa;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Generic over the expected view type, which the compiler infers from the call site. If the
   * found view is of another type, the cast fails there with ClassCastException, not inside this
   * method.
   */
  static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    // Fails fast instead of returning null, and puts the ID's full resource name in the message so
    // a layout that lacks the view is easy to trace.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
