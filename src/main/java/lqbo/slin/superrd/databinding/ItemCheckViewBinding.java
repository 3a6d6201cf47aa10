/*
 * Binds item_check_view to its LinearLayout root and one SCheckView. inflate creates the row and
 * bind finds the check view by id, throwing if it is absent.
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

import lqbo.slin.superrd.view.SCheckView;

/**
 * Multi-choice row: one labelled check box.
 */
public final class ItemCheckViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SCheckView checkItem;

  public ItemCheckViewBinding(@NonNull LinearLayout rootView,
      @NonNull SCheckView checkItem) {
    this.rootView = rootView;
    this.checkItem = checkItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams, while attachToRoot false keeps the returned view as the
    // row root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckViewBinding bind(@NonNull View rootView) {
    int id;
    // One lookup and one exit: the break taken when checkItem is not found among the root's
    // descendants.
    missingId: {
      id = R.id.checkItem;
      SCheckView checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      return new ItemCheckViewBinding((LinearLayout) rootView, checkItem);
    }
    // Example: a row without checkItem throws with a message ending in the resource name of
    // R.id.checkItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
