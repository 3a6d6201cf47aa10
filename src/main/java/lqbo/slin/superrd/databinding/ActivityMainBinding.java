/*
 * Gives typed access to activity_main's views: the LinearLayout root, the mainTab tab bar and the
 * srHomePage pager. A binding is built by inflating the layout or by binding an existing root;
 * bind needs both child views and stops with an exception at the first one missing.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.superreader.lqswre.R;

/**
 * Holds the main screen's LinearLayout root: the page pager above the tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout mainTab;

  @NonNull
  public final ViewPager srHomePage;

  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout mainTab,
      @NonNull ViewPager srHomePage) {
    this.rootView = rootView;
    this.mainTab = mainTab;
    this.srHomePage = srHomePage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's root rather than
    // parent, and that root is what bind receives.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block with id still holding that view's id.
    missingId: {
      id = R.id.mainTab;
      CommonTabLayout mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.srHomePage;
      ViewPager srHomePage = ViewBindings.findChildViewById(rootView, id);
      if (srHomePage == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, mainTab, srHomePage);
    }
    // Reaching here means a lookup failed; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
