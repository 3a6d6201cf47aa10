/*
 * Holds the LinearLayout root and the listReplacer list of the replace-rule screen, built only
 * through the constructor since there is no inflate or bind; getRoot returns the root typed as
 * LinearLayout.
 */
package lqbo.slin.superrd.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import lqbo.slin.superrd.view.fast.FastRecycler;

/**
 * Replace-rule screen.
 */
public final class ActivityChangeWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FastRecycler listReplacer;

  public ActivityChangeWordBinding(@NonNull LinearLayout rootView,
      @NonNull FastRecycler listReplacer) {
    this.rootView = rootView;
    this.listReplacer = listReplacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
