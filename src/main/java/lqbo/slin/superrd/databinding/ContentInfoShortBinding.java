/*
 * Binds the content_info_short layout to typed fields. Both inflate overloads build the view tree
 * and end in bind, which looks up the required children by id and hands them to the constructor.
 * The instance then exposes the LinearLayout root, a RecyclerView and two TextViews as final
 * fields. bind is the single place where lookup happens, so a missing child always surfaces there
 * as a NullPointerException naming that id.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

public final class ContentInfoShortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCatlogInfo;

  @NonNull
  public final TextView tvInfoCatlogMore;

  @NonNull
  public final TextView tvInfoDesc;

  public ContentInfoShortBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCatlog, @NonNull RecyclerView rvCatlogInfo,
      @NonNull TextView tvBookDetail, @NonNull TextView tvInfoCatlog,
      @NonNull TextView tvInfoCatlogMore, @NonNull TextView tvInfoDesc) {
    this.rootView = rootView;
    this.rvCatlogInfo = rvCatlogInfo;
    this.tvInfoCatlogMore = tvInfoCatlogMore;
    this.tvInfoDesc = tvInfoDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInfoShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInfoShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the layout's root
    // attributes. With attachToRoot false the call returns the inflated root rather than parent,
    // which is what bind must cast. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.content_info_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInfoShortBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this labelled block id holds
    // the first view that was not found. ViewBindings.findChildViewById searches only below
    // rootView, never rootView itself.
    missingId: {
      id = R.id.rlCatlog;
      RelativeLayout rlCatlog = ViewBindings.findChildViewById(rootView, id);
      if (rlCatlog == null) {
        break missingId;
      }
      id = R.id.rvCatlogInfo;
      RecyclerView rvCatlogInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvCatlogInfo == null) {
        break missingId;
      }
      id = R.id.tvBookDetail;
      TextView tvBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetail == null) {
        break missingId;
      }
      id = R.id.tvInfoCatlog;
      TextView tvInfoCatlog = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCatlog == null) {
        break missingId;
      }
      id = R.id.tvInfoCatlogMore;
      TextView tvInfoCatlogMore = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCatlogMore == null) {
        break missingId;
      }
      id = R.id.tvInfoDesc;
      TextView tvInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDesc == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ContentInfoShortBinding((LinearLayout) rootView, rlCatlog, rvCatlogInfo,
          tvBookDetail, tvInfoCatlog, tvInfoCatlogMore, tvInfoDesc);
    }
    // Reached only through a break. Example: if tvInfoCatlogMore is absent, the first four checks
    // pass, id is R.id.tvInfoCatlogMore, and the message ends with its full package:id/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
