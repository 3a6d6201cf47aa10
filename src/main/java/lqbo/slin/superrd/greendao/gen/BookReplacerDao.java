/*
 * Maps BookReplacer objects to BOOK_REPLACER for greenDAO's AbstractDao. Unlike the string-keyed
 * DAOs, the key is a Long stored in the "_id" column, and it can come from the database: after an
 * insert, updateKeyAfterInsert copies SQLite's row id into the entity. The bindValues overloads
 * write eight parameters, leaving nullable strings and boxed Booleans unbound when null. The
 * readEntity methods read the same eight columns back from the cursor offset and turn NULL back
 * into null.
 */
package lqbo.slin.superrd.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao.DaoSession;

import lqbo.slin.superrd.greendao.entity.BookReplacer;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_REPLACER".
 */
public class BookReplacerDao extends AbstractDao<BookReplacer, Long> {

    public static final String TABLENAME = "BOOK_REPLACER";

    /**
     * Properties of entity BookReplacer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key of type Long in column "_id"; when the id is null, bindValues leaves
         * parameter 1 unbound and hasKey reports false.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ReplaceSummary = new Property(1, String.class, "replaceSummary", false, "REPLACE_SUMMARY");
        public final static Property Regex = new Property(2, String.class, "regex", false, "REGEX");
        public final static Property Replacement = new Property(3, String.class, "replacement", false, "REPLACEMENT");
        public final static Property UseTo = new Property(4, String.class, "useTo", false, "USE_TO");
        /**
         * enable and isRegex are boxed Booleans: null, true and false map to NULL, 1 and 0, and
         * they are read back through isNull and then getShort != 0.
         */
        public final static Property Enable = new Property(5, Boolean.class, "enable", false, "ENABLE");
        public final static Property IsRegex = new Property(6, Boolean.class, "isRegex", false, "IS_REGEX");
        /**
         * serialNumber is a primitive int: always bound, and read with getInt without a null
         * check.
         */
        public final static Property SerialNumber = new Property(7, int.class, "serialNumber", false, "SERIAL_NUMBER");
    }

    public BookReplacerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, BookReplacer entity) {
        // Reset the reused statement so every field skipped for being null ends up NULL, not the
        // previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // The Long is unboxed for bindLong; a null id skips this branch and leaves parameter 1
            // NULL.
            stmt.bindLong(1, id);
        }
        String replaceSummary = entity.getReplaceSummary();
        if (replaceSummary != null) {
            stmt.bindString(2, replaceSummary);
        }
        String regex = entity.getRegex();
        if (regex != null) {
            stmt.bindString(3, regex);
        }
        String replacement = entity.getReplacement();
        if (replacement != null) {
            stmt.bindString(4, replacement);
        }
        String useTo = entity.getUseTo();
        if (useTo != null) {
            stmt.bindString(5, useTo);
        }
        Boolean enable = entity.getEnable();
        if (enable != null) {
            stmt.bindLong(6, enable ? 1L : 0L);
        }
        Boolean isRegex = entity.getIsRegex();
        if (isRegex != null) {
            stmt.bindLong(7, isRegex ? 1L : 0L);
        }
        stmt.bindLong(8, entity.getSerialNumber());
    }

    @Override
    public void bindValues(SQLiteStatement stmt, BookReplacer entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String replaceSummary = entity.getReplaceSummary();
        if (replaceSummary != null) {
            stmt.bindString(2, replaceSummary);
        }
        String regex = entity.getRegex();
        if (regex != null) {
            stmt.bindString(3, regex);
        }
        String replacement = entity.getReplacement();
        if (replacement != null) {
            stmt.bindString(4, replacement);
        }
        String useTo = entity.getUseTo();
        if (useTo != null) {
            stmt.bindString(5, useTo);
        }
        Boolean enable = entity.getEnable();
        if (enable != null) {
            stmt.bindLong(6, enable ? 1L : 0L);
        }
        Boolean isRegex = entity.getIsRegex();
        if (isRegex != null) {
            stmt.bindLong(7, isRegex ? 1L : 0L);
        }
        stmt.bindLong(8, entity.getSerialNumber());
    }

    /**
     * Reads the Long key from offset + 0, checking isNull first so that a NULL stays null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a BookReplacer from eight columns starting at offset; the Long and both Booleans are
     * checked with isNull so they can come back null, while serialNumber is read directly.
     */
    @Override
    public BookReplacer readEntity(Cursor cursor, int offset) {
        BookReplacer entity = new BookReplacer( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // replaceSummary
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // regex
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // replacement
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // useTo
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // enable
                cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isRegex
                cursor.getInt(offset + 7) // serialNumber
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookReplacer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReplaceSummary(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRegex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReplacement(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUseTo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEnable(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIsRegex(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setSerialNumber(cursor.getInt(offset + 7));
    }

    /**
     * Writes the row id SQLite reported back into the entity and returns it as the key; for
     * example, an insert that yields row id 12 leaves getId() returning 12L. This is how an entity
     * saved with a null id becomes keyed afterwards.
     */
    @Override
    public Long updateKeyAfterInsert(BookReplacer entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BookReplacer entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Must be given a non-null entity; returns false while the id is null, as it is until it is
     * set by hand or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(BookReplacer entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows existing BookReplacer instances to be refreshed in place through the
     * three-argument readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
