/*
 * Binds dialog_conform3 to five TextViews under a LinearLayout root. inflate creates the tree,
 * bind finds each required child by id in a fixed order, and the constructor stores them as final
 * fields. A child that cannot be found ends binding with a NullPointerException carrying that
 * view's resource name.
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
 * Three-button dialog: title, message, cancel, second action and first action.
 */
public final class DialogConform3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnNeutral;

  @NonNull
  public final TextView btnCommit;

  public DialogConform3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvContent,
      @NonNull TextView btnCancel,
      @NonNull TextView btnNeutral,
      @NonNull TextView btnCommit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.btnCancel = btnCancel;
    this.btnNeutral = btnNeutral;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConform3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container, and
    // attachToParent false keeps addView from being reached with that null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConform3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends its LayoutParams type to the inflated root, while attaching stays manual.
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_conform3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConform3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvTitle, tvContent, btnCancel, btnNeutral, btnCommit. id is assigned before each
    // search, so a break leaves it on the first view not found.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNeutral;
      TextView btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      return new DialogConform3Binding((LinearLayout) rootView, tvTitle, tvContent, btnCancel, btnNeutral, btnCommit);
    }
    // Example: a layout lacking btnNeutral passes the first three checks and breaks with id equal
    // to R.id.btnNeutral. The method then throws with a message built from that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
