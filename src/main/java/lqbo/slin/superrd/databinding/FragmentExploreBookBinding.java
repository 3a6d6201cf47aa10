/*
 * Binds fragment_explore_book: a RecyclerView and two TextViews under a LinearLayout root. inflate
 * creates the views and bind looks up the three children by id. bind returns the binding when all
 * exist and otherwise throws a NullPointerException that names the first absent one.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

/**
 * Folder browser: the path label, the up control and the file list.
 */
public final class FragmentExploreBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listExploreBooks;

  @NonNull
  public final TextView tvExplorePath;

  @NonNull
  public final TextView tvExplorePre;

  public FragmentExploreBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listExploreBooks,
      @NonNull TextView tvExplorePath,
      @NonNull TextView tvExplorePre) {
    this.rootView = rootView;
    this.listExploreBooks = listExploreBooks;
    this.tvExplorePath = tvExplorePath;
    this.tvExplorePre = tvExplorePre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no LayoutParams until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the inflated root rather than parent, and
    // that root is what bind casts. Attaching is done afterwards only if requested, and it
    // requires a parent.
    View root = inflater.inflate(R.layout.fragment_explore_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBookBinding bind(@NonNull View rootView) {
    int id;
    // Search order is listExploreBooks, tvExplorePath, tvExplorePre. id tracks the view being
    // searched, so on a break it names that view.
    missingId: {
      id = R.id.listExploreBooks;
      RecyclerView listExploreBooks = ViewBindings.findChildViewById(rootView, id);
      if (listExploreBooks == null) {
        break missingId;
      }

      id = R.id.tvExplorePath;
      TextView tvExplorePath = ViewBindings.findChildViewById(rootView, id);
      if (tvExplorePath == null) {
        break missingId;
      }

      id = R.id.tvExplorePre;
      TextView tvExplorePre = ViewBindings.findChildViewById(rootView, id);
      if (tvExplorePre == null) {
        break missingId;
      }

      return new FragmentExploreBookBinding((LinearLayout) rootView, listExploreBooks, tvExplorePath, tvExplorePre);
    }
    // Example: a tree without tvExplorePre passes two checks and throws with the full resource
    // name of R.id.tvExplorePre in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
