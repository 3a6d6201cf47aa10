/*
 * Binds layout_dialogx_bottom_material, whose RelativeLayout root is also exposed as boxRoot. bind
 * looks up six children by id in order: bkg, the title, the scroll view, the two LinearLayout
 * boxes and the negative button. It constructs the binding only when all are found, and otherwise
 * throws a NullPointerException naming the first absent one.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.dialogx.util.views.BottomDialogScrollView;
import lqbo.slin.superrd.dialogx.util.views.RoundView;

/**
 * Bottom dialog: backdrop (box_root), sheet (bkg) with title, scrolling custom box, list box and cancel.
 */
public final class LayoutDialogxBottomMaterialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView; bind supplies the root for both fields.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final RoundView bkg;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final BottomDialogScrollView scrollView;

  @NonNull
  public final LinearLayout boxCustom;

  @NonNull
  public final LinearLayout boxList;

  @NonNull
  public final TextView btnSelectNegative;

  /**
   * In practice this receives the root twice, because bind passes it both as rootView and as
   * boxRoot.
   */
  public LayoutDialogxBottomMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxRoot,
      @NonNull RoundView bkg,
      @NonNull TextView txtDialogTitle,
      @NonNull BottomDialogScrollView scrollView,
      @NonNull LinearLayout boxCustom,
      @NonNull LinearLayout boxList,
      @NonNull TextView btnSelectNegative) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.bkg = bkg;
    this.txtDialogTitle = txtDialogTitle;
    this.scrollView = scrollView;
    this.boxCustom = boxCustom;
    this.boxList = boxList;
    this.btnSelectNegative = btnSelectNegative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogxBottomMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogxBottomMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, not parent, so bind receives
    // the root it must search and cast. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialogx_bottom_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogxBottomMaterialBinding bind(@NonNull View rootView) {
    int id;
    // boxRoot is not looked up: findChildViewById searches only below rootView, so the root cannot
    // be found by its own id and is taken directly. Order of checks: bkg, txt_dialog_title,
    // scrollView, box_custom, box_list, btn_selectNegative.
    missingId: {
      id = R.id.bkg;
      RoundView bkg = ViewBindings.findChildViewById(rootView, id);
      if (bkg == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      BottomDialogScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.box_custom;
      LinearLayout boxCustom = ViewBindings.findChildViewById(rootView, id);
      if (boxCustom == null) {
        break missingId;
      }

      id = R.id.box_list;
      LinearLayout boxList = ViewBindings.findChildViewById(rootView, id);
      if (boxList == null) {
        break missingId;
      }

      id = R.id.btn_selectNegative;
      TextView btnSelectNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectNegative == null) {
        break missingId;
      }

      // Both casts need the root to be a RelativeLayout; otherwise ClassCastException is thrown.
      return new LayoutDialogxBottomMaterialBinding((RelativeLayout) rootView, (RelativeLayout) rootView, bkg, txtDialogTitle, scrollView, boxCustom, boxList, btnSelectNegative);
    }
    // Example: with box_list absent, four lookups pass, id becomes R.id.box_list, and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
