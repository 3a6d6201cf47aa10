/*
 * Inflates item_group and, in the same method, finds two AppCompatImageViews and an
 * AppCompatTextView by id before building the binding around the RelativeLayout root. Every
 * instance therefore comes from a fresh inflation. A missing child ends it with a
 * NullPointerException naming the id.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the ivCloseImg id. The field names differ from the ids, so match them by the
   * lookups in inflate.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final AppCompatTextView titleText;

  public ItemGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView moreImage,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.moreImage = moreImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root rather than parent; the lookups below
    // search that root and the final cast needs it.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order: ivCloseImg, ivMoreGroup, tvGroupTitle, each searched below root only.
    missingId: {
      id = R.id.ivCloseImg;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(root, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivMoreGroup;
      AppCompatImageView moreImage = ViewBindings.findChildViewById(root, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemGroupBinding((RelativeLayout) root, closeImage, moreImage, titleText);
    }
    // Example: without ivMoreGroup, the first lookup passes and the message ends with the resource
    // name of R.id.ivMoreGroup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
