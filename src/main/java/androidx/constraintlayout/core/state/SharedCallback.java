package androidx.constraintlayout.core.state;

import app.db.DatabaseManager;
import app.epub.EpubBookCallback;
import e3.HistoryProvider;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import lqbo.slin.superrd.epublib.domain.EpubBook;
import lqbo.slin.superrd.greendao.gen.BookReplacerDao;

/**
 * Shared stateless callbacks, one instance per kind: BOOK_READ the default EPUB-read callback
 * (leaves the book as read), DELETE_ALL_HISTORY deletes all reading history, LOAD_REPLACERS loads
 * all replace rules in their order.
 */
public final class SharedCallback implements EpubBookCallback, SingleOnSubscribe {
    public static final SharedCallback BOOK_READ = new SharedCallback(0);
    public static final SharedCallback DELETE_ALL_HISTORY = new SharedCallback(1);
    public static final SharedCallback LOAD_REPLACERS = new SharedCallback(2);
    public final int kind;

    public SharedCallback(int kind) {
        this.kind = kind;
    }

    /** Kind BOOK_READ: called with each book EpubReader has read; returns it as it is. */
    public EpubBook onBookRead(EpubBook book) {
        return book;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        if (kind == 1) {
            emitter.onSuccess(HistoryProvider.getInstance().deleteAllHistory());
        } else {
            emitter.onSuccess(DatabaseManager.getInstance().replacerDao.queryBuilder()
                    .orderAsc(BookReplacerDao.Properties.SerialNumber).list());
        }
    }
}
