/*
 * Ties the activity_group_set layout to typed fields: inflate builds the view tree, and bind finds
 * rvGroups and btnAddGroup under the root and wraps them with the root in a new binding. Either
 * path stops with an exception naming the first view id that is missing, so a binding returned by
 * bind has both views.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

/**
 * Holds the group manager's LinearLayout root, the group list and the add button.
 */
public final class ActivityGroupSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final Button btnAddGroup;

  public ActivityGroupSetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGroups,
      @NonNull Button btnAddGroup) {
    this.rootView = rootView;
    this.rvGroups = rvGroups;
    this.btnAddGroup = btnAddGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attach is false so
    // inflate returns the layout root itself, which bind needs; addView attaches it afterwards
    // when asked.
    View root = inflater.inflate(R.layout.activity_group_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.rvGroups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.btnAddGroup;
      Button btnAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroup == null) {
        break missingId;
      }

      return new ActivityGroupSetBinding((LinearLayout) rootView, rvGroups, btnAddGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
