package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root with a RecyclerView and title and description text views. All fields
 * are final.
 */
public final class FragmentExploreBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  public FragmentExploreBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.descText = descText;
  }

  /**
   * Returns the LinearLayout root typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
