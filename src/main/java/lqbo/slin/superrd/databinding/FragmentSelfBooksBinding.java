/*
 * Binds fragment_self_books. inflate builds the tree, and bind finds ten required children by id
 * in a fixed order before handing them to the constructor. Every field is then a non-null view for
 * the life of the binding. If any child is absent, bind throws a NullPointerException whose
 * message names that child instead of returning.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superreader.lqswre.R;

import lqbo.slin.superrd.view.SCheckView;

/**
 * Holds a RelativeLayout root with the group title and its switch and more images, a RecyclerView
 * inside a SmartRefreshLayout, the empty view, and the edit bar with select-all, add-to-group and
 * delete.
 */
public final class FragmentSelfBooksBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddGroup;

  @NonNull
  public final Button btnDeleteBook;

  @NonNull
  public final SCheckView checkAll;

  /**
   * The edit bar container. checkAll, btnAddGroup and btnDeleteBook are looked up separately by
   * id, so binding succeeds whether or not they sit inside this layout.
   */
  @NonNull
  public final RelativeLayout layoutEditBar;

  @NonNull
  public final LinearLayout itemNullData;

  @NonNull
  public final ImageView ivMenuChange;

  @NonNull
  public final ImageView ivMenuMore;

  @NonNull
  public final RecyclerView rvBooks;

  /**
   * Found by its own id among the root's descendants. rvBooks is looked up separately, so binding
   * succeeds wherever both sit in the tree.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvGroupName;

  /**
   * The fields are final, so the rvBooks and refreshLayout references stay fixed for the whole
   * life of the binding.
   */
  public FragmentSelfBooksBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddGroup, @NonNull Button btnDeleteBook, @NonNull SCheckView checkAll,
      @NonNull RelativeLayout layoutEditBar, @NonNull LinearLayout itemNullData,
      @NonNull ImageView ivMenuChange, @NonNull ImageView ivMenuMore,
      @NonNull RecyclerView rvBooks, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.btnAddGroup = btnAddGroup;
    this.btnDeleteBook = btnDeleteBook;
    this.checkAll = checkAll;
    this.layoutEditBar = layoutEditBar;
    this.itemNullData = itemNullData;
    this.ivMenuChange = ivMenuChange;
    this.ivMenuMore = ivMenuMore;
    this.rvBooks = rvBooks;
    this.refreshLayout = refreshLayout;
    this.tvGroupName = tvGroupName;
  }

  /**
   * Returns the RelativeLayout root, not layoutEditBar or refreshLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * attachToRoot false makes inflate return the layout's own root rather than parent, so bind gets
   * the tree to search and cast.
   */
  @NonNull
  public static FragmentSelfBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_books, parent, false);
    if (attachToParent) {
      // Attaching is manual and optional; with attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfBooksBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a check breaks out of this labelled block it
    // names the view just searched. Order: btnAddGroup, btnDeleteBook, checkAll, layoutEditBar,
    // itemNullData, ivMenuChange, ivMenuMore, rvBooks, refreshLayout, tvGroupName.
    missingId: {
      id = R.id.btnAddGroup;
      Button btnAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroup == null) {
        break missingId;
      }

      id = R.id.btnDeleteBook;
      Button btnDeleteBook = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteBook == null) {
        break missingId;
      }

      id = R.id.checkAll;
      SCheckView checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.layoutEditBar;
      RelativeLayout layoutEditBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditBar == null) {
        break missingId;
      }

      id = R.id.itemNullData;
      LinearLayout itemNullData = ViewBindings.findChildViewById(rootView, id);
      if (itemNullData == null) {
        break missingId;
      }

      id = R.id.ivMenuChange;
      ImageView ivMenuChange = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuChange == null) {
        break missingId;
      }

      id = R.id.ivMenuMore;
      ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.rvBooks;
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; a different type throws
      // ClassCastException even after every child was found.
      return new FragmentSelfBooksBinding((RelativeLayout) rootView, btnAddGroup, btnDeleteBook,
          checkAll, layoutEditBar, itemNullData, ivMenuChange, ivMenuMore, rvBooks, refreshLayout,
          tvGroupName);
    }
    // Example: if the layout lacks ivMenuMore, six lookups pass and the seventh breaks with id
    // equal to R.id.ivMenuMore. The exception then reads "Missing required view with ID: "
    // followed by that id's package:id/ivMenuMore name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
