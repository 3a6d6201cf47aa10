package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root, several row layouts, and password and fingerprint SwitchCompat views.
 * All are final and set once.
 */
public final class FragmentPrivateBookcaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final LinearLayout bookcaseLayout;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final RelativeLayout autoLockLayout;

  @NonNull
  public final RelativeLayout hideLayout;

  @NonNull
  public final SwitchCompat passwordSwitch;

  @NonNull
  public final SwitchCompat fingerprintSwitch;

  public FragmentPrivateBookcaseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout passwordLayout, @NonNull LinearLayout bookcaseLayout,
      @NonNull LinearLayout lockLayout, @NonNull RelativeLayout autoLockLayout,
      @NonNull RelativeLayout hideLayout,
      @NonNull SwitchCompat passwordSwitch, @NonNull SwitchCompat fingerprintSwitch) {
    this.rootView = rootView;
    this.passwordLayout = passwordLayout;
    this.bookcaseLayout = bookcaseLayout;
    this.lockLayout = lockLayout;
    this.autoLockLayout = autoLockLayout;
    this.hideLayout = hideLayout;
    this.passwordSwitch = passwordSwitch;
    this.fingerprintSwitch = fingerprintSwitch;
  }

  /**
   * Returns the LinearLayout root typed as View, not any of the inner row layouts.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
