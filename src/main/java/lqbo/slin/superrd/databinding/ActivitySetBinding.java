package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

/**
 * Book settings screen.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemAdaptEn;

  @NonNull
  public final RelativeLayout itemAlNext;

  @NonNull
  public final LinearLayout itemBookSort;

  @NonNull
  public final RelativeLayout itemCleanCache;

  @NonNull
  public final RelativeLayout itemLogPress;

  @NonNull
  public final RelativeLayout itemReplace;

  @NonNull
  public final RelativeLayout itemScreen;

  @NonNull
  public final RelativeLayout itemSecret;

  @NonNull
  public final RelativeLayout itemStatus;

  @NonNull
  public final RelativeLayout itemVolume;

  @NonNull
  public final RelativeLayout itemVoumeTurn;

  @NonNull
  public final LinearLayout llViewItems;

  @NonNull
  public final AppCompatSpinner scResetScreen;

  @NonNull
  public final ScrollView scrollItems;

  @NonNull
  public final SwitchCompat switchAlNext;

  @NonNull
  public final SwitchCompat switchEnAdapter;

  @NonNull
  public final SwitchCompat switchLongPress;

  @NonNull
  public final SwitchCompat switchShwoSb;

  @NonNull
  public final SwitchCompat switchVolume;

  @NonNull
  public final SwitchCompat switchVolumePage;

  @NonNull
  public final TextView tvBookSort;

  public ActivitySetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemAdaptEn,
      @NonNull RelativeLayout itemAlNext,
      @NonNull LinearLayout itemBookSort,
      @NonNull RelativeLayout itemCleanCache,
      @NonNull RelativeLayout itemLogPress,
      @NonNull RelativeLayout itemReplace,
      @NonNull RelativeLayout itemScreen,
      @NonNull RelativeLayout itemSecret,
      @NonNull RelativeLayout itemStatus,
      @NonNull RelativeLayout itemVolume,
      @NonNull RelativeLayout itemVoumeTurn,
      @NonNull LinearLayout llViewItems,
      @NonNull AppCompatSpinner scResetScreen,
      @NonNull ScrollView scrollItems,
      @NonNull SwitchCompat switchAlNext,
      @NonNull SwitchCompat switchEnAdapter,
      @NonNull SwitchCompat switchLongPress,
      @NonNull SwitchCompat switchShwoSb,
      @NonNull SwitchCompat switchVolume,
      @NonNull SwitchCompat switchVolumePage,
      @NonNull TextView tvBookSort) {
    this.rootView = rootView;
    this.itemAdaptEn = itemAdaptEn;
    this.itemAlNext = itemAlNext;
    this.itemBookSort = itemBookSort;
    this.itemCleanCache = itemCleanCache;
    this.itemLogPress = itemLogPress;
    this.itemReplace = itemReplace;
    this.itemScreen = itemScreen;
    this.itemSecret = itemSecret;
    this.itemStatus = itemStatus;
    this.itemVolume = itemVolume;
    this.itemVoumeTurn = itemVoumeTurn;
    this.llViewItems = llViewItems;
    this.scResetScreen = scResetScreen;
    this.scrollItems = scrollItems;
    this.switchAlNext = switchAlNext;
    this.switchEnAdapter = switchEnAdapter;
    this.switchLongPress = switchLongPress;
    this.switchShwoSb = switchShwoSb;
    this.switchVolume = switchVolume;
    this.switchVolumePage = switchVolumePage;
    this.tvBookSort = tvBookSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemAdaptEn;
      RelativeLayout itemAdaptEn = ViewBindings.findChildViewById(rootView, id);
      if (itemAdaptEn == null) {
        break missingId;
      }

      id = R.id.itemAlNext;
      RelativeLayout itemAlNext = ViewBindings.findChildViewById(rootView, id);
      if (itemAlNext == null) {
        break missingId;
      }

      id = R.id.itemBookSort;
      LinearLayout itemBookSort = ViewBindings.findChildViewById(rootView, id);
      if (itemBookSort == null) {
        break missingId;
      }

      id = R.id.itemCleanCache;
      RelativeLayout itemCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanCache == null) {
        break missingId;
      }

      id = R.id.itemLogPress;
      RelativeLayout itemLogPress = ViewBindings.findChildViewById(rootView, id);
      if (itemLogPress == null) {
        break missingId;
      }

      id = R.id.itemReplace;
      RelativeLayout itemReplace = ViewBindings.findChildViewById(rootView, id);
      if (itemReplace == null) {
        break missingId;
      }

      id = R.id.itemScreen;
      RelativeLayout itemScreen = ViewBindings.findChildViewById(rootView, id);
      if (itemScreen == null) {
        break missingId;
      }

      id = R.id.itemSecret;
      RelativeLayout itemSecret = ViewBindings.findChildViewById(rootView, id);
      if (itemSecret == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      RelativeLayout itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemVolume;
      RelativeLayout itemVolume = ViewBindings.findChildViewById(rootView, id);
      if (itemVolume == null) {
        break missingId;
      }

      id = R.id.itemVoumeTurn;
      RelativeLayout itemVoumeTurn = ViewBindings.findChildViewById(rootView, id);
      if (itemVoumeTurn == null) {
        break missingId;
      }

      id = R.id.llViewItems;
      LinearLayout llViewItems = ViewBindings.findChildViewById(rootView, id);
      if (llViewItems == null) {
        break missingId;
      }

      id = R.id.sc_reset_screen;
      AppCompatSpinner scResetScreen = ViewBindings.findChildViewById(rootView, id);
      if (scResetScreen == null) {
        break missingId;
      }

      id = R.id.scrollItems;
      ScrollView scrollItems = ViewBindings.findChildViewById(rootView, id);
      if (scrollItems == null) {
        break missingId;
      }

      id = R.id.switch_al_next;
      SwitchCompat switchAlNext = ViewBindings.findChildViewById(rootView, id);
      if (switchAlNext == null) {
        break missingId;
      }

      id = R.id.switchEnAdapter;
      SwitchCompat switchEnAdapter = ViewBindings.findChildViewById(rootView, id);
      if (switchEnAdapter == null) {
        break missingId;
      }

      id = R.id.switch_long_press;
      SwitchCompat switchLongPress = ViewBindings.findChildViewById(rootView, id);
      if (switchLongPress == null) {
        break missingId;
      }

      id = R.id.switch_shwo_sb;
      SwitchCompat switchShwoSb = ViewBindings.findChildViewById(rootView, id);
      if (switchShwoSb == null) {
        break missingId;
      }

      id = R.id.switch_volume;
      SwitchCompat switchVolume = ViewBindings.findChildViewById(rootView, id);
      if (switchVolume == null) {
        break missingId;
      }

      id = R.id.switchVolumePage;
      SwitchCompat switchVolumePage = ViewBindings.findChildViewById(rootView, id);
      if (switchVolumePage == null) {
        break missingId;
      }

      id = R.id.tv_book_sort;
      TextView tvBookSort = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSort == null) {
        break missingId;
      }

      return new ActivitySetBinding((LinearLayout) rootView, itemAdaptEn, itemAlNext, itemBookSort, itemCleanCache, itemLogPress, itemReplace, itemScreen, itemSecret, itemStatus, itemVolume, itemVoumeTurn, llViewItems, scResetScreen, scrollItems, switchAlNext, switchEnAdapter, switchLongPress, switchShwoSb, switchVolume, switchVolumePage, tvBookSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
