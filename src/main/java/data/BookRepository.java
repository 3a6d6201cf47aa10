/*
 * Lazily created singleton over the book DAO from DatabaseManager's session. It offers shelf
 * queries, lookups by id, by name and author, or by file path, plus saves and deletes. Several
 * methods only forward to another (findBook, findByPath, insert, update, updateBooks), so
 * behaviour changes belong in the method they call. Deleting a book also removes its chapters and
 * bookmarks from their tables.
 */
package data;

import android.text.TextUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import app.db.DatabaseManager;
import app.util.AppUtils;
import app.util.PrefsHelper;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.gen.BookDao;
import lqbo.slin.superrd.greendao.gen.BookMarkDao;
import lqbo.slin.superrd.greendao.gen.ChapterDao;

/**
 * The books on the shelf (table BOOK).
 */
public class BookRepository {
    private static BookRepository instance;
    public final BookDao bookDao;

    public BookRepository() {
        bookDao = DatabaseManager.getInstance().daoSession.bookDao;
    }

    public static synchronized BookRepository getInstance() {
        if (instance == null) {
            instance = new BookRepository();
        }
        return instance;
    }

    /**
     * "" gives the whole shelf ordered by sortCode, without the books hidden in the private group;
     * a group id gives that group's books ordered by groupSort.
     */
    public List<Book> getBooksByGroup(String groupId) {
        QueryBuilder<Book> query = bookDao.queryBuilder();
        if (TextUtils.isEmpty(groupId)) {
            // The private group id is read from preferences on each call. When none is set, no
            // group filter applies and the whole table is returned.
            String privateGroupId = PrefsHelper.getInstance().getString("privateGroupId", "");
            if (!TextUtils.isEmpty(privateGroupId)) {
                // GroupId IS NULL is tested on its own because an SQL not-equal comparison with
                // NULL is never true. Without it, books in no group would drop out of the shelf.
                query.whereOr(BookDao.Properties.GroupId.isNull(), BookDao.Properties.GroupId.notEq(privateGroupId));
            }
            return query.orderAsc(BookDao.Properties.SortCode).list();
        }
        return query.where(BookDao.Properties.GroupId.eq(groupId)).orderAsc(BookDao.Properties.GroupSort).list();
    }

    public List<Book> getAllBooks() {
        return bookDao.loadAll();
    }

    public Book getBookById(String id) {
        return bookDao.load(id);
    }

    public Book getBookByNameAndAuthor(String name, String author) {
        QueryBuilder<Book> query = bookDao.queryBuilder();
        // A null name or author is matched with IS NULL, because an equality test never matches a
        // NULL column.
        query.where(name == null ? BookDao.Properties.Name.isNull() : BookDao.Properties.Name.eq(name));
        query.where(author == null ? BookDao.Properties.Author.isNull() : BookDao.Properties.Author.eq(author));
        // Only the first match is returned; if several books share the pair, which one comes back
        // is not defined by any ordering.
        List<Book> books = query.limit(1).list();
        return books.isEmpty() ? null : books.get(0);
    }

    public Book findBook(String name, String author) {
        return getBookByNameAndAuthor(name, author);
    }

    /** The book whose file (local books) or catalogue url is the given one. */
    public Book findByChapterUrl(String chapterUrl) {
        List<Book> books = bookDao.queryBuilder().where(BookDao.Properties.ChapterUrl.eq(chapterUrl)).limit(1).list();
        return books.isEmpty() ? null : books.get(0);
    }

    public Book findByPath(String path) {
        return findByChapterUrl(path);
    }

    /** Inserts or replaces the book; a book without an id gets one first. */
    public void saveBook(Book book) {
        if (TextUtils.isEmpty(book.getId())) {
            // A missing id becomes 25 random letters and digits. insertOrReplace then overwrites
            // any row that already has that id.
            book.setId(AppUtils.randomString(25));
        }
        bookDao.insertOrReplace(book);
    }

    public void insert(Book book) {
        saveBook(book);
    }

    public void updateBook(Book book) {
        bookDao.update(book);
    }

    public void update(Book book) {
        updateBook(book);
    }

    public void saveBooks(List<Book> books) {
        // Updates the given rows in one transaction; no row is inserted here.
        bookDao.updateInTx(books);
    }

    public void updateBooks(List<Book> books) {
        saveBooks(books);
    }

    /** Removes the book with its chapters and bookmarks. */
    public void deleteBook(Book book) {
        DatabaseManager db = DatabaseManager.getInstance();
        // Bulk deletes without detaching leave the removed chapters and bookmarks in the DAO
        // identity caches. The detachAll calls that follow keep later loads from handing back
        // those removed entities.
        db.daoSession.chapterDao.queryBuilder().where(ChapterDao.Properties.BookId.eq(book.getId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        db.daoSession.bookMarkDao.queryBuilder().where(BookMarkDao.Properties.BookId.eq(book.getId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        db.daoSession.chapterDao.detachAll();
        db.daoSession.bookMarkDao.detachAll();
        // The book row is deleted last, after its chapters and bookmarks.
        bookDao.delete(book);
    }

    /** Removes only the book row. */
    public void delete(String id) {
        bookDao.deleteByKey(id);
    }
}
