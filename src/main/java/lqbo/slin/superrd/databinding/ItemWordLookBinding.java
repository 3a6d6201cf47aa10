/*
 * Inflates item_word_look and binds its LinearLayout root, a chapter TextView and a nested
 * RecyclerView. Each child is fetched by id through SettingReadBinding.find.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.superreader.lqswre.R;

/**
 * Binding of item_word_look: one chapter of search results with its hits.
 */
public final class ItemWordLookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TextView tvChapterTitle;
  @NonNull
  public final RecyclerView listFindTwo;

  public ItemWordLookBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChapterTitle, @NonNull RecyclerView listFindTwo) {
    this.rootView = rootView;
    this.tvChapterTitle = tvChapterTitle;
    this.listFindTwo = listFindTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns this item's root rather than parent, and bind
    // casts that root. Attaching is a separate step and needs a parent.
    View root = inflater.inflate(R.layout.item_word_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordLookBinding bind(@NonNull View root) {
    // Argument order matters: the first find fills the TextView and the second the RecyclerView.
    // Swapping the ids would fail with ClassCastException.
    return new ItemWordLookBinding((LinearLayout) root, SettingReadBinding.find(root, R.id.tvChapterTitle), SettingReadBinding.find(root, R.id.listFindTwo));
  }
}
