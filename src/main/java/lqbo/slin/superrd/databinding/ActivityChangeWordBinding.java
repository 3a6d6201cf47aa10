package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.view.fast.FastRecycler;

/**
 * Replace-rule screen.
 */
public final class ActivityChangeWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FastRecycler listReplacer;

  public ActivityChangeWordBinding(@NonNull LinearLayout rootView,
      @NonNull FastRecycler listReplacer) {
    this.rootView = rootView;
    this.listReplacer = listReplacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listReplacer;
      FastRecycler listReplacer = ViewBindings.findChildViewById(rootView, id);
      if (listReplacer == null) {
        break missingId;
      }

      return new ActivityChangeWordBinding((LinearLayout) rootView, listReplacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
