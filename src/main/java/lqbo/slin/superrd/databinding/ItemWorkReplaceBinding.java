/*
 * Binds item_work_replace: a TextView, a SwitchCompat and two ImageViews under a LinearLayout
 * root. inflate creates the row and bind finds the four children by id in order. bind constructs
 * the binding when all are present and otherwise throws a NullPointerException naming the first
 * missing one.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

/**
 * One replace-rule row.
 */
public final class ItemWorkReplaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvReplaceSummary;

  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivDelete;

  public ItemWorkReplaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReplaceSummary,
      @NonNull SwitchCompat switchEnable,
      @NonNull ImageView ivEdit,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.tvReplaceSummary = tvReplaceSummary;
    this.switchEnable = switchEnable;
    this.ivEdit = ivEdit;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout, so callers avoid a cast.
    return rootView;
  }

  @NonNull
  public static ItemWorkReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkReplaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the row root, not parent, for bind to search and
    // cast. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkReplaceBinding bind(@NonNull View rootView) {
    int id;
    // Order: tvReplaceSummary, switchEnable, ivEdit, ivDelete, each searched below the root. id is
    // set first, so a break names the one that failed.
    missingId: {
      id = R.id.tvReplaceSummary;
      TextView tvReplaceSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceSummary == null) {
        break missingId;
      }

      id = R.id.switchEnable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemWorkReplaceBinding((LinearLayout) rootView, tvReplaceSummary, switchEnable, ivEdit, ivDelete);
    }
    // Example: without ivEdit, two lookups succeed and the exception message ends with the
    // resource name of R.id.ivEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
