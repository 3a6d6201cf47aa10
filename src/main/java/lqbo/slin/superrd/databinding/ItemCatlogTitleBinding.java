/*
 * Inflates item_catlog_title and binds its LinearLayout root, a TextView and a plain View, both
 * children found by id. A missing child ends binding with a NullPointerException naming it.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

/**
 * Binding of item_catlog_title: one chapter or bookmark row of the catalog.
 */
public final class ItemCatlogTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCharName;

  /**
   * Typed as plain View, so any view class under the viewLine id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  public ItemCatlogTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCharName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCharName = tvCharName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatlogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatlogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated row root, not parent. addView then runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_catlog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatlogTitleBinding bind(@NonNull View rootView) {
    int id;
    // tvCharName is searched first, then viewLine. id is set before each, so the break reports the
    // one just searched.
    missingId: {
      id = R.id.tvCharName;
      TextView tvCharName = ViewBindings.findChildViewById(rootView, id);
      if (tvCharName == null) {
        break missingId;
      }
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }
      return new ItemCatlogTitleBinding((LinearLayout) rootView, tvCharName, viewLine);
    }
    // Example: if viewLine is absent, id holds R.id.viewLine and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
