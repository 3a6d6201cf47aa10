/*
 * Lazily created singleton over the history DAO, which it fetches from DatabaseManager on each
 * call. The read delivers through an Rx SingleEmitter, while the writes run directly and return
 * true.
 */
package e3;

import java.util.ArrayList;
import java.util.List;

import app.db.DatabaseManager;
import io.reactivex.SingleEmitter;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;
import lqbo.slin.superrd.greendao.gen.BookHistoryDao;

/**
 * The reading history (table BOOK_HISTORY).
 */
public class HistoryProvider {
    private static HistoryProvider instance;

    public static synchronized HistoryProvider getInstance() {
        if (instance == null) {
            instance = new HistoryProvider();
        }
        return instance;
    }

    private BookHistoryDao dao() {
        return DatabaseManager.getInstance().bookHistoryDao;
    }

    /** Emits all entries, last read first. */
    public void getAllHistory(SingleEmitter<List<BookHistory>> emitter) {
        // The query runs on whatever thread subscribes, and its result is copied into a new list
        // before it is emitted.
        emitter.onSuccess(new ArrayList<>(dao().queryBuilder().orderDesc(BookHistoryDao.Properties.UpdateTime).list()));
    }

    public boolean deleteAllHistory() {
        // Both writes return true without checking anything; a failing DAO call shows up as an
        // exception instead.
        dao().deleteAll();
        return true;
    }

    /** Sets the read time of every entry to 0 and stores them. */
    public boolean clearReadTime(List<BookHistory> histories) {
        for (BookHistory history : histories) {
            history.setReadTime(0L);
        }
        dao().updateInTx(histories);
        return true;
    }
}
