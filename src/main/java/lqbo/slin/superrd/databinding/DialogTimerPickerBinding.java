/*
 * Inflates a LinearLayout root holding a NumberPicker and two TextViews. The children are bound
 * through SettingReadBinding.find rather than a labelled missing-id block.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.superreader.lqswre.R;

/**
 * Binding of dialog_timer_picker: the read-aloud sleep timer choice.
 */
public final class DialogTimerPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final NumberPicker timePicker;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvConfirm;

  public DialogTimerPickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker timePicker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.timePicker = timePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so no container supplies LayoutParams to the root.
    return bind(inflater.inflate(R.layout.dialog_timer_picker, null, false));
  }

  @NonNull
  public static DialogTimerPickerBinding bind(@NonNull View root) {
    // Each find result takes the type of the constructor parameter it fills. A view of another
    // type under that id fails with ClassCastException, as does a root that is not a LinearLayout.
    return new DialogTimerPickerBinding((LinearLayout) root, SettingReadBinding.find(root, R.id.timePicker), SettingReadBinding.find(root, R.id.tvCancel), SettingReadBinding.find(root, R.id.tvConfirm));
  }
}
