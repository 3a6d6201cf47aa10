/*
 * Binds the activity_mark layout's views: the LinearLayout root, the markPager ViewPager and the
 * markTab SlidingTabLayout. bind looks up markPager, markTab and toolbar in that order and fails
 * on the first one missing; toolbar must exist for bind to succeed but is not kept by the binding.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.superreader.lqswre.R;

/**
 * Binding of activity_mark: the catalog screen's tab strip and pager.
 */
public final class ActivityMarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager markPager;

  @NonNull
  public final SlidingTabLayout markTab;

  /**
   * toolbar is part of the signature but is not assigned to a field.
   */
  public ActivityMarkBinding(@NonNull LinearLayout rootView, @NonNull ViewPager markPager,
      @NonNull SlidingTabLayout markTab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.markPager = markPager;
    this.markTab = markTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the layout's root comes back
    // for bind.
    View root = inflater.inflate(R.layout.activity_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.markPager;
      ViewPager markPager = ViewBindings.findChildViewById(rootView, id);
      if (markPager == null) {
        break missingId;
      }
      id = R.id.markTab;
      SlidingTabLayout markTab = ViewBindings.findChildViewById(rootView, id);
      if (markTab == null) {
        break missingId;
      }
      // Only a presence check: the toolbar found here is passed on and then dropped by the
      // constructor.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new ActivityMarkBinding((LinearLayout) rootView, markPager, markTab, toolbar);
    }
    // id names the first view not found, as set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
