/*
 * Binds fragment_fast_file, whose root is a RefreshingLayout holding a RecyclerView. bind looks up
 * the list by id and throws a NullPointerException naming it if absent.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.view.RefreshingLayout;

/**
 * Quick-scan tab: the state layout (also the root) around the file list.
 */
public final class FragmentFastFileBinding implements ViewBinding {
  @NonNull
  public final RefreshingLayout rootView;

  @NonNull
  public final RecyclerView listFastBooks;

  /**
   * Holds the same object as rootView; the two names refer to one view.
   */
  @NonNull
  public final RefreshingLayout refreshLayout;

  public FragmentFastFileBinding(@NonNull RefreshingLayout rootView,
      @NonNull RecyclerView listFastBooks,
      @NonNull RefreshingLayout refreshLayout) {
    this.rootView = rootView;
    this.listFastBooks = listFastBooks;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RefreshingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate returns the layout root here because attachToRoot is false. parent only supplies
    // LayoutParams, and attaching with a null parent fails.
    View root = inflater.inflate(R.layout.fragment_fast_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastFileBinding bind(@NonNull View rootView) {
    int id;
    // Only listFastBooks is searched. findChildViewById looks below the root, so the root layout
    // cannot be found by its own id and is taken from rootView instead.
    missingId: {
      id = R.id.listFastBooks;
      RecyclerView listFastBooks = ViewBindings.findChildViewById(rootView, id);
      if (listFastBooks == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as refreshLayout, and both casts need
      // the root to be a RefreshingLayout.
      return new FragmentFastFileBinding((RefreshingLayout) rootView, listFastBooks, (RefreshingLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
