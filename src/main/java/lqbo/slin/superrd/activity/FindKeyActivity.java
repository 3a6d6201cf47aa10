/*
 * Search screen for the book open in the reader. It takes the reader's page loader, restores the
 * book's last saved search, and runs a new search through SearchTask. SearchTask calls back with
 * FindKeyOne results, each carrying a chapter number and its hit list, then signals that it has
 * finished. Results are kept sorted by chapter in both the list and the adapter, and the finished
 * search is saved under the book id. A picked hit goes back to the caller as the activity result,
 * with its chapter, keyword and hit number.
 */
package lqbo.slin.superrd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.DispatchTask;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.superreader.lqswre.R;

import java.util.ArrayList;
import java.util.List;

import app.db.DatabaseManager;
import app.reader.IntentExtras;
import app.reader.SearchTask;
import binding.ItemBinder;
import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.databinding.ActivityWordFindBinding;
import lqbo.slin.superrd.greendao.entity.find.FindKey;
import lqbo.slin.superrd.greendao.entity.find.FindKeyOne;
import lqbo.slin.superrd.greendao.entity.find.FindKeyTwo;
import lqbo.slin.superrd.holder.FindKeyHolder;
import lqbo.slin.superrd.view.page.PageLoader;

/**
 * Search in the open book: hits per chapter with their context. The last search of each book is
 * kept; a picked hit goes back to the reader as the result.
 */
public class FindKeyActivity extends BaseActivity<ActivityWordFindBinding> implements SearchTask.SearchListener {
    public static final String EXTRA_CHAPTER = "find_chapter";
    public static final String EXTRA_KEYWORD = "find_keyword";
    /**
     * Unlike its key string suggests, this extra carries the hit's running number within its
     * chapter, not a total.
     */
    public static final String EXTRA_HIT = "find_count";

    /** The reader's page loader (handed over through IntentExtras): book, chapters and their text. */
    public PageLoader pageLoader;
    public SearchTask searchTask;
    /**
     * True from search() until onFinished. It decides whether the search button starts or cancels,
     * and whether leaving the screen cancels the task.
     */
    public boolean searching;
    public String keyword;
    /**
     * Holds the same entries in the same order as the adapter, so an index found here is also
     * valid for adapter.insertItem.
     */
    public final List<FindKeyOne> results = new ArrayList<>();
    public BaseListAdapter<FindKeyOne> adapter;

    @Override
    public void initView() {
        binding = ActivityWordFindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData(Bundle savedInstance) {
        // initExtras and search read pageLoader.book and chapterList, so the reader must have
        // stored the loader in IntentExtras before starting this screen.
        pageLoader = (PageLoader) IntentExtras.getInstance().getObject(getIntent());
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        setStatusBar(R.color.colorPrimary, true);
        getSupportActionBar().setTitle(getString(R.string.find_in_book));
    }

    @Override
    public void initExtras() {
        adapter = new BaseListAdapter<FindKeyOne>() {
            @Override
            public ItemBinder<FindKeyOne> createItemBinder(int viewType) {
                return new FindKeyHolder(FindKeyActivity.this);
            }
        };
        binding.listResult.setLayoutManager(new LinearLayoutManager(this));
        binding.listResult.setAdapter(adapter);
        // The last search is stored under the book id, so each book keeps its own keyword and
        // results.
        FindKey last = DatabaseManager.getInstance().daoSession.findKeyDao.load(pageLoader.book.getId());
        if (last != null && last.getSearchWords() != null) {
            keyword = last.getKeyword();
            binding.searchEdit.setText(keyword);
            results.addAll(last.getSearchWords());
            adapter.setItems(results);
            showCount();
        }
    }

    @Override
    public void bindEvents() {
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searching) {
                    // While a search runs, the same button cancels it instead of starting a second
                    // one.
                    searchTask.cancel();
                } else {
                    search();
                }
            }
        });
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, and only when none is
                // running. Returning false hands other actions on to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !searching) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        binding.searchEdit.postDelayed(new DispatchTask(this), 300);
    }

    /** Starts one search chain per thread of the task's pool. */
    public void search() {
        String text = binding.searchEdit.getText().toString().trim();
        // Empty or whitespace-only input leaves the current results and state as they are.
        if (text.isEmpty()) {
            return;
        }
        keyword = text;
        // The previous results are dropped from both the list and the adapter before the new task
        // starts reporting.
        results.clear();
        adapter.setItems(results);
        searching = true;
        binding.tvSearch.setText(R.string.find_stop);
        binding.pbSearch.setVisibility(View.VISIBLE);
        binding.tvResultCount.setText(R.string.find_searching);
        searchTask = new SearchTask(pageLoader.book, pageLoader.chapterList, pageLoader);
        searchTask.setOnSearchListener(this);
        // Starts one searchNext chain for each thread, capped by the chapter count and never below
        // one. With 4 threads and 2 chapters, 2 chains start; with no chapters, one still starts.
        int chains = Math.max(1, Math.min(searchTask.threadCount, pageLoader.chapterList.size()));
        for (int i = 0; i < chains; i++) {
            searchTask.searchNext(keyword);
        }
    }

    @Override
    public void onResult(FindKeyOne findKeyOne) {
        int index = 0;
        // Scans for the first entry whose chapter number is not below the new one, keeping the
        // list sorted by chapter whatever order the chains report in. A new result goes before any
        // entry with the same chapter number. For chapters [2, 5, 9], a new chapter 6 lands at
        // index 2.
        while (index < results.size() && results.get(index).getChapterNum() < findKeyOne.getChapterNum()) {
            index++;
        }
        results.add(index, findKeyOne);
        adapter.insertItem(index, findKeyOne);
        showCount();
    }

    @Override
    public void onFinished(boolean noResult) {
        searching = false;
        // The executor is shut down here, so this task cannot run again; search() builds a new
        // SearchTask each time.
        searchTask.executor.shutdown();
        binding.tvSearch.setText(R.string.search);
        binding.pbSearch.setVisibility(View.GONE);
        if (noResult) {
            binding.tvResultCount.setText(R.string.search_null);
        } else {
            showCount();
        }
        // The finished search replaces the one stored for this book. It saves a copy of results,
        // so later clearing of the list does not change the saved entry.
        DatabaseManager.getInstance().daoSession.findKeyDao.insertOrReplace(
                new FindKey(pageLoader.book.getId(), keyword, new ArrayList<>(results)));
    }

    public void showCount() {
        int count = 0;
        for (FindKeyOne one : results) {
            // The count adds up hits across all chapters rather than counting chapters. Two
            // chapters with 3 and 4 hits show 7.
            count += one.getFindKeyTwoList().size();
        }
        binding.tvResultCount.setText(getString(R.string.find_result_count, count));
    }

    /** Hands the picked hit to the reader: its chapter, keyword and running number in the chapter. */
    public void openHit(FindKeyTwo hit) {
        // A running search is cancelled first, since the screen finishes right after.
        if (searching) {
            searchTask.cancel();
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_CHAPTER, hit.getChapterNum());
        data.putExtra(EXTRA_KEYWORD, hit.getKeyword());
        data.putExtra(EXTRA_HIT, hit.getCount());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        // Leaving during a search cancels the task, as openHit does.
        if (searching) {
            searchTask.cancel();
        }
        super.onDestroy();
    }
}
