package app.data;

import android.text.TextUtils;

import com.superreader.lqswre.R;

import java.util.List;

import app.db.DatabaseManager;
import app.util.AppUtils;
import app.util.PrefsHelper;
import lqbo.slin.superrd.App;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;
import lqbo.slin.superrd.greendao.gen.BookDao;
import lqbo.slin.superrd.greendao.gen.BookGroupDao;

/**
 * The book groups (table BOOK_GROUP), including the private group whose id is the preference
 * "privateGroupId".
 */
public class BookGroupRepository {
    private static BookGroupRepository instance;

    public static synchronized BookGroupRepository getInstance() {
        if (instance == null) {
            instance = new BookGroupRepository();
        }
        return instance;
    }

    private BookGroupDao groupDao() {
        return DatabaseManager.getInstance().daoSession.bookGroupDao;
    }

    /** null for an unknown or empty id. */
    public BookGroup getGroup(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return groupDao().load(id);
    }

    /** Adds the group at the end of the list; a group without an id gets one first. */
    public void insertGroup(BookGroup group) {
        if (TextUtils.isEmpty(group.getId())) {
            group.setId(AppUtils.randomString(25));
        }
        group.setNum((int) groupDao().count());
        groupDao().insert(group);
    }

    /** Deletes the group; its books stay on the shelf without a group. */
    public void deleteGroup(BookGroup group) {
        ungroupBooks(group.getId());
        groupDao().delete(group);
    }

    public boolean hasGroups() {
        return groupDao().count() > 0;
    }

    /** Whether the database was created by an earlier start. */
    public boolean isInitialized() {
        return App.instance.getDatabasePath(DatabaseManager.DB_NAME).exists();
    }

    /** Whether the shelf currently shows the private group. */
    public boolean isPrivateMode() {
        PrefsHelper prefs = PrefsHelper.getInstance();
        String privateGroupId = prefs.getString("privateGroupId", "");
        return !TextUtils.isEmpty(privateGroupId)
                && privateGroupId.equals(prefs.getString(App.instance.getString(R.string.curBookGroupId), ""));
    }

    /**
     * Removes the private data: the private group is deleted, its hidden books go back to the
     * shelf, and its id is forgotten. Other groups and books stay.
     */
    public void clearAll() {
        PrefsHelper prefs = PrefsHelper.getInstance();
        String privateGroupId = prefs.getString("privateGroupId", "");
        if (!TextUtils.isEmpty(privateGroupId)) {
            ungroupBooks(privateGroupId);
            groupDao().deleteByKey(privateGroupId);
        }
        prefs.editor.remove("privateGroupId").apply();
    }

    private void ungroupBooks(String groupId) {
        BookDao bookDao = DatabaseManager.getInstance().daoSession.bookDao;
        List<Book> books = bookDao.queryBuilder().where(BookDao.Properties.GroupId.eq(groupId)).list();
        for (Book book : books) {
            book.setGroupId("");
        }
        bookDao.updateInTx(books);
    }
}
