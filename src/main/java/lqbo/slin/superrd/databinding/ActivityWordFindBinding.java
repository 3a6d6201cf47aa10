/*
 * Binds the keyword search screen from activity_word_find, exposing the LinearLayout root and five
 * child views. inflate creates the tree without a parent, and bind fetches each child through
 * SettingReadBinding.find, so a missing ID ends in a NullPointerException that names it.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.superreader.lqswre.R;

/**
 * Binding of activity_word_find: keyword box, search/stop button, state line and the results per chapter.
 */
public final class ActivityWordFindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final EditText searchEdit;
  @NonNull
  public final TextView tvSearch;
  @NonNull
  public final ProgressBar pbSearch;
  @NonNull
  public final TextView tvResultCount;
  @NonNull
  public final RecyclerView listResult;

  public ActivityWordFindBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit, @NonNull TextView tvSearch, @NonNull ProgressBar pbSearch, @NonNull TextView tvResultCount, @NonNull RecyclerView listResult) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.tvSearch = tvSearch;
    this.pbSearch = pbSearch;
    this.tvResultCount = tvResultCount;
    this.listResult = listResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordFindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container and the tree is not
    // attached anywhere.
    return bind(inflater.inflate(R.layout.activity_word_find, null, false));
  }

  @NonNull
  public static ActivityWordFindBinding bind(@NonNull View root) {
    // Arguments are evaluated left to right, so when several views are missing, the one earliest
    // in this list is reported. Each found view is cast to its parameter's type at this call.
    return new ActivityWordFindBinding((LinearLayout) root, SettingReadBinding.find(root, R.id.searchEdit), SettingReadBinding.find(root, R.id.tvSearch), SettingReadBinding.find(root, R.id.pbSearch), SettingReadBinding.find(root, R.id.tvResultCount), SettingReadBinding.find(root, R.id.listResult));
  }
}
