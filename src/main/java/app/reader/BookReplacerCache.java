/*
 * Caches the enabled book replacers from the database in a static list, ordered by serial number
 * ascending.
 */
package app.reader;

import java.util.List;

import app.db.DatabaseManager;
import lqbo.slin.superrd.greendao.entity.BookReplacer;
import lqbo.slin.superrd.greendao.gen.BookReplacerDao;

public class BookReplacerCache {
    public static List<BookReplacer> replacers;

    public static List<BookReplacer> getReplacers() {
        // The query runs only on first use; later calls return the same list until reload runs,
        // even if the database changes.
        if (replacers == null) {
            replacers = DatabaseManager.getInstance()
                    .replacerDao
                    .queryBuilder()
                    .where(BookReplacerDao.Properties.Enable.eq(true))
                    .orderAsc(BookReplacerDao.Properties.SerialNumber)
                    .list();
        }
        return replacers;
    }

    public static void reload() {
        // Re-runs the same query unconditionally.
        replacers = DatabaseManager.getInstance()
                .replacerDao
                .queryBuilder()
                .where(BookReplacerDao.Properties.Enable.eq(true))
                .orderAsc(BookReplacerDao.Properties.SerialNumber)
                .list();

    }
}
