package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lqbo.slin.superrd.view.SCheckView;

/**
 * Holds a RelativeLayout root with import and delete buttons, an SCheckView, a bottom bar, and
 * sort and view images. It also holds a RecyclerView inside a SmartRefreshLayout field and a title
 * text view.
 */
public final class FragmentSelfBooksBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Button importButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final SCheckView checkView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final ImageView viewImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The fields are final, so the recyclerView and refreshLayout references stay fixed for the
   * whole life of the binding.
   */
  public FragmentSelfBooksBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull Button importButton, @NonNull Button deleteButton, @NonNull SCheckView checkView,
      @NonNull RelativeLayout bottomBar, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView sortImage, @NonNull ImageView viewImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout selfLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.importButton = importButton;
    this.deleteButton = deleteButton;
    this.checkView = checkView;
    this.bottomBar = bottomBar;
    this.emptyLayout = emptyLayout;
    this.sortImage = sortImage;
    this.viewImage = viewImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  /**
   * Returns the RelativeLayout root, not bottomBar or refreshLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
