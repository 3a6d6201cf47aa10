/*
 * Pairs a RelativeLayout root with one AppCompatImageView. The constructor stores both, and
 * getRoot returns the root typed as a plain View.
 */
package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the splash screen's RelativeLayout root and its logo image.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSplash;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSplash) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
  }

  /**
   * Because this returns View, callers that need RelativeLayout methods use rootView directly.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
