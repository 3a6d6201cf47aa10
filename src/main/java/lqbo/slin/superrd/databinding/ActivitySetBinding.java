/*
 * Gathers the views of the book settings screen into final fields: a LinearLayout root, ten
 * RelativeLayout rows plus one LinearLayout row, a ScrollView with an inner LinearLayout, six
 * SwitchCompat toggles, one AppCompatSpinner and one TextView. An instance is built only through
 * the constructor, which takes every view ready-made, so whatever builds it must already have
 * looked each one up. After that the fields never change, and getRoot hands back the root.
 */
package lqbo.slin.superrd.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Book settings screen.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemAdaptEn;

  @NonNull
  public final RelativeLayout itemAlNext;

  /**
   * Unlike the other item rows this one is a LinearLayout, so code that treats every row as a
   * RelativeLayout must leave it out.
   */
  @NonNull
  public final LinearLayout itemBookSort;

  @NonNull
  public final RelativeLayout itemCleanCache;

  @NonNull
  public final RelativeLayout itemLogPress;

  @NonNull
  public final RelativeLayout itemReplace;

  @NonNull
  public final RelativeLayout itemScreen;

  @NonNull
  public final RelativeLayout itemSecret;

  @NonNull
  public final RelativeLayout itemStatus;

  @NonNull
  public final RelativeLayout itemVolume;

  @NonNull
  public final RelativeLayout itemVoumeTurn;

  @NonNull
  public final LinearLayout llViewItems;

  @NonNull
  public final AppCompatSpinner scResetScreen;

  @NonNull
  public final ScrollView scrollItems;

  @NonNull
  public final SwitchCompat switchAlNext;

  @NonNull
  public final SwitchCompat switchEnAdapter;

  @NonNull
  public final SwitchCompat switchLongPress;

  @NonNull
  public final SwitchCompat switchShwoSb;

  @NonNull
  public final SwitchCompat switchVolume;

  @NonNull
  public final SwitchCompat switchVolumePage;

  @NonNull
  public final TextView tvBookSort;

  /**
   * Arguments are assigned in declaration order. Because ten of them share the RelativeLayout type
   * and six share SwitchCompat, swapping two at the call site still compiles but wires the wrong
   * view to a field.
   */
  public ActivitySetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemAdaptEn,
      @NonNull RelativeLayout itemAlNext,
      @NonNull LinearLayout itemBookSort,
      @NonNull RelativeLayout itemCleanCache,
      @NonNull RelativeLayout itemLogPress,
      @NonNull RelativeLayout itemReplace,
      @NonNull RelativeLayout itemScreen,
      @NonNull RelativeLayout itemSecret,
      @NonNull RelativeLayout itemStatus,
      @NonNull RelativeLayout itemVolume,
      @NonNull RelativeLayout itemVoumeTurn,
      @NonNull LinearLayout llViewItems,
      @NonNull AppCompatSpinner scResetScreen,
      @NonNull ScrollView scrollItems,
      @NonNull SwitchCompat switchAlNext,
      @NonNull SwitchCompat switchEnAdapter,
      @NonNull SwitchCompat switchLongPress,
      @NonNull SwitchCompat switchShwoSb,
      @NonNull SwitchCompat switchVolume,
      @NonNull SwitchCompat switchVolumePage,
      @NonNull TextView tvBookSort) {
    this.rootView = rootView;
    this.itemAdaptEn = itemAdaptEn;
    this.itemAlNext = itemAlNext;
    this.itemBookSort = itemBookSort;
    this.itemCleanCache = itemCleanCache;
    this.itemLogPress = itemLogPress;
    this.itemReplace = itemReplace;
    this.itemScreen = itemScreen;
    this.itemSecret = itemSecret;
    this.itemStatus = itemStatus;
    this.itemVolume = itemVolume;
    this.itemVoumeTurn = itemVoumeTurn;
    this.llViewItems = llViewItems;
    this.scResetScreen = scResetScreen;
    this.scrollItems = scrollItems;
    this.switchAlNext = switchAlNext;
    this.switchEnAdapter = switchEnAdapter;
    this.switchLongPress = switchLongPress;
    this.switchShwoSb = switchShwoSb;
    this.switchVolume = switchVolume;
    this.switchVolumePage = switchVolumePage;
    this.tvBookSort = tvBookSort;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can add or arrange children without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
