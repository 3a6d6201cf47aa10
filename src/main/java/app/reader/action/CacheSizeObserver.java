/*
 * Handles the single result of a cache-size computation for BookSetActivity. The subscription is
 * stored in a shared slot and registered with the activity; on success the loading dialog closes
 * and a confirm dialog lists the sizes, and on error it closes with a toast.
 */
package app.reader.action;

import androidx.annotation.NonNull;

import com.superreader.lqswre.R;

import io.reactivex.disposables.Disposable;
import app.observer.NoOpErrorObserver;
import app.ui.dialog.AlertUtil;
import app.ui.dialog.LoadingDialog;
import app.util.ToastUtils;
import lqbo.slin.superrd.activity.BookSetActivity;

/**
 * Receives the cache sizes measured for BookSetClickListener mode 1 and offers to clear them
 * (ActionClickListener mode 0).
 */
public class CacheSizeObserver extends NoOpErrorObserver {
    public final BookSetActivity activity;
    public final Disposable[] subscribers;
    public final LoadingDialog dialog;

    public CacheSizeObserver(BookSetActivity activity, Disposable[] subscribers, LoadingDialog dialog) {
        this.activity = activity;
        this.subscribers = subscribers;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Slot 0 of the shared array lets the dialog's cancel handler reach this subscription.
        subscribers[0] = d;
        activity.addDisposable(d);
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        dialog.dismiss();
        StringBuilder sizes = new StringBuilder();
        // The value must be a CharSequence array; for example {"Images 2 MB", "Chapters 5 MB"}
        // becomes a two-line message.
        for (CharSequence size : (CharSequence[]) value) {
            if (sizes.length() > 0) {
                sizes.append('\n');
            }
            sizes.append(size);
        }
        // The same dialog and subscription slot pass on to ActionClickListener for the clearing
        // step.
        AlertUtil.show(activity, activity.getString(R.string.clean_cache), sizes.toString(), true,
                new ActionClickListener(this, dialog, subscribers), null);
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        ToastUtils.showError(e.getLocalizedMessage());
    }
}
