/*
 * Maps BookHistory objects to the six columns of BOOK_HISTORY for greenDAO's AbstractDao. The two
 * bindValues overloads write id, image, name and author as nullable strings at parameters 1 to 4,
 * and the two times as longs at 5 and 6. readEntity reads the same columns back from offset + 0 to
 * offset + 5, with the constructor and setter versions kept in the same order. Keys are the
 * entity's own String ids, so a row's id is never replaced by the SQLite row id.
 */
package lqbo.slin.superrd.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao.DaoSession;

import lqbo.slin.superrd.greendao.entity.book.BookHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_HISTORY".
 */
public class BookHistoryDao extends AbstractDao<BookHistory, String> {

    public static final String TABLENAME = "BOOK_HISTORY";

    /**
     * Properties of entity BookHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key, ordinal 0: readKey reads it at offset + 0 and bindValues binds it as
         * parameter 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BookImg = new Property(1, String.class, "bookImg", false, "BOOK_IMG");
        public final static Property BookName = new Property(2, String.class, "bookName", false, "BOOK_NAME");
        public final static Property BookAuthor = new Property(3, String.class, "bookAuthor", false, "BOOK_AUTHOR");
        /**
         * Primitive long, so readTime is always bound, with 0 written as 0 rather than NULL, and
         * it is read with getLong without a null check.
         */
        public final static Property ReadTime = new Property(4, long.class, "readTime", false, "READ_TIME");
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public BookHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, BookHistory entity) {
        // Reset the reused statement so each skipped null string lands as NULL rather than as a
        // previous entity's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String bookImg = entity.getBookImg();
        if (bookImg != null) {
            stmt.bindString(2, bookImg);
        }
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(3, bookName);
        }
        String bookAuthor = entity.getBookAuthor();
        if (bookAuthor != null) {
            stmt.bindString(4, bookAuthor);
        }
        // The two times are bound last, at parameters 5 and 6, one past their ordinals 4 and 5.
        stmt.bindLong(5, entity.getReadTime());
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    public void bindValues(SQLiteStatement stmt, BookHistory entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String bookImg = entity.getBookImg();
        if (bookImg != null) {
            stmt.bindString(2, bookImg);
        }
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(3, bookName);
        }
        String bookAuthor = entity.getBookAuthor();
        if (bookAuthor != null) {
            stmt.bindString(4, bookAuthor);
        }
        stmt.bindLong(5, entity.getReadTime());
        stmt.bindLong(6, entity.getUpdateTime());
    }

    /**
     * Reads just the String key from the first column of the block; a NULL id gives null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookHistory readEntity(Cursor cursor, int offset) {
        BookHistory entity = new BookHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookImg
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bookAuthor
                cursor.getLong(offset + 4), // readTime
                cursor.getLong(offset + 5) // updateTime
        );
        return entity;
    }

    /**
     * Fills an existing BookHistory in place from the same six columns, in the same order as the
     * constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, BookHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBookAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReadTime(cursor.getLong(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
    }

    /**
     * Returns the entity's own id; the rowId argument is not used.
     */
    @Override
    public String updateKeyAfterInsert(BookHistory entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(BookHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so it must be non-null.
     */
    @Override
    public boolean hasKey(BookHistory entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
