/*
 * Binds item_book_file: an ImageView, two TextViews and an SCheckView under a LinearLayout root.
 * Each inflate overload ends in bind, which finds the four children by id in order. bind either
 * builds the binding or throws a NullPointerException naming the absent child.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.view.SCheckView;

/**
 * One file row: icon, name, size line and check box.
 */
public final class ItemBookFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final SCheckView checkFile;

  public ItemBookFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFileIcon,
      @NonNull TextView tvFileName,
      @NonNull TextView tvFileInfo,
      @NonNull SCheckView checkFile) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.tvFileName = tvFileName;
    this.tvFileInfo = tvFileInfo;
    this.checkFile = checkFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row LayoutParams of the parent's type while
    // returning the row root itself for bind. addView follows only when attachToParent is true,
    // and only a non-null parent makes that call possible.
    View root = inflater.inflate(R.layout.item_book_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivFileIcon, tvFileName, tvFileInfo, checkFile. Each searches below the root
    // only, and id is set beforehand so a break names it.
    missingId: {
      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileInfo;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.checkFile;
      SCheckView checkFile = ViewBindings.findChildViewById(rootView, id);
      if (checkFile == null) {
        break missingId;
      }

      return new ItemBookFileBinding((LinearLayout) rootView, ivFileIcon, tvFileName, tvFileInfo, checkFile);
    }
    // Example: a row layout without tvFileInfo passes two checks and throws with the resource name
    // of R.id.tvFileInfo in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
