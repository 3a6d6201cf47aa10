/*
 * Maps FindKey entities to rows of the FIND_KEY table for greenDAO. The bindValues overloads write
 * bookId, keyword and the search-word list into statement slots 1 to 3, and the readEntity methods
 * read the same three columns back from a cursor starting at a given offset. The FindKeyOne list
 * is kept in one string column: searchWordsConverter serializes it on write and parses it on read,
 * so both directions share that converter. The primary key is the caller-supplied string bookId.
 */
package lqbo.slin.superrd.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.downloader.ChapterFileConverter;

import app.dao.DaoSession;

import java.util.List;

import lqbo.slin.superrd.greendao.entity.find.FindKey;
import lqbo.slin.superrd.greendao.entity.find.FindKeyOne;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FIND_KEY".
 */
public class FindKeyDao extends AbstractDao<FindKey, String> {

    public static final String TABLENAME = "FIND_KEY";

    /**
     * Properties of entity FindKey.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the cursor offsets used in readEntity and, plus one, the bind
         * indexes in bindValues, so reordering one means reordering all.
         */
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property SearchWords = new Property(2, String.class, "searchWords", false, "SEARCH_WORDS");
    }

    /**
     * Used by both bindValues overloads and both readEntity methods.
     */
    public final ChapterFileConverter searchWordsConverter = new ChapterFileConverter(2);

    public FindKeyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, FindKey entity) {
        // Clearing first means any field skipped below for being null is bound as SQL NULL, not
        // left holding the previous entity's value on a reused statement.
        stmt.clearBindings();

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }

        List<FindKeyOne> searchWords = entity.getSearchWords();
        if (searchWords != null) {
            // Only a null list leaves the column unbound; an empty list is still passed to the
            // converter.
            stmt.bindString(3, searchWordsConverter.serializeFindKeys(searchWords));
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, FindKey entity) {
        stmt.clearBindings();

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }

        List<FindKeyOne> searchWords = entity.getSearchWords();
        if (searchWords != null) {
            stmt.bindString(3, searchWordsConverter.serializeFindKeys(searchWords));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of the entity's first column in the cursor, so the key is read
        // relative to it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FindKey readEntity(Cursor cursor, int offset) {
        FindKey entity = new FindKey( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
                cursor.isNull(offset + 2) ? null : searchWordsConverter.parseFindKeys(cursor.getString(offset + 2)) // searchWords
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FindKey entity, int offset) {
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchWords(cursor.isNull(offset + 2) ? null : searchWordsConverter.parseFindKeys(cursor.getString(offset + 2)));
    }

    /**
     * @inheritdoc
     */
    @Override
    public String updateKeyAfterInsert(FindKey entity, long rowId) {
        // The SQLite rowId is ignored because the key is the string bookId supplied before insert.
        return entity.getBookId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(FindKey entity) {
        if (entity != null) {
            return entity.getBookId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(FindKey entity) {
        // Unlike getKey, this dereferences entity directly, so it needs a non-null entity.
        return entity.getBookId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
