package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a NestedScrollView, so getRoot returns the scrolling view rather than any item
 * layout.
 */
public final class FragmentSetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout themeItem;

  @NonNull
  public final RelativeLayout fontItem;

  @NonNull
  public final RelativeLayout spacingItem;

  @NonNull
  public final RelativeLayout brightnessItem;

  @NonNull
  public final RelativeLayout otherItem;

  @NonNull
  public final TextView versionText;

  /**
   * Only the divider, the five item layouts and versionText are kept as fields, all of them final.
   */
  public FragmentSetBinding(@NonNull NestedScrollView rootView, @NonNull View divider,
      @NonNull ImageView themeImg, @NonNull ImageView fontImg, @NonNull ImageView spaceImg,
      @NonNull ImageView brighImg, @NonNull ImageView otherImg,
      @NonNull RelativeLayout themeItem, @NonNull RelativeLayout fontItem,
      @NonNull RelativeLayout spacingItem, @NonNull RelativeLayout brightnessItem,
      @NonNull RelativeLayout otherItem, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout storageItem, @NonNull TextView textOneText,
      @NonNull TextView privacyText, @NonNull TextView versionText, @NonNull TextView firmText,
      @NonNull TextView contactText, @NonNull TextView storageText, @NonNull TextView pushText) {
    this.rootView = rootView;
    this.divider = divider;
    this.themeItem = themeItem;
    this.fontItem = fontItem;
    this.spacingItem = spacingItem;
    this.brightnessItem = brightnessItem;
    this.otherItem = otherItem;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
