package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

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

  @NonNull
  public static ActivityHistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itenTopHist;
      RelativeLayout itenTopHist = ViewBindings.findChildViewById(rootView, id);
      if (itenTopHist == null) {
        break missingId;
      }

      id = R.id.ivShowMore;
      AppCompatImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.ivTopRecord;
      ImageView ivTopRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRecord == null) {
        break missingId;
      }

      id = R.id.listHist;
      RecyclerView listHist = ViewBindings.findChildViewById(rootView, id);
      if (listHist == null) {
        break missingId;
      }

      id = R.id.tvAllHist;
      TextView tvAllHist = ViewBindings.findChildViewById(rootView, id);
      if (tvAllHist == null) {
        break missingId;
      }

      return new ActivityHistBinding((LinearLayout) rootView, itenTopHist, ivShowMore, ivTopRecord, listHist, tvAllHist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
