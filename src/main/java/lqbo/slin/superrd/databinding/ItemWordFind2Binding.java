/*
 * Inflates item_word_find2 and binds its LinearLayout root and one TextView, fetched through
 * SettingReadBinding.find.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.superreader.lqswre.R;

/**
 * Binding of item_word_find2: one search hit with its context.
 */
public final class ItemWordFind2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TextView tvFindText;

  public ItemWordFind2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvFindText) {
    this.rootView = rootView;
    this.tvFindText = tvFindText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordFind2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the row root for bind. addView runs only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_word_find2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordFind2Binding bind(@NonNull View root) {
    // The find result is typed to TextView by the constructor parameter. A view of another type
    // under tvFindText, or a root that is not a LinearLayout, throws ClassCastException.
    return new ItemWordFind2Binding((LinearLayout) root, SettingReadBinding.find(root, R.id.tvFindText));
  }
}
