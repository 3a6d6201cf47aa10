/*
 * Binds the activity_read layout to typed fields for the reading screen. inflate creates the tree
 * under an optional parent and passes its root to bind, which looks up 25 child views by id in a
 * fixed order, from pageView through autoSetting, stopping with a NullPointerException that names
 * the first id not found. When all are present they go, with the root cast to FrameLayout, to the
 * constructor, which stores all 26 references in public final fields. The root field is
 * rootLayout, not rootView as in the other bindings here.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.pagesetting.AutoSetting;
import lqbo.slin.superrd.pagesetting.BgCustomSetting;
import lqbo.slin.superrd.pagesetting.FontCustomSetting;
import lqbo.slin.superrd.pagesetting.LightSetting;
import lqbo.slin.superrd.pagesetting.PageStyleSetting;
import lqbo.slin.superrd.view.page.PageView;

/**
 * Reading screen: the page view, selection handles, top and bottom menus and the setting panels.
 */
public final class ActivityReadBinding implements ViewBinding {
  /**
   * The FrameLayout root that getRoot returns and that bind receives as rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * pageView is the first view bind looks for, so a layout lacking it reports that id before any
   * other.
   */
  @NonNull
  public final PageView pageView;

  @NonNull
  public final ImageView handleView;

  @NonNull
  public final ImageView handleRight;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout topMenu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvAddMark;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView chapterProgress;

  @NonNull
  public final TextView tvPreChapter;

  @NonNull
  public final SeekBar chapterSeek;

  @NonNull
  public final TextView tvNextChapter;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvReadAloud;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvNightMode;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final PageStyleSetting pageStyleSetting;

  @NonNull
  public final LightSetting lightSetting;

  @NonNull
  public final FontCustomSetting fontCustomSetting;

  @NonNull
  public final BgCustomSetting bgCustomSetting;

  @NonNull
  public final AutoSetting autoSetting;

  /**
   * Takes all 26 views positionally; twelve of them are TextViews, so swapping two at a call still
   * compiles and only shows at runtime.
   */
  public ActivityReadBinding(@NonNull FrameLayout rootLayout,
      @NonNull PageView pageView,
      @NonNull ImageView handleView,
      @NonNull ImageView handleRight,
      @NonNull ProgressBar loadingView,
      @NonNull LinearLayout topMenu,
      @NonNull ImageView ivBack,
      @NonNull TextView tvBookName,
      @NonNull TextView tvAddMark,
      @NonNull LinearLayout bottomMenu,
      @NonNull TextView chapterTitle,
      @NonNull TextView chapterProgress,
      @NonNull TextView tvPreChapter,
      @NonNull SeekBar chapterSeek,
      @NonNull TextView tvNextChapter,
      @NonNull TextView tvCatalog,
      @NonNull TextView tvSearch,
      @NonNull TextView tvReadAloud,
      @NonNull TextView tvLight,
      @NonNull TextView tvNightMode,
      @NonNull TextView tvSetting,
      @NonNull PageStyleSetting pageStyleSetting,
      @NonNull LightSetting lightSetting,
      @NonNull FontCustomSetting fontCustomSetting,
      @NonNull BgCustomSetting bgCustomSetting,
      @NonNull AutoSetting autoSetting) {
    // No null check is made here; non-null arguments are assured only when bind is the caller.
    this.rootLayout = rootLayout;
    this.pageView = pageView;
    this.handleView = handleView;
    this.handleRight = handleRight;
    this.loadingView = loadingView;
    this.topMenu = topMenu;
    this.ivBack = ivBack;
    this.tvBookName = tvBookName;
    this.tvAddMark = tvAddMark;
    this.bottomMenu = bottomMenu;
    this.chapterTitle = chapterTitle;
    this.chapterProgress = chapterProgress;
    this.tvPreChapter = tvPreChapter;
    this.chapterSeek = chapterSeek;
    this.tvNextChapter = tvNextChapter;
    this.tvCatalog = tvCatalog;
    this.tvSearch = tvSearch;
    this.tvReadAloud = tvReadAloud;
    this.tvLight = tvLight;
    this.tvNightMode = tvNightMode;
    this.tvSetting = tvSetting;
    this.pageStyleSetting = pageStyleSetting;
    this.lightSetting = lightSetting;
    this.fontCustomSetting = fontCustomSetting;
    this.bgCustomSetting = bgCustomSetting;
    this.autoSetting = autoSetting;
  }

  /**
   * Overrides getRoot with the narrower FrameLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the root's own layout_ attributes have no container to build params for and
   * are ignored by the inflater.
   */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // returning the inflated root, which is what bind needs; the root is attached below only on
    // request.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, skipping the
    // constructor call.
    missingId: {
      id = R.id.pageView;
      // findChildViewById searches the views below rootView, so these can sit at any depth under
      // the root, not only as its direct children.
      PageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.handleView;
      ImageView handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.handleRight;
      ImageView handleRight = ViewBindings.findChildViewById(rootView, id);
      if (handleRight == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.topMenu;
      LinearLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvAddMark;
      TextView tvAddMark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMark == null) {
        break missingId;
      }

      id = R.id.bottomMenu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.chapterTitle;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.chapterProgress;
      TextView chapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (chapterProgress == null) {
        break missingId;
      }

      id = R.id.tvPreChapter;
      TextView tvPreChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvPreChapter == null) {
        break missingId;
      }

      id = R.id.chapterSeek;
      SeekBar chapterSeek = ViewBindings.findChildViewById(rootView, id);
      if (chapterSeek == null) {
        break missingId;
      }

      id = R.id.tvNextChapter;
      TextView tvNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvNextChapter == null) {
        break missingId;
      }

      id = R.id.tvCatalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvReadAloud;
      TextView tvReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAloud == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvNightMode;
      TextView tvNightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // From here the lookups return the app's own setting panel types; the generic
      // findChildViewById infers each target type and casts to it, so a view of another class
      // under this id throws ClassCastException.
      id = R.id.pageStyleSetting;
      PageStyleSetting pageStyleSetting = ViewBindings.findChildViewById(rootView, id);
      if (pageStyleSetting == null) {
        break missingId;
      }

      id = R.id.lightSetting;
      LightSetting lightSetting = ViewBindings.findChildViewById(rootView, id);
      if (lightSetting == null) {
        break missingId;
      }

      id = R.id.fontCustomSetting;
      FontCustomSetting fontCustomSetting = ViewBindings.findChildViewById(rootView, id);
      if (fontCustomSetting == null) {
        break missingId;
      }

      id = R.id.bgCustomSetting;
      BgCustomSetting bgCustomSetting = ViewBindings.findChildViewById(rootView, id);
      if (bgCustomSetting == null) {
        break missingId;
      }

      id = R.id.autoSetting;
      AutoSetting autoSetting = ViewBindings.findChildViewById(rootView, id);
      if (autoSetting == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter list; the root cast throws
      // ClassCastException if activity_read's root is not a FrameLayout.
      return new ActivityReadBinding((FrameLayout) rootView, pageView, handleView, handleRight, loadingView, topMenu, ivBack, tvBookName, tvAddMark, bottomMenu, chapterTitle, chapterProgress, tvPreChapter, chapterSeek, tvNextChapter, tvCatalog, tvSearch, tvReadAloud, tvLight, tvNightMode, tvSetting, pageStyleSetting, lightSetting, fontCustomSetting, bgCustomSetting, autoSetting);
    }
    // getResourceName turns the numeric id into its full name for the message; if even that lookup
    // fails it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, with the missing view's name appended to a fixed
    // text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
