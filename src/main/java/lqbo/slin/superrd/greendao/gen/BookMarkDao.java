/*
 * Maps BookMark objects to the six columns of BOOK_MARK for greenDAO's AbstractDao, binding them
 * as parameters 1 to 6 and reading them back from offset + 0 to offset + 5. Besides the String id
 * key, each row holds a bookId string, three int values and an optional title.
 */
package lqbo.slin.superrd.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao.DaoSession;

import lqbo.slin.superrd.greendao.entity.book.BookMark;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_MARK".
 */
public class BookMarkDao extends AbstractDao<BookMark, String> {

    public static final String TABLENAME = "BOOK_MARK";

    /**
     * Properties of entity BookMark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * bookId is required: bindValues binds it without a null check and readEntity reads it
         * with plain getString, so it must be set before saving, since Android's bindString
         * rejects null.
         */
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        /**
         * Primitive int, always bound and read with getInt.
         */
        public final static Property Number = new Property(2, int.class, "number", false, "NUMBER");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property BookMarkChapterNum = new Property(4, int.class, "bookMarkChapterNum", false, "BOOK_MARK_CHAPTER_NUM");
        public final static Property BookMarkReadPosition = new Property(5, int.class, "bookMarkReadPosition", false, "BOOK_MARK_READ_POSITION");
    }

    public BookMarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, BookMark entity) {
        // Reset first so that a null id or title, both skipped when null, binds as NULL instead of
        // the previous value on the reused statement.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindString(2, entity.getBookId());
        stmt.bindLong(3, entity.getNumber());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        // The last two ints sit at parameters 5 and 6, their ordinals 4 and 5 plus one.
        stmt.bindLong(5, entity.getBookMarkChapterNum());
        stmt.bindLong(6, entity.getBookMarkReadPosition());
    }

    @Override
    public void bindValues(SQLiteStatement stmt, BookMark entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindString(2, entity.getBookId());
        stmt.bindLong(3, entity.getNumber());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getBookMarkChapterNum());
        stmt.bindLong(6, entity.getBookMarkReadPosition());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Constructor arguments follow the column order; only id and title get isNull checks, since
     * bookId and the int columns are never left unbound on write.
     */
    @Override
    public BookMark readEntity(Cursor cursor, int offset) {
        BookMark entity = new BookMark( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // bookId
                cursor.getInt(offset + 2), // number
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.getInt(offset + 4), // bookMarkChapterNum
                cursor.getInt(offset + 5) // bookMarkReadPosition
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookMark entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.getString(offset + 1));
        entity.setNumber(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBookMarkChapterNum(cursor.getInt(offset + 4));
        entity.setBookMarkReadPosition(cursor.getInt(offset + 5));
    }

    /**
     * The row id from the insert is discarded; the key remains the entity's String id.
     */
    @Override
    public String updateKeyAfterInsert(BookMark entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(BookMark entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; an id that is an empty string still counts as a key.
     */
    @Override
    public boolean hasKey(BookMark entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
