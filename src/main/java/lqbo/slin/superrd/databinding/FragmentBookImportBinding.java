/*
 * Binds fragment_book_import: a SlidingTabLayout, a ViewPager, an SCheckView and two Buttons under
 * a LinearLayout root. inflate builds the tree, and bind finds the five children by id in order
 * and passes them to the constructor. The first one missing ends binding with a
 * NullPointerException that names it.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.superreader.lqswre.R;

import lqbo.slin.superrd.view.SCheckView;

/**
 * Import tab: the two file tabs, the select-all box and the delete and add buttons.
 */
public final class FragmentBookImportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout slidTab;

  @NonNull
  public final ViewPager tabVp;

  @NonNull
  public final SCheckView checkAll;

  @NonNull
  public final Button fileSystemBtnAddBook;

  @NonNull
  public final Button fileSystemBtnDelete;

  /**
   * Stores exactly what bind found; no view is created or altered here, so any wiring between the
   * fields is left to the code that uses the binding.
   */
  public FragmentBookImportBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout slidTab,
      @NonNull ViewPager tabVp,
      @NonNull SCheckView checkAll,
      @NonNull Button fileSystemBtnAddBook,
      @NonNull Button fileSystemBtnDelete) {
    this.rootView = rootView;
    this.slidTab = slidTab;
    this.tabVp = tabVp;
    this.checkAll = checkAll;
    this.fileSystemBtnAddBook = fileSystemBtnAddBook;
    this.fileSystemBtnDelete = fileSystemBtnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookImportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root has no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the call returns the layout's root, not parent, so bind receives the
    // tree it must search. addView follows only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_book_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookImportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run slidTab, tabVp, checkAll, fileSystemBtnAddBook, fileSystemBtnDelete. id is set
    // before each, so the break identifies the one that failed.
    missingId: {
      id = R.id.slidTab;
      SlidingTabLayout slidTab = ViewBindings.findChildViewById(rootView, id);
      if (slidTab == null) {
        break missingId;
      }

      id = R.id.tabVp;
      ViewPager tabVp = ViewBindings.findChildViewById(rootView, id);
      if (tabVp == null) {
        break missingId;
      }

      id = R.id.checkAll;
      SCheckView checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.fileSystemBtnAddBook;
      Button fileSystemBtnAddBook = ViewBindings.findChildViewById(rootView, id);
      if (fileSystemBtnAddBook == null) {
        break missingId;
      }

      id = R.id.fileSystemBtnDelete;
      Button fileSystemBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (fileSystemBtnDelete == null) {
        break missingId;
      }

      return new FragmentBookImportBinding((LinearLayout) rootView, slidTab, tabVp, checkAll, fileSystemBtnAddBook, fileSystemBtnDelete);
    }
    // Example: with fileSystemBtnAddBook absent, three lookups pass, id is
    // R.id.fileSystemBtnAddBook, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
