/*
 * Binds the book detail screen: a RelativeLayout root holding an app bar, a progress bar, a
 * toolbar with its collapsing layout, and three included sections, each wrapped in its own
 * binding. inflate builds the tree from activity_srinfo and passes it to bind, which looks up each
 * required child and fails fast if one is absent. The included sections are then bound by their
 * own classes and reached through infoBottomItem, infoContentItem and infoHeadItem.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.superreader.lqswre.R;

/**
 * Binding of activity_srinfo: the book detail's header, content and bottom bar.
 */
public final class ActivitySrinfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ContentInfoBottomBinding infoBottomItem;

  @NonNull
  public final ContentInfoShortBinding infoContentItem;

  @NonNull
  public final ContentInfoHeadBinding infoHeadItem;

  public ActivitySrinfoBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ContentInfoBottomBinding infoBottomItem,
      @NonNull ContentInfoShortBinding infoContentItem,
      @NonNull ContentInfoHeadBinding infoHeadItem, @NonNull ProgressBar pbLoad,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.infoBottomItem = infoBottomItem;
    this.infoContentItem = infoContentItem;
    this.infoHeadItem = infoHeadItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySrinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySrinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams for it;
    // attaching happens separately below, so attachToParent true requires a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_srinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySrinfoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so when a lookup fails and the block is left, the thrown
    // message names that exact view.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Lookups run in this order and stop at the first absent view; findChildViewById searches
      // the root's descendants, not the root itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.infoBottomItem;
      View infoBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomItem == null) {
        break missingId;
      }
      id = R.id.infoContentItem;
      View infoContentItem = ViewBindings.findChildViewById(rootView, id);
      if (infoContentItem == null) {
        break missingId;
      }
      id = R.id.infoHeadItem;
      View infoHeadItem = ViewBindings.findChildViewById(rootView, id);
      if (infoHeadItem == null) {
        break missingId;
      }
      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Each nested bind may throw for a view missing inside its own section. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivitySrinfoBinding((RelativeLayout) rootView, appBar,
          ContentInfoBottomBinding.bind(infoBottomItem), ContentInfoShortBinding.bind(infoContentItem),
          ContentInfoHeadBinding.bind(infoHeadItem), pbLoad, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
