/*
 * Maps Chapter objects to rows of the CHAPTER table for greenDAO and back. Properties fixes the
 * column order 0 to 16. bindValues writes the fields into statement parameters 1 to 17, each
 * ordinal plus one. Both readEntity methods read them from cursor column offset plus ordinal, so
 * all three must keep the same order as the table. The key is the string id the entity already
 * carries, not a row id from SQLite. The two bindValues overloads do the same work, one for
 * greenDAO's DatabaseStatement wrapper and one for a plain Android SQLiteStatement.
 */
package lqbo.slin.superrd.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao.DaoSession;

import lqbo.slin.superrd.greendao.entity.Chapter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER".
 */
public class ChapterDao extends AbstractDao<Chapter, String> {

    public static final String TABLENAME = "CHAPTER";

    /**
     * Properties of entity Chapter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor column offset in readEntity and one less than the bind index.
         * Id is the only column flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property Number = new Property(2, int.class, "number", false, "NUMBER");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        /**
         * Booleans are stored as integers: bindValues writes 1 or 0, and readEntity treats any
         * non-zero value as true.
         */
        public final static Property IsVip = new Property(5, boolean.class, "isVip", false, "IS_VIP");
        public final static Property IsPay = new Property(6, boolean.class, "isPay", false, "IS_PAY");
        public final static Property UpdateTime = new Property(7, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property Start = new Property(9, long.class, "start", false, "START");
        public final static Property End = new Property(10, long.class, "end", false, "END");
        public final static Property Variable = new Property(11, String.class, "variable", false, "VARIABLE");
        public final static Property StartFragmentId = new Property(12, String.class, "startFragmentId", false, "START_FRAGMENT_ID");
        public final static Property EndFragmentId = new Property(13, String.class, "endFragmentId", false, "END_FRAGMENT_ID");
        public final static Property NextUrl = new Property(14, String.class, "nextUrl", false, "NEXT_URL");
        public final static Property Index = new Property(15, int.class, "index", false, "INDEX");
        public final static Property IsVolume = new Property(16, boolean.class, "isVolume", false, "IS_VOLUME");
    }

    public ChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Chapter entity) {
        // Clearing first matters because a null string field is skipped rather than bound, and
        // after clearBindings an unbound parameter is NULL. Without it, a chapter with a null
        // title could be stored with the title of the previous chapter bound to the same
        // statement.
        stmt.clearBindings();
        // Id goes to parameter 1; a null id is left unbound and so is written as NULL.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        // int and long fields have no null case and are always bound as longs.
        stmt.bindLong(3, entity.getNumber());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
        // true binds 1 and false binds 0; readEntity reads them back with getShort != 0.
        stmt.bindLong(6, entity.getIsVip() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsPay() ? 1L : 0L);
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(8, updateTime);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        stmt.bindLong(10, entity.getStart());
        stmt.bindLong(11, entity.getEnd());
        String variable = entity.getVariable();
        if (variable != null) {
            stmt.bindString(12, variable);
        }
        String startFragmentId = entity.getStartFragmentId();
        if (startFragmentId != null) {
            stmt.bindString(13, startFragmentId);
        }
        String endFragmentId = entity.getEndFragmentId();
        if (endFragmentId != null) {
            stmt.bindString(14, endFragmentId);
        }
        String nextUrl = entity.getNextUrl();
        if (nextUrl != null) {
            stmt.bindString(15, nextUrl);
        }
        // Index and IsVolume take the last two parameters, 16 and 17, matching ordinals 15 and 16.
        stmt.bindLong(16, entity.getIndex());
        stmt.bindLong(17, entity.getIsVolume() ? 1L : 0L);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Chapter entity) {
        // Same bindings in the same order as the DatabaseStatement overload. A change to one must
        // be made to the other, or the two paths would store different rows.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        stmt.bindLong(3, entity.getNumber());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
        stmt.bindLong(6, entity.getIsVip() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsPay() ? 1L : 0L);
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(8, updateTime);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        stmt.bindLong(10, entity.getStart());
        stmt.bindLong(11, entity.getEnd());
        String variable = entity.getVariable();
        if (variable != null) {
            stmt.bindString(12, variable);
        }
        String startFragmentId = entity.getStartFragmentId();
        if (startFragmentId != null) {
            stmt.bindString(13, startFragmentId);
        }
        String endFragmentId = entity.getEndFragmentId();
        if (endFragmentId != null) {
            stmt.bindString(14, endFragmentId);
        }
        String nextUrl = entity.getNextUrl();
        if (nextUrl != null) {
            stmt.bindString(15, nextUrl);
        }
        stmt.bindLong(16, entity.getIndex());
        stmt.bindLong(17, entity.getIsVolume() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset + 0. The offset lets the row start later in the cursor, for
        // example when other columns come first: offset 5 reads the id from column 5. A NULL id
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Chapter readEntity(Cursor cursor, int offset) {
        // Builds a new Chapter from columns offset to offset + 16 in constructor argument order.
        // String columns are checked with isNull so that NULL becomes null; int, long and boolean
        // columns are read without that check.
        Chapter entity = new Chapter( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
                cursor.getInt(offset + 2), // number
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
                cursor.getShort(offset + 5) != 0, // isVip
                cursor.getShort(offset + 6) != 0, // isPay
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // updateTime
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
                cursor.getLong(offset + 9), // start
                cursor.getLong(offset + 10), // end
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // variable
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // startFragmentId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // endFragmentId
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // nextUrl
                cursor.getInt(offset + 15), // index
                cursor.getShort(offset + 16) != 0 // isVolume
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Chapter entity, int offset) {
        // Fills an existing Chapter in place with the same column-to-field mapping as the
        // constructor form. Every mapped field is overwritten, so none of them keeps its earlier
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsVip(cursor.getShort(offset + 5) != 0);
        entity.setIsPay(cursor.getShort(offset + 6) != 0);
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStart(cursor.getLong(offset + 9));
        entity.setEnd(cursor.getLong(offset + 10));
        entity.setVariable(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStartFragmentId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEndFragmentId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNextUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIndex(cursor.getInt(offset + 15));
        entity.setIsVolume(cursor.getShort(offset + 16) != 0);
    }

    @Override
    public String updateKeyAfterInsert(Chapter entity, long rowId) {
        // The rowId from SQLite is ignored: the key is the string id already set on the entity, so
        // an insert neither assigns nor changes it.
        return entity.getId();
    }

    @Override
    public String getKey(Chapter entity) {
        // A null entity gives a null key instead of a call on it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Chapter entity) {
        // An entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
