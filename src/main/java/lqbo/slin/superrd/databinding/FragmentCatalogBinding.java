/*
 * Binds fragment_catalog under a RelativeLayout root. bind finds four children by id in order and
 * builds the binding, which exposes the FloatingActionButton and the ListView as fields. Both
 * inflate overloads go through bind, so a layout lacking any of the four ids fails with a
 * NullPointerException naming it.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.superreader.lqswre.R;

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

  @Override
  @NonNull
  public View getRoot() {
    // Returned as View, although the field itself is typed RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, while parent only shapes its
    // LayoutParams. A null parent is allowed unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Order is fab, loading, listView, loadingProgress. Each search looks below the root only, and
    // id is set first so a break reports the current view.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new FragmentCatalogBinding((RelativeLayout) rootView, fab, loading, listView, loadingProgress);
    }
    // Example: if loadingProgress is missing, the first three lookups succeed and the message
    // carries the resource name of R.id.loadingProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
