/*
 * Binds fragment_mark under a RelativeLayout root. bind finds three children by id (emptyLayout,
 * listView and markLayout) and builds the binding, which exposes emptyLayout and listView as
 * fields. A missing child stops binding with a NullPointerException naming it.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

public final class FragmentMarkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ListView listView;

  public FragmentMarkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ListView listView,
      @NonNull RelativeLayout markLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returned as View, while the field is a RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not parent, and bind relies
    // on that root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkBinding bind(@NonNull View rootView) {
    int id;
    // Checks run emptyLayout, listView, markLayout in that order, each searching below the root
    // only. id is set first, so a break names the view that failed.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.markLayout;
      RelativeLayout markLayout = ViewBindings.findChildViewById(rootView, id);
      if (markLayout == null) {
        break missingId;
      }
      return new FragmentMarkBinding((RelativeLayout) rootView, emptyLayout, listView, markLayout);
    }
    // Example: with markLayout absent, the first two lookups pass and the message ends with the
    // resource name of R.id.markLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
