/*
 * Binds fragment_private_bookcase: four RelativeLayout rows, two SwitchCompats and an options
 * LinearLayout under a LinearLayout root. Both inflate overloads route through bind, which looks
 * up the seven children by id in a fixed order. bind constructs the binding only when every one is
 * found. The first absent child ends binding with a NullPointerException carrying its resource
 * name.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

/**
 * Private bookcase panel: the main switch and the options shown while it is on.
 */
public final class FragmentPrivateBookcaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemPrivate;

  @NonNull
  public final SwitchCompat switchPrivate;

  @NonNull
  public final LinearLayout layoutPrivateOptions;

  @NonNull
  public final RelativeLayout itemHideBooks;

  @NonNull
  public final RelativeLayout itemChangePwd;

  @NonNull
  public final RelativeLayout itemFingerprint;

  @NonNull
  public final SwitchCompat switchFingerprint;

  /**
   * Keeps the arguments in the order bind passes them. A new view needs a field, a parameter here
   * and a lookup in bind, all kept in step.
   */
  public FragmentPrivateBookcaseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemPrivate,
      @NonNull SwitchCompat switchPrivate,
      @NonNull LinearLayout layoutPrivateOptions,
      @NonNull RelativeLayout itemHideBooks,
      @NonNull RelativeLayout itemChangePwd,
      @NonNull RelativeLayout itemFingerprint,
      @NonNull SwitchCompat switchFingerprint) {
    this.rootView = rootView;
    this.itemPrivate = itemPrivate;
    this.switchPrivate = switchPrivate;
    this.layoutPrivateOptions = layoutPrivateOptions;
    this.itemHideBooks = itemHideBooks;
    this.itemChangePwd = itemChangePwd;
    this.itemFingerprint = itemFingerprint;
    this.switchFingerprint = switchFingerprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout so callers can use layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentPrivateBookcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateBookcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the panel's own root rather than parent, and bind
    // then casts that root to LinearLayout. addView runs only when asked and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_private_bookcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateBookcaseBinding bind(@NonNull View rootView) {
    int id;
    // Order: itemPrivate, switchPrivate, layoutPrivateOptions, itemHideBooks, itemChangePwd,
    // itemFingerprint, switchFingerprint. findChildViewById searches below rootView only. id is
    // assigned before each search, so a break leaves it on the view that failed.
    missingId: {
      id = R.id.itemPrivate;
      RelativeLayout itemPrivate = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivate == null) {
        break missingId;
      }

      id = R.id.switchPrivate;
      SwitchCompat switchPrivate = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivate == null) {
        break missingId;
      }

      id = R.id.layoutPrivateOptions;
      LinearLayout layoutPrivateOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivateOptions == null) {
        break missingId;
      }

      id = R.id.itemHideBooks;
      RelativeLayout itemHideBooks = ViewBindings.findChildViewById(rootView, id);
      if (itemHideBooks == null) {
        break missingId;
      }

      id = R.id.itemChangePwd;
      RelativeLayout itemChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (itemChangePwd == null) {
        break missingId;
      }

      id = R.id.itemFingerprint;
      RelativeLayout itemFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (itemFingerprint == null) {
        break missingId;
      }

      id = R.id.switchFingerprint;
      SwitchCompat switchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprint == null) {
        break missingId;
      }

      return new FragmentPrivateBookcaseBinding((LinearLayout) rootView, itemPrivate, switchPrivate, layoutPrivateOptions, itemHideBooks, itemChangePwd, itemFingerprint, switchFingerprint);
    }
    // Example: if itemChangePwd is missing, four lookups succeed and the fifth breaks with id
    // equal to R.id.itemChangePwd. The message then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
