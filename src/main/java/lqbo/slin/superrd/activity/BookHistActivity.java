/*
 * Loads every reading-history record, shows them in a list and displays the sum of their read
 * times. initView inflates the layout, checks that each required child view exists and builds the
 * binding from them. It throws with the name of the first child that is missing. initData asks
 * HistoryProvider for all records inside a Single. On success it stores the list, computes the
 * total through refreshView and then attaches the adapter and item-click handler. On error it
 * shows a toast. The success path depends on binding, which initView sets.
 */
package lqbo.slin.superrd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import e3.HistoryProvider;

import io.reactivex.internal.operators.single.SingleCreate;

import app.reader.action.BookHistoryAdapter;
import app.reader.action.ClickDispatcher;
import app.reader.action.HistoryItemHandler;
import app.reader.action.ReaderDelegate;

import java.util.List;

import app.util.TimeFormatter;
import app.util.ToastUtils;

import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.databinding.ActivityHistBinding;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;

import app.observer.NoOpErrorObserver;

import io.reactivex.disposables.Disposable;

/**
 * 书籍阅读记录列表
 */
public class BookHistActivity extends BaseActivity<ActivityHistBinding> {

    /**
     * Created inside onSuccess, so it stays null until the history load succeeds.
     */
    public BaseListAdapter<BookHistory> adapter;
    public HistoryProvider historyProvider;
    /**
     * Holds the list delivered by the Single; refreshView sums this list and the adapter displays
     * it.
     */
    public List<BookHistory> histories;
    /**
     * Sum of getReadTime over all loaded histories, recomputed by refreshView.
     */
    public long totalReadTime;

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        setStatusBar(R.color.colorPrimary, true);
        getSupportActionBar().setTitle(getString(R.string.read_record));
    }

    @Override
    public void initView() {
        View root = getLayoutInflater().inflate(R.layout.activity_hist, null, false);
        // id of the first view that could not be found
        int missingId = R.id.itenTopHist;
        RelativeLayout itenTopHist = ViewBindings.findChildViewById(root, R.id.itenTopHist);
        if (itenTopHist != null) {
            // missingId is updated before each lookup so the exception names the view that failed;
            // if ivTopRecord is absent, missingId is already R.id.ivTopRecord when the throw runs.
            missingId = R.id.ivShowMore;
            AppCompatImageView ivShowMore = ViewBindings.findChildViewById(root, R.id.ivShowMore);
            if (ivShowMore != null) {
                missingId = R.id.ivTopRecord;
                ImageView ivTopRecord = ViewBindings.findChildViewById(root, R.id.ivTopRecord);
                if (ivTopRecord != null) {
                    missingId = R.id.listHist;
                    RecyclerView listHist = ViewBindings.findChildViewById(root, R.id.listHist);
                    if (listHist != null) {
                        missingId = R.id.tvAllHist;
                        TextView tvAllHist = ViewBindings.findChildViewById(root, R.id.tvAllHist);
                        if (tvAllHist != null) {
                            LinearLayout rootLayout = (LinearLayout) root;
                            binding = new ActivityHistBinding(rootLayout, itenTopHist, ivShowMore, ivTopRecord,
                                    listHist, tvAllHist);
                            setContentView(rootLayout);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; getResourceName turns the
        // stored id into a readable resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The method reference serves as the Single's subscribe action, so getAllHistory receives
        // the emitter and runs only when the Single is subscribed.
        historyProvider = HistoryProvider.getInstance();
        // 获取书籍阅读记录
        new SingleCreate<List<BookHistory>>(historyProvider::getAllHistory).compose(ReaderDelegate.STYLE_0)
                .subscribe(new NoOpErrorObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to addDisposable so the activity can track it
                        // with its other disposables.
                        addDisposable(d);
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(Object value) {
                        // NoOpErrorObserver delivers the value as Object, so it is cast back to
                        // the list type here.
                        histories = (List<BookHistory>) value;
                        // Runs before the adapter is set up, so the total text is filled in first;
                        // an empty list gives a total of 0.
                        refreshView();

                        // 初始化 Adapter
                        adapter = new BookHistoryAdapter(BookHistActivity.this);
                        binding.listHist.setLayoutManager(new LinearLayoutManager(BookHistActivity.this));
                        binding.listHist.setAdapter(adapter);
                        // Gives the adapter the same list instance that refreshView just summed.
                        adapter.setItems(histories);
                        // Item clicks go to a HistoryItemHandler built with this activity and the
                        // value 0.
                        adapter.setOnItemClickListener(new HistoryItemHandler(BookHistActivity.this, 0));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error's localized message is appended directly after the
                        // data_load_fail text.
                        ToastUtils.showError(getString(R.string.data_load_fail) + e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void loadData() {
        // Clicks on the top header row go to a ClickDispatcher built with this activity.
        binding.itenTopHist.setOnClickListener(new ClickDispatcher(this));
    }

    /**
     * Needs histories and binding to be set. It resets the total before summing so that repeated
     * calls do not accumulate. For example, read times of 1200 and 300 give 1500, which is
     * formatted by TimeFormatter.formatDuration and inserted into the all_read_time string.
     */
    public final void refreshView() {
        // 统计总阅读时长
        totalReadTime = 0;
        // Adds into a long, one getReadTime value per record.
        for (BookHistory value : histories) {
            totalReadTime += value.getReadTime();
        }
        binding.tvAllHist.setText(getString(R.string.all_read_time,
                TimeFormatter.formatDuration(totalReadTime)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
