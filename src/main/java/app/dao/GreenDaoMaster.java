/*
 * Defines the schema and the entry point for seven tables. The constructor wraps a platform
 * SQLiteDatabase and registers one DAO class per table, which fills the inherited config map.
 * newSession passes that database and map into a DaoSession. The static createAllTables method
 * issues the CREATE TABLE statements, and OpenHelper calls it when the platform creates a fresh
 * database. Schema version 35 appears in both the master and the helper.
 */
package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import lqbo.slin.superrd.greendao.gen.BookDao;
import lqbo.slin.superrd.greendao.gen.BookGroupDao;
import lqbo.slin.superrd.greendao.gen.BookHistoryDao;
import lqbo.slin.superrd.greendao.gen.BookMarkDao;
import lqbo.slin.superrd.greendao.gen.BookReplacerDao;
import lqbo.slin.superrd.greendao.gen.ChapterDao;
import lqbo.slin.superrd.greendao.gen.FindKeyDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class GreenDaoMaster extends AbstractDaoMaster {
    /**
     * Schema version 35 here must match the version in OpenHelper, since both describe the same
     * table layout.
     */
    public GreenDaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), 35);
        registerDaoClass(BookReplacerDao.class);
        registerDaoClass(ChapterDao.class);
        registerDaoClass(BookDao.class);
        registerDaoClass(BookGroupDao.class);
        registerDaoClass(BookHistoryDao.class);
        registerDaoClass(BookMarkDao.class);
        registerDaoClass(FindKeyDao.class);
    }

    /**
     * The platform helper compares 35 with the version stored in the database file to decide
     * whether the create path runs. Subclasses supply the remaining behaviour of the abstract
     * helper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 35);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 35");
            // onCreate only runs on a database with no tables yet, so IF NOT EXISTS is left off; a
            // leftover table would make the statement fail.
            createAllTables(db, false);
        }
    }

    /**
     * 创建所有表
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each statement skips a table that already exists instead of
        // failing, so the method can run against a partly built database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // BOOK_REPLACER is the only table with an AUTOINCREMENT integer key; the other tables use
        // a text primary key supplied by the caller.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_REPLACER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"REPLACE_SUMMARY\" TEXT," + // 1: replace_summary
                "\"REGEX\" TEXT," + // 2: _regex
                "\"REPLACEMENT\" TEXT," + // 3: replacement
                "\"USE_TO\" TEXT," + // 4: use_to
                "\"ENABLE\" INTEGER," + // 5: enable
                "\"IS_REGEX\" INTEGER," + // 6: is_regex
                "\"SERIAL_NUMBER\" INTEGER NOT NULL );"); // 7: serial_number
        // Every identifier is double-quoted, so column names such as INDEX and END, which are SQL
        // keywords, parse as plain names.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"BOOK_ID\" TEXT," + // 1: book_id
                "\"NUMBER\" INTEGER NOT NULL ," + // 2: number
                "\"TITLE\" TEXT," + // 3: title
                "\"URL\" TEXT," + // 4: url
                "\"IS_VIP\" INTEGER NOT NULL ," + // 5: is_vip
                "\"IS_PAY\" INTEGER NOT NULL ," + // 6: is_pay
                "\"UPDATE_TIME\" TEXT," + // 7: update_time
                "\"CONTENT\" TEXT," + // 8: content
                "\"START\" INTEGER NOT NULL ," + // 9: start
                "\"END\" INTEGER NOT NULL ," + // 10: end
                "\"VARIABLE\" TEXT," + // 11: variable
                "\"START_FRAGMENT_ID\" TEXT," + // 12: start_fragment_id
                "\"END_FRAGMENT_ID\" TEXT," + // 13: end_fragment_id
                "\"NEXT_URL\" TEXT," + // 14: next_url
                "\"INDEX\" INTEGER NOT NULL ," + // 15: index
                "\"IS_VOLUME\" INTEGER NOT NULL );"); // 16: is_volume
        // Columns declared INTEGER NOT NULL reject a row that leaves them null, while the TEXT
        // columns and REPLACE_ENABLE accept null.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"CHAPTER_URL\" TEXT," + // 2: chapter_url
                "\"INFO_URL\" TEXT," + // 3: info_url
                "\"IMG_URL\" TEXT," + // 4: img_url
                "\"DESC\" TEXT," + // 5: desc
                "\"AUTHOR\" TEXT," + // 6: author
                "\"TYPE\" TEXT," + // 7: type
                "\"UPDATE_DATE\" TEXT," + // 8: update_date
                "\"WORD_COUNT\" TEXT," + // 9: word_count
                "\"STATUS\" TEXT," + // 10: status
                "\"NEWEST_CHAPTER_ID\" TEXT," + // 11: newest_chapter_id
                "\"NEWEST_CHAPTER_TITLE\" TEXT," + // 12: newest_chapter_title
                "\"HISTORY_CHAPTER_ID\" TEXT," + // 13: history_chapter_id
                "\"HISTTORY_CHAPTER_NUM\" INTEGER NOT NULL ," + // 14: histtory_chapter_num
                "\"SORT_CODE\" INTEGER NOT NULL ," + // 15: sort_code
                "\"NO_READ_NUM\" INTEGER NOT NULL ," + // 16: no_read_num
                "\"CHAPTER_TOTAL_NUM\" INTEGER NOT NULL ," + // 17: chapter_total_num
                "\"LAST_READ_POSITION\" INTEGER NOT NULL ," + // 18: last_read_position
                "\"SOURCE\" TEXT," + // 19: source
                "\"IS_CLOSE_UPDATE\" INTEGER NOT NULL ," + // 20: is_close_update
                "\"IS_DOWN_LOAD_ALL\" INTEGER NOT NULL ," + // 21: is_down_load_all
                "\"GROUP_ID\" TEXT," + // 22: group_id
                "\"GROUP_SORT\" INTEGER NOT NULL ," + // 23: group_sort
                "\"RE_SEG\" INTEGER NOT NULL ," + // 24: re_seg
                "\"TAG\" TEXT," + // 25: tag
                "\"REPLACE_ENABLE\" INTEGER," + // 26: replace_enable
                "\"LAST_READ_TIME\" INTEGER NOT NULL ," + // 27: last_read_time
                "\"VARIABLE\" TEXT);"); // 28: variable
        // NAME is NOT NULL here, so a group row cannot be stored without a name.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_GROUP\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"NUM\" INTEGER NOT NULL ," + // 1: num
                "\"NAME\" TEXT NOT NULL ," + // 2: name
                "\"DESC\" TEXT);"); // 3: desc
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_HISTORY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BOOK_IMG\" TEXT," + // 1: book_img
                "\"BOOK_NAME\" TEXT," + // 2: book_name
                "\"BOOK_AUTHOR\" TEXT," + // 3: book_author
                "\"READ_TIME\" INTEGER NOT NULL ," + // 4: read_time
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 5: update_time
        // BOOK_ID is NOT NULL, so every bookmark row must name a book.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_MARK\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BOOK_ID\" TEXT NOT NULL ," + // 1: book_id
                "\"NUMBER\" INTEGER NOT NULL ," + // 2: number
                "\"TITLE\" TEXT," + // 3: title
                "\"BOOK_MARK_CHAPTER_NUM\" INTEGER NOT NULL ," + // 4: book_mark_chapter_num
                "\"BOOK_MARK_READ_POSITION\" INTEGER NOT NULL );"); // 5: book_mark_read_position
        // The primary key is BOOK_ID, so the table holds at most one row per book id; inserting a
        // second row with the same id violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"FIND_KEY\" (" +
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: book_id
                "\"KEYWORD\" TEXT," + // 1: keyword
                "\"SEARCH_WORDS\" TEXT);"); // 2: search_words
    }

    /**
     * Defaults to the Session identity scope. Each call builds a new DaoSession over the same
     * database and config map, with its own cloned configs.
     */
    @Override
    public AbstractDaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Same as the no-argument form, but the caller picks the identity scope used for every DAO in
     * the new session.
     */
    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
