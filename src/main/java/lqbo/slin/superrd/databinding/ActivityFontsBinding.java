package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.superreader.lqswre.R;

/**
 * Binding of activity_fonts: the font list and its loading bar.
 */
public final class ActivityFontsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final ListView lvFonts;
  @NonNull
  public final ProgressBar pbLoad;

  public ActivityFontsBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvFonts, @NonNull ProgressBar pbLoad) {
    this.rootView = rootView;
    this.lvFonts = lvFonts;
    this.pbLoad = pbLoad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontsBinding bind(@NonNull View root) {
    return new ActivityFontsBinding((RelativeLayout) root, SettingReadBinding.find(root, R.id.lv_fonts), SettingReadBinding.find(root, R.id.pbLoad));
  }
}
