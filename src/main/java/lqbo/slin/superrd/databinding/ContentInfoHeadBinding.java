/*
 * Binds the header of the book detail screen under a RelativeLayout root, exposing the cover
 * ImageView and the author TextView. inflate creates the tree from content_info_head. bind
 * searches the root's descendants for five IDs in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

/**
 * Binding of content_info_head: the book detail's cover and author.
 */
public final class ContentInfoHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInfoCover;

  @NonNull
  public final TextView tvInfoAuthor;

  public ContentInfoHeadBinding(@NonNull RelativeLayout rootView, @NonNull CardView cover,
      @NonNull ImageView ivInfoCover, @NonNull TextView tvBookFrom,
      @NonNull TextView tvInfoAuthor, @NonNull TextView tvInfoTag) {
    this.rootView = rootView;
    this.ivInfoCover = ivInfoCover;
    this.tvInfoAuthor = tvInfoAuthor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added by hand with addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.content_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInfoHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      // The cover card is looked up before the image inside it, so if the card is absent, the card
      // is the view reported.
      CardView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      id = R.id.ivInfoCover;
      ImageView ivInfoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCover == null) {
        break missingId;
      }
      id = R.id.tvBookFrom;
      TextView tvBookFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvBookFrom == null) {
        break missingId;
      }
      id = R.id.tvInfoAuthor;
      TextView tvInfoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAuthor == null) {
        break missingId;
      }
      id = R.id.tvInfoTag;
      TextView tvInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTag == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown instead of the missing-ID error.
      return new ContentInfoHeadBinding((RelativeLayout) rootView, cover, ivInfoCover, tvBookFrom,
          tvInfoAuthor, tvInfoTag);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, for example one
    // ending in id/tvInfoTag when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
