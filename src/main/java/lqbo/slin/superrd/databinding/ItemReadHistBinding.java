/*
 * Binds item_read_hist: two ImageViews and three TextViews under a LinearLayout root. Both inflate
 * overloads lead to bind, which looks up the five children by id in a fixed order. bind constructs
 * the binding when all exist and otherwise throws a NullPointerException that names the first
 * absent child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

/**
 * One reading-history row.
 */
public final class ItemReadHistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvReadTime;

  @NonNull
  public final ImageView ivMore;

  public ItemReadHistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBookCover,
      @NonNull TextView tvBookName,
      @NonNull TextView tvBookAuthor,
      @NonNull TextView tvReadTime,
      @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
    this.tvBookAuthor = tvBookAuthor;
    this.tvReadTime = tvReadTime;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override: returns LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ItemReadHistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row root gets no LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadHistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the row root because attachToRoot is false, and parent shapes only its LayoutParams.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_read_hist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadHistBinding bind(@NonNull View rootView) {
    int id;
    // Order: ivBookCover, tvBookName, tvBookAuthor, tvReadTime, ivMore. id is assigned before
    // every search, so a break leaves it on the view that failed.
    missingId: {
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvReadTime;
      TextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTime == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      return new ItemReadHistBinding((LinearLayout) rootView, ivBookCover, tvBookName, tvBookAuthor, tvReadTime, ivMore);
    }
    // Example: a row missing tvReadTime passes three lookups and breaks with id equal to
    // R.id.tvReadTime. It then throws with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
