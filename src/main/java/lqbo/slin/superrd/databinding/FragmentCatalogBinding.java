package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds a RelativeLayout root, a FloatingActionButton and a ListView as final fields.
 */
public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView listView;

  public FragmentCatalogBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull RelativeLayout loading, @NonNull ListView listView,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.fab = fab;
    this.listView = listView;
  }

  /**
   * Returns the RelativeLayout root typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
