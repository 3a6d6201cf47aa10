/*
 * Binds fragment_set: five RelativeLayout rows and a TextView inside a NestedScrollView root.
 * inflate builds the views, and bind looks up the six children by id and constructs the binding.
 * getRoot returns the scroll view typed as NestedScrollView. A child that cannot be found ends
 * binding with a NullPointerException naming it.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

/**
 * Settings tab rows.
 */
public final class FragmentSetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout itemHistory;

  @NonNull
  public final RelativeLayout itemBookSet;

  @NonNull
  public final RelativeLayout itemTheme;

  /**
   * Looked up by its own id, separately from itemTheme, so it is found wherever it sits below the
   * root.
   */
  @NonNull
  public final TextView tvThemeMode;

  @NonNull
  public final RelativeLayout itemAbout;

  @NonNull
  public final RelativeLayout itemContact;

  public FragmentSetBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout itemHistory,
      @NonNull RelativeLayout itemBookSet,
      @NonNull RelativeLayout itemTheme,
      @NonNull TextView tvThemeMode,
      @NonNull RelativeLayout itemAbout,
      @NonNull RelativeLayout itemContact) {
    this.rootView = rootView;
    this.itemHistory = itemHistory;
    this.itemBookSet = itemBookSet;
    this.itemTheme = itemTheme;
    this.tvThemeMode = tvThemeMode;
    this.itemAbout = itemAbout;
    this.itemContact = itemContact;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the root then has no LayoutParams until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the call returns the scroll view itself rather than parent, and bind
    // casts that view. addView runs only when requested and then needs a parent.
    View root = inflater.inflate(R.layout.fragment_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetBinding bind(@NonNull View rootView) {
    int id;
    // Order: itemHistory, itemBookSet, itemTheme, tvThemeMode, itemAbout, itemContact. id is
    // assigned before each search, so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.itemHistory;
      RelativeLayout itemHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemHistory == null) {
        break missingId;
      }

      id = R.id.itemBookSet;
      RelativeLayout itemBookSet = ViewBindings.findChildViewById(rootView, id);
      if (itemBookSet == null) {
        break missingId;
      }

      id = R.id.itemTheme;
      RelativeLayout itemTheme = ViewBindings.findChildViewById(rootView, id);
      if (itemTheme == null) {
        break missingId;
      }

      id = R.id.tvThemeMode;
      TextView tvThemeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeMode == null) {
        break missingId;
      }

      id = R.id.itemAbout;
      RelativeLayout itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.itemContact;
      RelativeLayout itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type throws ClassCastException.
      return new FragmentSetBinding((NestedScrollView) rootView, itemHistory, itemBookSet, itemTheme, tvThemeMode, itemAbout, itemContact);
    }
    // Example: with itemAbout absent, four lookups pass and the message ends with the resource
    // name of R.id.itemAbout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
