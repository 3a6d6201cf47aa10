package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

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

  @NonNull
  public static ActivitySrweBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySrweBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_srwe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySrweBinding bind(@NonNull View rootView) {
    int id = R.id.layoutItems;
    View items = ViewBindings.findChildViewById(rootView, id);
    if (items != null) {
      int[] ids = {R.id.itemContact, R.id.itemPolicy, R.id.itemRateUs, R.id.itemRefresh, R.id.itemShare,
          R.id.tvVersionName};
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
        id = ids[i];
        views[i] = ViewBindings.findChildViewById(items, id);
        if (views[i] == null) {
          items = null;
          break;
        }
      }
      if (items != null) {
        return new ActivitySrweBinding((LinearLayout) rootView, new LayoutWeBinding((NestedScrollView) items,
            (RelativeLayout) views[0], (RelativeLayout) views[1], (RelativeLayout) views[2],
            (RelativeLayout) views[3], (RelativeLayout) views[4], (TextView) views[5]));
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
