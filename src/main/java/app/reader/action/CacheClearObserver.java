/*
 * Receives the text result of the cache clear started by ActionClickListener. It records its
 * subscription in slot 1 of the shared holder and with the activity, and on success dismisses the
 * dialog and shows a toast with the freed size.
 */
package app.reader.action;

import androidx.annotation.NonNull;

import com.superreader.lqswre.R;

import io.reactivex.disposables.Disposable;
import app.observer.NoOpErrorObserver;
import app.ui.dialog.LoadingDialog;
import app.util.ToastUtils;

public class CacheClearObserver extends NoOpErrorObserver {
    public final CacheSizeObserver owner;
    public final LoadingDialog dialog;
    public final Disposable[] subscriptions;

    @Override
    public void onSubscribe(Disposable d) {
        subscriptions[1] = d;
        owner.activity.addDisposable(d);
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        String freedSize = (String) value;
        dialog.dismiss();
        // An empty result closes the dialog without showing a toast.
        if (freedSize.length() > 0) {
            StringBuilder b = new StringBuilder();
            ToastUtils.showSuccess(b.append(freedSize).append(owner.activity.getString(R.string.clear_success)).toString());
        }
    }

    public CacheClearObserver(CacheSizeObserver owner, Disposable[] subscriptions, LoadingDialog dialog) {
        super();
        this.owner = owner;
        this.subscriptions = subscriptions;
        this.dialog = dialog;
    }
}
