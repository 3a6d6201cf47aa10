/*
 * Shows the replacement rules in a list, with a count in the action bar title, a search box that
 * filters the list, and menu actions to add a rule or confirm deletion. initView builds the view
 * binding by hand from the inflated layout. initData loads the rules asynchronously and, on
 * success, stores them in the shared replacers field and wires the adapter, layout manager and
 * divider onto the recycler. refreshView reads that field, so the title shows 0 until loading
 * finishes and the real count after. Search text is sent to the adapter's filter only once the
 * adapter exists.
 */
package lqbo.slin.superrd.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.core.state.SharedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import io.reactivex.internal.operators.single.SingleCreate;

import action.ListTouchListener;
import app.reader.action.ClickDispatcher;
import action.ReplacerItemListener;
import app.reader.action.ReplacerTaskHandler;
import app.reader.action.ReaderDelegate;

import java.util.List;

import app.util.ToastUtils;

import lqbo.slin.superrd.adapter.ReplacerAdapter;
import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivityChangeWordBinding;
import lqbo.slin.superrd.greendao.entity.BookReplacer;
import lqbo.slin.superrd.view.DividerItemDecoration;
import lqbo.slin.superrd.view.fast.FastRecycler;

import app.ui.dialog.AlertUtil;
import app.ui.dialog.ReplaceRuleDialog;

import app.observer.NoOpErrorObserver;
import io.reactivex.disposables.Disposable;

public class ReplacerActivity extends BaseActivity<ActivityChangeWordBinding> {

    /**
     * Null until the load succeeds; refreshView counts null as 0 rules.
     */
    public List<BookReplacer> replacers;

    /**
     * Assigned in onCreateOptionsMenu; onBackPressed reads its query.
     */
    public SearchView searchView;
    public ReplacerAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The Single is built from LOAD_REPLACERS and composed with STYLE_0; its subscription is
        // handed to the base class through addDisposable.
        new SingleCreate<>(SharedCallback.LOAD_REPLACERS).compose(ReaderDelegate.STYLE_0)
                .subscribe(new NoOpErrorObserver<List<BookReplacer>>() {
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    public void onSuccess(List<BookReplacer> value) {
                        replacers = value;
                        // The adapter exists only from here on, so search filtering before a
                        // successful load does nothing.
                        adapter = new ReplacerAdapter(ReplacerActivity.this, value, new ReplacerItemListener(ReplacerActivity.this));
                        binding.listReplacer.setLayoutManager(new LinearLayoutManager(ReplacerActivity.this));
                        binding.listReplacer.setAdapter(adapter);
                        binding.listReplacer.addItemDecoration(new DividerItemDecoration(ReplacerActivity.this));
                        adapter.setData(replacers);
                        // Now that replacers is set, the title shows the real count, for example
                        // 12 rules gives a count of 12.
                        refreshView();
                    }

                    public void onError(Throwable throwable) {
                        // The throwable's localized message is appended directly to the failure
                        // text; a null message appears as the word null.
                        ToastUtils.showError(getString(R.string.data_load_fail) + throwable.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void initView() {
        View view = getLayoutInflater().inflate(R.layout.activity_change_word, null, false);
        // If the layout lacks listReplacer, this throws a NullPointerException naming the missing
        // resource.
        FastRecycler recycler = ViewBindings.findChildViewById(view, R.id.listReplacer);
        if (recycler == null) {
            String resourceName = view.getResources().getResourceName(R.id.listReplacer);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root to be a LinearLayout.
        LinearLayout root = (LinearLayout) view;
        binding = new ActivityChangeWordBinding(root, recycler);
        setContentView(root);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void loadData() {
        binding.listReplacer.setOnTouchListener(ListTouchListener.INSTANCE);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // super.setupToolbar runs first; if the rules have not arrived yet, replacers is null and
        // the title shows 0.
        refreshView();
        setStatusBar(R.color.colorPrimary, true);
    }

    public final void refreshView() {
        // The total_count format receives the rule label and the count.
        getSupportActionBar().setTitle(String.format(getString(R.string.total_count), getString(R.string.replace_rule),
                replacers != null ? replacers.size() : 0));
    }

    @Override
    public void onBackPressed() {
        // With text in the search box, back only collapses the search; an empty query lets back
        // behave normally.
        if (!"".contentEquals(searchView.getQuery())) {
            searchView.onActionViewCollapsed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_replace, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // search_src_text is the SearchView's inner text field, set here to 16sp.
        View v = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        searchView.setQueryHint(getString(R.string.search_rule));
        // Allowing the full screen width lets the expanded search span the toolbar.
        searchView.setMaxWidth(getResources().getDisplayMetrics().widthPixels);
        // The search box starts collapsed.
        searchView.onActionViewCollapsed();
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke once the rules have loaded; returning false keeps the
                // default SearchView handling, and submit adds nothing.
                if (adapter != null) adapter.getFilter().filter(newText);
                return false;
            }

            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_replacer_rule) {
            // A blank rule, enabled, non-regex and with serial number 0, is handed to the dialog
            // together with a ReplacerTaskHandler for the same object.
            BookReplacer replacer = new BookReplacer();
            replacer.setReplaceSummary("");
            replacer.setEnable(true);
            replacer.setRegex("");
            replacer.setIsRegex(false);
            replacer.setReplacement("");
            replacer.setSerialNumber(0);
            replacer.setUseTo("");
            ReplaceRuleDialog dialog = ReplaceRuleDialog.newInstance(this);
            dialog.bind(this, replacer, new ReplacerTaskHandler(this, replacer));
            dialog.show();
        } else if (id == R.id.action_delete) {
            // The positive button goes to ClickDispatcher; the other listener is null.
            AlertUtil.showConfirm(this, getString(R.string.delete_ban_rule),
                    getString(R.string.conform_to_delete), true, new ClickDispatcher(this), null);
        }
        // Both handled items still fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
