/*
 * Binds a check box and a text view found inside a given view. inflate adds the layout's views to
 * the parent and binds against that parent, so the parent itself becomes the root; bind looks up
 * each child by id and throws if one is absent.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.view.CircleCheckBox;

/**
 * Content of an SCheckView (merged into it): round check box and label.
 */
public final class SrCheckItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CircleCheckBox cbCheck;

  @NonNull
  public final TextView tvCheck;

  public SrCheckItemBinding(@NonNull View rootView,
      @NonNull CircleCheckBox cbCheck,
      @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SrCheckItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent this two-argument inflate attaches the inflated views to it, which is
    // why bind receives parent rather than the return value.
    inflater.inflate(R.layout.sr_check_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SrCheckItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, and cbCheck is checked before tvCheck, so if both are
    // absent the exception names cbCheck.
    missingId: {
      id = R.id.cbCheck;
      CircleCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      return new SrCheckItemBinding(rootView, cbCheck, tvCheck);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
