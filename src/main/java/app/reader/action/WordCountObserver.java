/*
 * Turns the count or error code from SrInfoCallback into either a warning toast, or a saved
 * word-count label plus a message dialog. Stream errors are reported as an error toast.
 */
package app.reader.action;

import androidx.annotation.NonNull;

import com.superreader.lqswre.R;

import app.observer.NoOpErrorObserver;
import io.reactivex.disposables.Disposable;
import app.ui.dialog.AlertUtil;
import app.ui.dialog.LoadingDialog;
import app.util.ToastUtils;
import lqbo.slin.superrd.activity.SrInfoActivity;

/**
 * Receives the value emitted by SrInfoCallback.subscribe and always dismisses the loading dialog.
 */
public class WordCountObserver extends NoOpErrorObserver {
    public final SrInfoActivity activity;
    public final LoadingDialog dialog;

    @Override
    public void onSubscribe(Disposable d) {
        activity.addDisposable(d);
        // Stored so that SrInfoCallback.cancel can dispose this subscription when the loading
        // dialog is cancelled.
        activity.extraHelper = d;
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        dialog.dismiss();
        int wordCount = (Integer) value;
        String text;
        // -1, -2 and -3 are error codes; any other value is a word count
        if (wordCount != -1) {
            if (wordCount == -2) {
                text = this.activity.getString(R.string.caclu_no_20);
            } else if (wordCount == -3) {
                text = this.activity.getString(R.string.caclu_no_epub);
            } else {
                String suffix = "\n";
                // Positive counts get the net_book_no note, and zero or other negative values get
                // the native_by_caclu note. The sign is then dropped, so -5000 reports 5000.
                if (wordCount > 0) {
                    StringBuilder ss = new StringBuilder();
                    suffix = ss.append(suffix).append(this.activity.getString(R.string.net_book_no)).toString();
                } else {
                    StringBuilder ss = new StringBuilder();
                    suffix = ss.append(suffix).append(this.activity.getString(R.string.native_by_caclu)).toString();
                }
                int size = wordCount < 0 ? -wordCount : wordCount;
                // Above 100000, the saved label is the count in units of 10000 using integer
                // division: 123456 becomes 12 followed by caclu_size_bill, while the dialog still
                // shows 123456.
                if (size > 100000) {
                    text = size / 10_000 + activity.getString(R.string.caclu_size_bill);
                } else {
                    text = size + "";
                }
                // The label is written to the book and saved through the repository; the return
                // skips the warning toast.
                this.activity.book.setWordCount(text);
                this.activity.bookRepository.update(this.activity.book);
                AlertUtil.showMessage(this.activity, this.activity.getString(R.string.caclu_size),
                        this.activity.getString(R.string.caclu_size_succ) + size + suffix);
                return;
            }
        } else {
            text = this.activity.getString(R.string.caclu_noexist);
        }
        ToastUtils.showWarning(text);
    }

    @Override
    public void onError(Throwable e) {
        // The message puts caclu_size_fail and the exception's localized message on two lines, and
        // the dialog is dismissed after the toast.
        String errorMsg = this.activity.getString(R.string.caclu_size_fail) + "\n" + e.getLocalizedMessage();
        ToastUtils.showError(errorMsg);
        dialog.dismiss();
    }

    public WordCountObserver(SrInfoActivity activity, LoadingDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }
}
