/*
 * Binds the bottom bar of the book detail screen: two FrameLayout containers and two TextViews
 * under a LinearLayout root. It can be inflated on its own from content_info_bottom, or bound onto
 * an existing tree, as ActivitySrinfoBinding does with its included section. Either way, bind
 * looks up all four children and refuses to build a binding unless every one is present.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

/**
 * Binding of content_info_bottom: the book detail's shelf and read buttons.
 */
public final class ContentInfoBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemAddToSave;

  @NonNull
  public final FrameLayout itemBeginRead;

  @NonNull
  public final TextView tvAddToBook;

  @NonNull
  public final TextView tvStartRead;

  public ContentInfoBottomBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout itemAddToSave,
      @NonNull FrameLayout itemBeginRead, @NonNull TextView tvAddToBook,
      @NonNull TextView tvStartRead) {
    this.rootView = rootView;
    this.itemAddToSave = itemAddToSave;
    this.itemBeginRead = itemBeginRead;
    this.tvAddToBook = tvAddToBook;
    this.tvStartRead = tvStartRead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root LayoutParams of that parent's type;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.content_info_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInfoBottomBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after the block reports the view that was not found,
    // for example the full resource name of tvStartRead when only that one is absent.
    int id;
    missingId: {
      id = R.id.itemAddToSave;
      FrameLayout itemAddToSave = ViewBindings.findChildViewById(rootView, id);
      if (itemAddToSave == null) {
        break missingId;
      }
      id = R.id.itemBeginRead;
      FrameLayout itemBeginRead = ViewBindings.findChildViewById(rootView, id);
      if (itemBeginRead == null) {
        break missingId;
      }
      id = R.id.tvAddToBook;
      TextView tvAddToBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToBook == null) {
        break missingId;
      }
      id = R.id.tvStartRead;
      TextView tvStartRead = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRead == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ContentInfoBottomBinding((LinearLayout) rootView, itemAddToSave, itemBeginRead,
          tvAddToBook, tvStartRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
