/*
 * Serves the book detail screen in three roles: handling chapter-row clicks, cancelling the
 * loading dialog, and acting as the source of a Single. That Single emits a word count or an error
 * code to WordCountObserver.
 */
package app.reader.action;

import android.view.View;

import com.superreader.lqswre.R;

import java.util.Objects;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import app.downloader.ChapterFileConverter;
import io.reactivex.disposables.Disposable;
import app.ui.dialog.LoadingDialog;
import lqbo.slin.superrd.App;
import lqbo.slin.superrd.activity.SrInfoActivity;
import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

public final class SrInfoCallback implements BaseListAdapter.OnItemClickListener, LoadingDialog.CancelListener, SingleOnSubscribe<Integer> {
    public final SrInfoActivity activity;

    public SrInfoCallback(SrInfoActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
        // extraHelper holds the subscription that WordCountObserver stored in onSubscribe, so
        // cancelling the dialog stops the count; a null value is skipped.
        Disposable cancelable = this.activity.extraHelper;
        if (cancelable != null) {
            cancelable.dispose();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows run in reverse chapter order: with 10 chapters, row 0 opens chapter 9 and row 9
        // opens chapter 0, always from the start of that chapter.
        this.activity.book.setHisttoryChapterNum(this.activity.chapters.size() - position - 1);
        this.activity.book.setLastReadPosition(0);
        this.activity.openReader();
    }

    @Override
    public void subscribe(SingleEmitter<Integer> emitter) {
        ChapterFileConverter converter = new ChapterFileConverter(3);
        Book book = activity.book;
        int wordCount;
        // Native books use getChapterFileCode, and other non-empty types use predictWordCount.
        // An empty type emits 0.
        if (Objects.equals(book.getType(), App.getResString(R.string.native_book_key))) {
            wordCount = converter.getChapterFileCode(book);
        } else {
            CharSequence bookType = book.getType();
            wordCount = bookType.length() > 0 ? 1 : 0;
            if (wordCount != 0) {
                wordCount = converter.predictWordCount(book);
            } else {
                wordCount = 0;
            }
        }
        
        // Negative codes are emitted as well; WordCountObserver turns -1, -2 and -3 into warnings.
        emitter.onSuccess(wordCount);
        
    }
}
