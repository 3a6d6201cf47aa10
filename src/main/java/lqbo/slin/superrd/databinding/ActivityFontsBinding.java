/*
 * Holds the RelativeLayout root with its lvFonts list and pbLoad progress bar, set once through
 * the constructor; getRoot hands the root back as a plain View, and no inflating or view lookup
 * happens here.
 */
package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_fonts: the font list and its loading bar.
 */
public final class ActivityFontsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final ListView lvFonts;
  @NonNull
  public final ProgressBar pbLoad;

  public ActivityFontsBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvFonts, @NonNull ProgressBar pbLoad) {
    this.rootView = rootView;
    this.lvFonts = lvFonts;
    this.pbLoad = pbLoad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
