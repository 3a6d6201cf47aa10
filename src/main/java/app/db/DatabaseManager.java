/*
 * Lazily builds one shared greenDAO session over a writable database file and exposes it, with two
 * of its DAOs, as final fields. Callers go through getInstance, and the first call opens the
 * database.
 */
package app.db;

import app.dao.DaoSession;
import app.dao.DbOpenHelper;
import app.dao.GreenDaoMaster;
import lqbo.slin.superrd.App;
import lqbo.slin.superrd.greendao.gen.BookHistoryDao;
import lqbo.slin.superrd.greendao.gen.BookReplacerDao;

/**
 * Holds the one DaoSession of the app database, opened on first use.
 */
public class DatabaseManager {
    public static final String DB_NAME = "super_reader.db";
    private static DatabaseManager instance;

    public final DaoSession daoSession;
    public final BookReplacerDao replacerDao;
    public final BookHistoryDao bookHistoryDao;

    private DatabaseManager() {
        DbOpenHelper helper = new DbOpenHelper(App.instance, DB_NAME);
        daoSession = (DaoSession) new GreenDaoMaster(helper.getWritableDatabase()).newSession();
        replacerDao = daoSession.bookReplacerDao;
        bookHistoryDao = daoSession.bookHistoryDao;
    }

    /**
     * Synchronized so that concurrent first calls cannot each open the database and build separate
     * sessions; later calls return the same object.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }
}
