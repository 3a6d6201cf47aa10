/*
 * Holds the reading-history screen's views, filled in only through the constructor: the
 * LinearLayout root, itenTopHist with ivShowMore and ivTopRecord, the listHist RecyclerView and
 * the tvAllHist label.
 */
package lqbo.slin.superrd.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Reading-history screen.
 */
public final class ActivityHistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itenTopHist;

  @NonNull
  public final AppCompatImageView ivShowMore;

  @NonNull
  public final ImageView ivTopRecord;

  @NonNull
  public final RecyclerView listHist;

  @NonNull
  public final TextView tvAllHist;

  /**
   * Takes every view already found; no lookup or null check is made here, so the caller supplies
   * all six views, and getRoot returns the root as a LinearLayout.
   */
  public ActivityHistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itenTopHist,
      @NonNull AppCompatImageView ivShowMore,
      @NonNull ImageView ivTopRecord,
      @NonNull RecyclerView listHist,
      @NonNull TextView tvAllHist) {
    this.rootView = rootView;
    this.itenTopHist = itenTopHist;
    this.ivShowMore = ivShowMore;
    this.ivTopRecord = ivTopRecord;
    this.listHist = listHist;
    this.tvAllHist = tvAllHist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
