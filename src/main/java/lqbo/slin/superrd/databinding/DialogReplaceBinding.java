/*
 * Binds dialog_replace: three EditTexts, a CheckBox and three TextViews under a LinearLayout root.
 * Both inflate overloads delegate to bind, which looks up each of the seven children by id in a
 * fixed order. bind constructs the binding only when all are present. The first absent child ends
 * the lookup with a NullPointerException whose message names it.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

/**
 * Replace-rule editor: summary, pattern, replacement, regex switch, books it applies to, cancel and save.
 */
public final class DialogReplaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSummary;

  @NonNull
  public final EditText etRegex;

  @NonNull
  public final EditText etReplacement;

  @NonNull
  public final CheckBox cbRegex;

  @NonNull
  public final TextView tvUseTo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Arguments are stored in the order given, and bind passes them in the same order as its
   * lookups. Adding a view therefore means updating the field, this constructor and that call
   * together.
   */
  public DialogReplaceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSummary,
      @NonNull EditText etRegex,
      @NonNull EditText etReplacement,
      @NonNull CheckBox cbRegex,
      @NonNull TextView tvUseTo,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etSummary = etSummary;
    this.etRegex = etRegex;
    this.etReplacement = etReplacement;
    this.cbRegex = cbRegex;
    this.tvUseTo = tvUseTo;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no LayoutParams for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the layout's own root rather than
    // parent, which bind needs to cast to LinearLayout. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order: etSummary, etRegex, etReplacement, cbRegex, tvUseTo, tvCancel, tvConfirm. id
    // is updated before every search, so it always names the view whose check broke out.
    missingId: {
      id = R.id.etSummary;
      EditText etSummary = ViewBindings.findChildViewById(rootView, id);
      if (etSummary == null) {
        break missingId;
      }

      id = R.id.etRegex;
      EditText etRegex = ViewBindings.findChildViewById(rootView, id);
      if (etRegex == null) {
        break missingId;
      }

      id = R.id.etReplacement;
      EditText etReplacement = ViewBindings.findChildViewById(rootView, id);
      if (etReplacement == null) {
        break missingId;
      }

      id = R.id.cbRegex;
      CheckBox cbRegex = ViewBindings.findChildViewById(rootView, id);
      if (cbRegex == null) {
        break missingId;
      }

      id = R.id.tvUseTo;
      TextView tvUseTo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTo == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogReplaceBinding((LinearLayout) rootView, etSummary, etRegex, etReplacement, cbRegex, tvUseTo, tvCancel, tvConfirm);
    }
    // Example: a layout with the three EditTexts but no cbRegex reaches the fourth check and
    // breaks with id set to R.id.cbRegex. The thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
