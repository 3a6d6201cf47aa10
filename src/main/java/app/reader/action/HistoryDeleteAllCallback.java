/*
 * Observer for the delete-all-history Single. It hands its subscription to the history screen; on
 * success it empties the in-memory list and refreshes the adapter and view, and on failure it
 * shows the error message.
 */
package app.reader.action;

import com.superreader.lqswre.R;

import app.observer.NoOpErrorObserver;
import io.reactivex.disposables.Disposable;
import app.util.ToastUtils;
import lqbo.slin.superrd.activity.BookHistActivity;

public class HistoryDeleteAllCallback extends NoOpErrorObserver<Boolean> {
    public final BookHistActivity activity;

    public HistoryDeleteAllCallback(BookHistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The activity keeps the Disposable so it can dispose the pending work.
        activity.addDisposable(d);
    }

    @Override
    public void onSuccess(Boolean s) {
        ToastUtils.showSuccess(activity.getString(R.string.his_all_del));
        // The Boolean result is not checked, so any success clears the list.
        activity.histories.clear();
        activity.adapter.refreshItems(activity.histories);
        activity.refreshView();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showError(e.getLocalizedMessage());
    }
}
