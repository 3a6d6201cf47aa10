/*
 * Maps the activity_info_edit layout onto typed fields for the book info editor. inflate creates
 * the tree and passes its root to bind, which looks up ten views by id in a fixed order and throws
 * on the first one absent. Four of them, the TextInputLayouts ilBookName, tiCoverDest, tlBkAuthor
 * and tvBkJJ, are only checked for presence and handed to the constructor, which keeps the four
 * edit fields, the cover view and tvCheckCover.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.superreader.lqswre.R;

import lqbo.slin.superrd.view.CoverImageView;

/**
 * Binding of activity_info_edit: the book info editor's fields and cover preview.
 */
public final class ActivityInfoEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etBkAuthor;

  @NonNull
  public final TextInputEditText etBkContent;

  @NonNull
  public final TextInputEditText etBkName;

  @NonNull
  public final TextInputEditText etCoverDest;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final TextView tvCheckCover;

  /**
   * The four TextInputLayout parameters are accepted but no field holds them.
   */
  public ActivityInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etBkAuthor, @NonNull TextInputEditText etBkContent,
      @NonNull TextInputEditText etBkName, @NonNull TextInputEditText etCoverDest,
      @NonNull TextInputLayout ilBookName, @NonNull CoverImageView ivCover,
      @NonNull TextInputLayout tiCoverDest, @NonNull TextInputLayout tlBkAuthor,
      @NonNull TextInputLayout tvBkJJ, @NonNull TextView tvCheckCover) {
    this.rootView = rootView;
    this.etBkAuthor = etBkAuthor;
    this.etBkContent = etBkContent;
    this.etBkName = etBkName;
    this.etCoverDest = etCoverDest;
    this.ivCover = ivCover;
    this.tvCheckCover = tvCheckCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // returning the layout's own root, the view bind expects; attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.activity_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.etBkAuthor;
      TextInputEditText etBkAuthor = ViewBindings.findChildViewById(rootView, id);
      if (etBkAuthor == null) {
        break missingId;
      }
      id = R.id.etBkContent;
      TextInputEditText etBkContent = ViewBindings.findChildViewById(rootView, id);
      if (etBkContent == null) {
        break missingId;
      }
      id = R.id.etBkName;
      TextInputEditText etBkName = ViewBindings.findChildViewById(rootView, id);
      if (etBkName == null) {
        break missingId;
      }
      id = R.id.etCoverDest;
      TextInputEditText etCoverDest = ViewBindings.findChildViewById(rootView, id);
      if (etCoverDest == null) {
        break missingId;
      }
      // A missing ilBookName still fails the bind even though the binding keeps no field for it;
      // the same holds for tiCoverDest, tlBkAuthor and tvBkJJ.
      id = R.id.ilBookName;
      TextInputLayout ilBookName = ViewBindings.findChildViewById(rootView, id);
      if (ilBookName == null) {
        break missingId;
      }
      // The id resource is iv_cover while the field is ivCover.
      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.tiCoverDest;
      TextInputLayout tiCoverDest = ViewBindings.findChildViewById(rootView, id);
      if (tiCoverDest == null) {
        break missingId;
      }
      id = R.id.tlBkAuthor;
      TextInputLayout tlBkAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tlBkAuthor == null) {
        break missingId;
      }
      id = R.id.tvBkJJ;
      TextInputLayout tvBkJJ = ViewBindings.findChildViewById(rootView, id);
      if (tvBkJJ == null) {
        break missingId;
      }
      id = R.id.tvCheckCover;
      TextView tvCheckCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCover == null) {
        break missingId;
      }
      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ActivityInfoEditBinding((LinearLayout) rootView, etBkAuthor, etBkContent, etBkName,
          etCoverDest, ilBookName, ivCover, tiCoverDest, tlBkAuthor, tvBkJJ, tvCheckCover);
    }
    // getResourceName gives the full resource name of the missing id, in package:type/entry form,
    // which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
