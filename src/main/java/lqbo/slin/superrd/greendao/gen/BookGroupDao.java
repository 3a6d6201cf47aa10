/*
 * Maps BookGroup objects to the four columns of BOOK_GROUP for greenDAO's AbstractDao. The
 * bindValues overloads write id, num, name and desc as parameters 1 to 4, and readKey and the
 * readEntity methods read them back from offset + 0 to offset + 3. The key is the entity's String
 * id, which insertion leaves unchanged.
 */
package lqbo.slin.superrd.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao.DaoSession;

import lqbo.slin.superrd.greendao.entity.book.BookGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_GROUP".
 */
public class BookGroupDao extends AbstractDao<BookGroup, String> {

    public static final String TABLENAME = "BOOK_GROUP";

    /**
     * Properties of entity BookGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * num is a primitive int, so it is always bound and is read with getInt without a null
         * check.
         */
        public final static Property Num = new Property(1, int.class, "num", false, "NUM");
        /**
         * name is the one string column with no null handling on either side: bindValues binds it
         * unconditionally and readEntity reads it with plain getString. A BookGroup must therefore
         * carry a non-null name before it is saved, since Android's bindString rejects null.
         */
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
    }

    public BookGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, BookGroup entity) {
        // Reset so that a null id or desc, which are skipped, is written as NULL instead of a
        // value left on the reused statement.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getNum());
        stmt.bindString(3, entity.getName());
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, BookGroup entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getNum());
        stmt.bindString(3, entity.getName());
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookGroup readEntity(Cursor cursor, int offset) {
        BookGroup entity = new BookGroup( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getInt(offset + 1), // num
                cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // desc
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookGroup entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNum(cursor.getInt(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * The SQLite row id is ignored; the key stays the id the entity already holds.
     */
    @Override
    public String updateKeyAfterInsert(BookGroup entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(BookGroup entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookGroup entity) {
        // Expects a non-null entity, whereas getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
