package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import lqbo.slin.superrd.view.SCheckView;

/**
 * Holds a LinearLayout root with a divider, an SCheckView and cancel and confirm buttons. All
 * fields are final.
 */
public final class FragmentBookImportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SCheckView checkView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  public FragmentBookImportBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull SCheckView checkView, @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.checkView = checkView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  /**
   * Returns the outer LinearLayout. The divider field is typed only as View, so any view class can
   * fill it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
