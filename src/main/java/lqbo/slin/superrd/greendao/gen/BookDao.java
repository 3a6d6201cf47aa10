/*
 * Maps Book objects to rows of the BOOK table for greenDAO's AbstractDao, which runs the SQL and
 * calls back into these overrides. On writes, the framework prepares a statement and calls one of
 * the two bindValues overloads, which fill its 29 parameters in column order. On reads, it hands
 * over a Cursor and a starting offset, and readKey or readEntity pull the same 29 columns back
 * out. The column order fixed by the ordinals in Properties is the contract every method here
 * shares, so adding, removing or moving a field means changing Properties, both bindValues
 * overloads and both readEntity methods together. The key is the entity's own String id; the
 * SQLite row id is never copied into it.
 */
package lqbo.slin.superrd.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.dao.DaoSession;

import lqbo.slin.superrd.greendao.entity.book.Book;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK".
 */
public class BookDao extends AbstractDao<Book, String> {

    /**
     * Table name this DAO is bound to; the column names given in Properties belong to this table.
     */
    public static final String TABLENAME = "BOOK";

    /**
     * Properties of entity Book.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key (fourth argument true); readKey
         * reads it at offset + 0 and bindValues binds it as parameter 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Each property's ordinal is its cursor column relative to offset, and ordinal plus one is
         * its statement parameter index, because SQLite parameters count from 1: Name is ordinal
         * 1, read at offset + 1 and bound at index 2.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ChapterUrl = new Property(2, String.class, "chapterUrl", false, "CHAPTER_URL");
        public final static Property InfoUrl = new Property(3, String.class, "infoUrl", false, "INFO_URL");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property Author = new Property(6, String.class, "author", false, "AUTHOR");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property UpdateDate = new Property(8, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property WordCount = new Property(9, String.class, "wordCount", false, "WORD_COUNT");
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        public final static Property NewestChapterId = new Property(11, String.class, "newestChapterId", false, "NEWEST_CHAPTER_ID");
        public final static Property NewestChapterTitle = new Property(12, String.class, "newestChapterTitle", false, "NEWEST_CHAPTER_TITLE");
        public final static Property HistoryChapterId = new Property(13, String.class, "historyChapterId", false, "HISTORY_CHAPTER_ID");
        /**
         * Primitive int field: always bound with bindLong and always read with getInt, with no
         * null check on either side.
         */
        public final static Property HisttoryChapterNum = new Property(14, int.class, "histtoryChapterNum", false, "HISTTORY_CHAPTER_NUM");
        public final static Property SortCode = new Property(15, int.class, "sortCode", false, "SORT_CODE");
        public final static Property NoReadNum = new Property(16, int.class, "noReadNum", false, "NO_READ_NUM");
        public final static Property ChapterTotalNum = new Property(17, int.class, "chapterTotalNum", false, "CHAPTER_TOTAL_NUM");
        public final static Property LastReadPosition = new Property(18, int.class, "lastReadPosition", false, "LAST_READ_POSITION");
        public final static Property Source = new Property(19, String.class, "source", false, "SOURCE");
        /**
         * A boolean stored as an integer: bound as 1L or 0L and read back by testing getShort
         * against 0, so any nonzero stored value reads as true.
         */
        public final static Property IsCloseUpdate = new Property(20, boolean.class, "isCloseUpdate", false, "IS_CLOSE_UPDATE");
        public final static Property IsDownLoadAll = new Property(21, boolean.class, "isDownLoadAll", false, "IS_DOWN_LOAD_ALL");
        public final static Property GroupId = new Property(22, String.class, "groupId", false, "GROUP_ID");
        public final static Property GroupSort = new Property(23, int.class, "groupSort", false, "GROUP_SORT");
        public final static Property ReSeg = new Property(24, boolean.class, "reSeg", false, "RE_SEG");
        public final static Property Tag = new Property(25, String.class, "tag", false, "TAG");
        /**
         * Unlike the primitive booleans, this is a boxed Boolean with three states: null is left
         * unbound (stored as NULL) and read back as null through an isNull check, while true and
         * false go through 1L and 0L.
         */
        public final static Property ReplaceEnable = new Property(26, Boolean.class, "replaceEnable", false, "REPLACE_ENABLE");
        /**
         * A long column bound with bindLong and read with getLong; both Java long and SQLite
         * integers are 64-bit, so the value passes through without narrowing.
         */
        public final static Property LastReadTime = new Property(27, long.class, "lastReadTime", false, "LAST_READ_TIME");
        /**
         * Highest ordinal, 28, so a Book row spans 29 columns: offset + 0 through offset + 28 on
         * reads and parameters 1 through 29 on writes.
         */
        public final static Property Variable = new Property(28, String.class, "variable", false, "VARIABLE");
    }

    /**
     * Hands the table configuration and the session to AbstractDao; this class keeps no instance
     * state of its own.
     */
    public BookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills a statement through greenDAO's DatabaseStatement wrapper; it must bind exactly what
     * the SQLiteStatement overload binds, in the same order, since both rely on the same column
     * layout.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Book entity) {
        // Clearing first matters because prepared statements are reused: a null field is skipped
        // below rather than bound, so without this reset it would keep the previous entity's value
        // for that parameter instead of NULL.
        stmt.clearBindings();
        String id = entity.getId();
        // Null strings are left unbound, which after clearBindings writes NULL; an empty string is
        // bound as given and is not turned into NULL.
        if (id != null) {
            stmt.bindString(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String chapterUrl = entity.getChapterUrl();
        if (chapterUrl != null) {
            stmt.bindString(3, chapterUrl);
        }
        String infoUrl = entity.getInfoUrl();
        if (infoUrl != null) {
            stmt.bindString(4, infoUrl);
        }
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(9, updateDate);
        }
        String wordCount = entity.getWordCount();
        if (wordCount != null) {
            stmt.bindString(10, wordCount);
        }
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
        String newestChapterId = entity.getNewestChapterId();
        if (newestChapterId != null) {
            stmt.bindString(12, newestChapterId);
        }
        String newestChapterTitle = entity.getNewestChapterTitle();
        if (newestChapterTitle != null) {
            stmt.bindString(13, newestChapterTitle);
        }
        String historyChapterId = entity.getHistoryChapterId();
        if (historyChapterId != null) {
            stmt.bindString(14, historyChapterId);
        }
        // Primitive int fields have no null state, so they are always bound; bindLong widens the
        // int, e.g. 42 becomes 42L at parameter 15, which readEntity reads back from offset + 14.
        stmt.bindLong(15, entity.getHisttoryChapterNum());
        stmt.bindLong(16, entity.getSortCode());
        stmt.bindLong(17, entity.getNoReadNum());
        stmt.bindLong(18, entity.getChapterTotalNum());
        stmt.bindLong(19, entity.getLastReadPosition());
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(20, source);
        }
        // Primitive booleans become 1L for true and 0L for false, matching the getShort != 0 test
        // in readEntity.
        stmt.bindLong(21, entity.getIsCloseUpdate() ? 1L : 0L);
        stmt.bindLong(22, entity.getIsDownLoadAll() ? 1L : 0L);
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(23, groupId);
        }
        stmt.bindLong(24, entity.getGroupSort());
        stmt.bindLong(25, entity.getReSeg() ? 1L : 0L);
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(26, tag);
        }
        // The boxed Boolean keeps null distinct from false: null leaves parameter 27 unbound
        // (NULL), while TRUE binds 1L and FALSE binds 0L.
        Boolean replaceEnable = entity.getReplaceEnable();
        if (replaceEnable != null) {
            stmt.bindLong(27, replaceEnable ? 1L : 0L);
        }
        // A primitive long, so it is always bound, with 0 written as 0 rather than NULL.
        stmt.bindLong(28, entity.getLastReadTime());
        String variable = entity.getVariable();
        if (variable != null) {
            stmt.bindString(29, variable);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, done against Android's SQLiteStatement
     * directly; any change to the column order must be made in both.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Book entity) {
        // Same reset as in the other overload, for the same reason: skipped nulls must not inherit
        // earlier values.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String chapterUrl = entity.getChapterUrl();
        if (chapterUrl != null) {
            stmt.bindString(3, chapterUrl);
        }
        String infoUrl = entity.getInfoUrl();
        if (infoUrl != null) {
            stmt.bindString(4, infoUrl);
        }
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(9, updateDate);
        }
        String wordCount = entity.getWordCount();
        if (wordCount != null) {
            stmt.bindString(10, wordCount);
        }
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
        String newestChapterId = entity.getNewestChapterId();
        if (newestChapterId != null) {
            stmt.bindString(12, newestChapterId);
        }
        String newestChapterTitle = entity.getNewestChapterTitle();
        if (newestChapterTitle != null) {
            stmt.bindString(13, newestChapterTitle);
        }
        String historyChapterId = entity.getHistoryChapterId();
        if (historyChapterId != null) {
            stmt.bindString(14, historyChapterId);
        }
        stmt.bindLong(15, entity.getHisttoryChapterNum());
        stmt.bindLong(16, entity.getSortCode());
        stmt.bindLong(17, entity.getNoReadNum());
        stmt.bindLong(18, entity.getChapterTotalNum());
        stmt.bindLong(19, entity.getLastReadPosition());
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(20, source);
        }
        stmt.bindLong(21, entity.getIsCloseUpdate() ? 1L : 0L);
        stmt.bindLong(22, entity.getIsDownLoadAll() ? 1L : 0L);
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(23, groupId);
        }
        stmt.bindLong(24, entity.getGroupSort());
        stmt.bindLong(25, entity.getReSeg() ? 1L : 0L);
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(26, tag);
        }
        Boolean replaceEnable = entity.getReplaceEnable();
        if (replaceEnable != null) {
            stmt.bindLong(27, replaceEnable ? 1L : 0L);
        }
        stmt.bindLong(28, entity.getLastReadTime());
        String variable = entity.getVariable();
        if (variable != null) {
            stmt.bindString(29, variable);
        }
    }

    /**
     * Reads only the primary key from the first column of this entity's block in the cursor,
     * letting AbstractDao get a row's key without building a whole Book; a NULL id yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new Book from 29 consecutive columns starting at offset, which lets this block sit
     * after other columns in the same cursor. For a row read at offset 5, id comes from column 5
     * and variable from column 33.
     */
    @Override
    public Book readEntity(Cursor cursor, int offset) {
        // Arguments must follow the Book constructor's parameter order, which matches the column
        // ordinals; nullable String and Boolean columns are checked with isNull first, while
        // primitive int, long and boolean columns are read directly.
        Book entity = new Book( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chapterUrl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // infoUrl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgUrl
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // author
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updateDate
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wordCount
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // status
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // newestChapterId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // newestChapterTitle
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // historyChapterId
                cursor.getInt(offset + 14), // histtoryChapterNum
                cursor.getInt(offset + 15), // sortCode
                cursor.getInt(offset + 16), // noReadNum
                cursor.getInt(offset + 17), // chapterTotalNum
                cursor.getInt(offset + 18), // lastReadPosition
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // source
                cursor.getShort(offset + 20) != 0, // isCloseUpdate
                cursor.getShort(offset + 21) != 0, // isDownLoadAll
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // groupId
                cursor.getInt(offset + 23), // groupSort
                cursor.getShort(offset + 24) != 0, // reSeg
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // tag
                cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // replaceEnable
                cursor.getLong(offset + 27), // lastReadTime
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // variable
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing Book from the same 29 columns, in the same order and
     * with the same null handling as the constructor path, so an instance already held can be
     * refreshed in place.
     */
    @Override
    public void readEntity(Cursor cursor, Book entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapterUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInfoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdateDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWordCount(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNewestChapterId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNewestChapterTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHistoryChapterId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHisttoryChapterNum(cursor.getInt(offset + 14));
        entity.setSortCode(cursor.getInt(offset + 15));
        entity.setNoReadNum(cursor.getInt(offset + 16));
        entity.setChapterTotalNum(cursor.getInt(offset + 17));
        entity.setLastReadPosition(cursor.getInt(offset + 18));
        entity.setSource(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsCloseUpdate(cursor.getShort(offset + 20) != 0);
        entity.setIsDownLoadAll(cursor.getShort(offset + 21) != 0);
        entity.setGroupId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGroupSort(cursor.getInt(offset + 23));
        entity.setReSeg(cursor.getShort(offset + 24) != 0);
        entity.setTag(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Keeps the three-state Boolean: a NULL column sets null rather than false.
        entity.setReplaceEnable(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setLastReadTime(cursor.getLong(offset + 27));
        entity.setVariable(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }

    /**
     * Inserting never changes the key here: the rowId argument is ignored and the entity's own id
     * is returned as its key.
     */
    @Override
    public String updateKeyAfterInsert(Book entity, long rowId) {
        return entity.getId();
    }

    /**
     * Null-safe: a null entity yields a null key rather than an exception.
     */
    @Override
    public String getKey(Book entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey; a Book counts as keyed whenever its id is
     * non-null, an empty string included.
     */
    @Override
    public boolean hasKey(Book entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows existing Book instances to be filled in place through the
     * three-argument readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
