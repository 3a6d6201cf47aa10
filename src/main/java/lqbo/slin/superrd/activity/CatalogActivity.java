/*
 * Shows two pager tabs for one book, the chapter catalog and the chapter marks, under a sliding
 * tab strip. The search box filters the list of whichever tab is current. `initData` takes the
 * `Book` from the launch intent through `IntentExtras`, and `onSaveInstanceState` wraps it in an
 * intent again under the key "intent". On re-creation the pager is built from the fragments the
 * fragment manager already holds instead of new ones.
 */
package lqbo.slin.superrd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.superreader.lqswre.R;

import app.reader.IntentExtras;

import app.shelf.CatalogController;
import app.shelf.MarkController;

import lqbo.slin.superrd.adapter.TabFragmentPageAdapter;
import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivityMarkBinding;
import lqbo.slin.superrd.fragment.CatalogFragment;
import lqbo.slin.superrd.fragment.MarkFragment;
import lqbo.slin.superrd.greendao.entity.book.Book;

import java.util.List;

public class CatalogActivity extends BaseActivity<ActivityMarkBinding> {
    public TabFragmentPageAdapter pagerAdapter;
    public SearchView searchView;
    public Book book;
    public static final int DEFAULT_TAB = 0;

    @Override
    public void initView() {
        View view = getLayoutInflater().inflate(R.layout.activity_mark, null, false);
        int id;
        //缺少任一必需视图时抛出异常
        missingId:
        {
            // If any of the three views is missing, `id` names it in the exception thrown below;
            // otherwise `binding` is set and the method returns.
            id = R.id.markPager;
            ViewPager markPager = ViewBindings.findChildViewById(view, id);
            if (markPager == null) break missingId;
            id = R.id.markTab;
            SlidingTabLayout markTab = ViewBindings.findChildViewById(view, id);
            if (markTab == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            LinearLayout root = (LinearLayout) view;
            binding = new ActivityMarkBinding(root, markPager, markTab, toolbar);
            setContentView(root);
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        if (getSupportActionBar() != null) {
            // The title is blanked so the toolbar space is left to the tabs and the search item.
            getSupportActionBar().setTitle("");
        }
        setStatusBar(R.color.colorPrimary, true);
        pagerAdapter = new TabFragmentPageAdapter(getSupportFragmentManager());
        // Re-created: the pager shows the tabs the fragment manager restored, in pager order.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        CatalogFragment catalogFragment = restored.isEmpty() ? new CatalogFragment() : (CatalogFragment) restored.get(0);
        String catalogTitle = getString(R.string.chapter_and_mark);
        pagerAdapter.fragments.add(catalogFragment);
        pagerAdapter.titles.add(catalogTitle);
        MarkFragment markFragment = restored.isEmpty() ? new MarkFragment() : (MarkFragment) restored.get(1);
        String markTitle = getString(R.string.chapter_mark);
        pagerAdapter.fragments.add(markFragment);
        pagerAdapter.titles.add(markTitle);
    }

    @Override
    public void initData(Bundle savedInstance) {
        // The book comes only from the intent extras, so whatever `IntentExtras` returns for this
        // intent is what the tabs work on.
        book = (Book) IntentExtras.getInstance().getObject(getIntent());
    }

    /** Keeps the book across re-creation (rotation), as the launch intent carried it. */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The book is put into a new intent in the same way `initData` reads it, and stored under
        // "intent".
        Intent intent = new Intent();
        IntentExtras.getInstance().putObject(intent, book);
        outState.putParcelable("intent", intent);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initExtras() {
        binding.markPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so their presenters exist
        // whichever tab the search is typed in.
        binding.markPager.setOffscreenPageLimit(2);
        binding.markTab.setViewPager(binding.markPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_look, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // 设置最大宽度为屏幕宽度
        searchView.setMaxWidth(getResources().getDisplayMetrics().widthPixels);
        // The search view starts collapsed to its icon.
        searchView.onActionViewCollapsed();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Returning false leaves submit handling to the `SearchView`; filtering already
                // happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change filters only the current tab's list and scrolls it back to the top.
                switch (binding.markPager.getCurrentItem()) {
                    case 0: {
                        CatalogController catalogController =
                                ((CatalogFragment) pagerAdapter.getItem(0)).presenter;
                        // The catalog is filtered only when it has chapters; with none, the text
                        // change is ignored.
                        if (catalogController.chapters.size() != 0) {
                            catalogController.catalogAdapter.getFilter().filter(newText);
                            catalogController.fragment.binding.listView.setSelection(0);
                        }
                        break;
                    }
                    case 1: {
                        MarkController markController =
                                ((MarkFragment) pagerAdapter.getItem(1)).presenter;
                        // The mark list is filtered without checking for an empty list.
                        markController.markAdapter.getFilter().filter(newText);
                        markController.fragment.binding.listView.setSelection(0);
                        break;
                    }
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home is consumed here and returns true with no further action; every other item goes to
        // `super`.
        if (id == androidx.appcompat.R.id.home) {

        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

}
