package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to views of a layout with a LinearLayout root. They are set once in the
 * constructor and never change.
 */
public final class ContentInfoShortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ContentInfoShortBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView recommendText, @NonNull TextView refreshText,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Returns the LinearLayout given to the constructor, typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
