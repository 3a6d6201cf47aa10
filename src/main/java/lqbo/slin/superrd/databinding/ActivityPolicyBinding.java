/*
 * Connects the activity_policy layout to three typed references: the LinearLayout root, back and
 * wenLayout. bind finds back and then wenLayout under the root and throws with the resource name
 * of whichever is missing first; inflate builds the layout and routes its root through bind.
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

import com.superreader.lqswre.R;

/**
 * Holds the policy screen's LinearLayout root, its back control and the web page container.
 */
public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so any view type carrying the back id satisfies the lookup.
   */
  @NonNull
  public final View back;

  @NonNull
  public final LinearLayout wenLayout;

  public ActivityPolicyBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull LinearLayout wenLayout) {
    this.rootView = rootView;
    this.back = back;
    this.wenLayout = wenLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params but not attached here, so the returned view is the layout
    // root.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.wenLayout;
      LinearLayout wenLayout = ViewBindings.findChildViewById(rootView, id);
      if (wenLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to LinearLayout.
      return new ActivityPolicyBinding((LinearLayout) rootView, back, wenLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
