package lqbo.slin.superrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lqbo.slin.superrd.view.RefreshingLayout;

/**
 * rootView and fileRefreshLayout share the RefreshingLayout type and may be the same object. The
 * constructor stores each one exactly as given.
 */
public final class FragmentFastFileBinding implements ViewBinding {
  @NonNull
  public final RefreshingLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshingLayout fileRefreshLayout;

  public FragmentFastFileBinding(@NonNull RefreshingLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull RefreshingLayout fileRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.fileRefreshLayout = fileRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
