/*
 * Binds dialog_google: a RatingBar and two TextViews under a LinearLayout root. inflate produces
 * the tree and hands it to bind, which finds the three children by id and builds the instance. If
 * a child cannot be found, bind throws a NullPointerException naming the first one missing.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

/**
 * Rating dialog: stars, later and submit.
 */
public final class DialogGoogleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RatingBar rateView;

  @NonNull
  public final TextView tvRateLater;

  @NonNull
  public final TextView tvRateSubmit;

  public DialogGoogleBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar rateView,
      @NonNull TextView tvRateLater,
      @NonNull TextView tvRateSubmit) {
    this.rootView = rootView;
    this.rateView = rateView;
    this.tvRateLater = tvRateLater;
    this.tvRateSubmit = tvRateSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is given to the inflater for layout params only, and inflate returns the layout root
    // because attachToRoot is false. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoogleBinding bind(@NonNull View rootView) {
    int id;
    // Checks run rateView, tvRateLater, tvRateSubmit, and id is set before each so a break reports
    // the one just searched. The root itself is never matched, since findChildViewById looks only
    // among its descendants.
    missingId: {
      id = R.id.rateView;
      RatingBar rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.tvRateLater;
      TextView tvRateLater = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLater == null) {
        break missingId;
      }

      id = R.id.tvRateSubmit;
      TextView tvRateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvRateSubmit == null) {
        break missingId;
      }

      return new DialogGoogleBinding((LinearLayout) rootView, rateView, tvRateLater, tvRateSubmit);
    }
    // Example: if tvRateSubmit is missing, the first two lookups pass and the message carries the
    // resource name of R.id.tvRateSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
