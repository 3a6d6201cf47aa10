package app.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.db.DatabaseManager;
import app.util.AppUtils;
import lqbo.slin.superrd.greendao.entity.book.BookMark;
import lqbo.slin.superrd.greendao.gen.BookMarkDao;

/**
 * The bookmarks of the books (table BOOK_MARK).
 */
public class BookMarkRepository {
    public final BookMarkDao bookMarkDao;

    public BookMarkRepository() {
        bookMarkDao = DatabaseManager.getInstance().daoSession.bookMarkDao;
    }

    /** The book's bookmarks in reading order. */
    public List<BookMark> getBookMarks(String bookId) {
        return new ArrayList<>(bookMarkDao.queryBuilder().where(BookMarkDao.Properties.BookId.eq(bookId))
                .orderAsc(BookMarkDao.Properties.BookMarkChapterNum, BookMarkDao.Properties.BookMarkReadPosition).list());
    }

    /** Stores the bookmark; one without an id gets one first. */
    public void addBookMark(BookMark bookMark) {
        if (TextUtils.isEmpty(bookMark.getId())) {
            bookMark.setId(AppUtils.randomString(25));
        }
        bookMarkDao.insertOrReplace(bookMark);
    }

    public void deleteBookMark(BookMark bookMark) {
        bookMarkDao.delete(bookMark);
    }
}
