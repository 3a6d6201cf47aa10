package androidx.constraintlayout.core.state;

import app.db.DatabaseManager;
import app.epub.EpubBookCallback;
import e3.HistoryProvider;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import lqbo.slin.superrd.epublib.domain.EpubBook;
import lqbo.slin.superrd.greendao.gen.BookReplacerDao;

/**
 * Shared stateless callbacks, one instance per kind: j the default EPUB-read callback (leaves the
 * book as read), l deletes all reading history, m loads all replace rules in their order.
 */
public final class b_2 implements EpubBookCallback, SingleOnSubscribe {
    public static final b_2 j = new b_2(0);
    public static final b_2 l = new b_2(1);
    public static final b_2 m = new b_2(2);
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    /** Kind j: called with each book EpubReader has read; returns it as it is. */
    public EpubBook a(EpubBook book) {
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
