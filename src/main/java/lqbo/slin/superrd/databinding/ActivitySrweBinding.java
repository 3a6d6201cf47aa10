/*
 * Wraps a LinearLayout root together with a nested LayoutWeBinding, so the included layout's views
 * are reached through layoutItems instead of being looked up again.
 */
package lqbo.slin.superrd.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * About screen: the included rows of layout_we.
 */
public final class ActivitySrweBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutWeBinding layoutItems;

  public ActivitySrweBinding(@NonNull LinearLayout rootView, @NonNull LayoutWeBinding layoutItems) {
    this.rootView = rootView;
    this.layoutItems = layoutItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
