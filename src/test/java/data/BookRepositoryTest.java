/*
 * Checks that books survive a simulated app restart and that deleting a book removes only its own
 * rows. restart closes the database and drops the singletons, so the next getInstance reads from
 * disk rather than from memory.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.superreader.lqswre.R;

import org.junit.Test;

import java.util.Arrays;

import app.data.ChapterRepository;
import app.data.BookMarkRepository;
import app.db.DatabaseManager;
import lqbo.slin.superrd.App;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookMark;

public class BookRepositoryTest extends AppTest {

    /** A local book as MainActivity.saveLocalBook stores it. */
    static Book saveLocalBook(String name, String path) {
        Book book = new Book();
        book.setType(App.getResString(R.string.native_book_key));
        book.setAuthor(App.getResString(R.string.local_book));
        book.setName(name);
        book.setChapterUrl(path);
        BookRepository.getInstance().saveBook(book);
        return book;
    }

    /** Closes the database and drops the singletons, as a new start of the app does. */
    void restart() throws Exception {
        // The database is closed before the singletons are dropped, so the next instance opens it
        // anew.
        DatabaseManager.getInstance().daoSession.getDatabase().close();
        dropSingletons();
    }

    @Test
    public void savedBookIsFoundByPathAndNameAuthorAndItsChangesPersist() throws Exception {
        String id = saveLocalBook("novel", "/books/novel.txt").getId();
        saveLocalBook("other", "/books/other.txt");
        // Restarting between save and lookup proves the lookups read stored rows.
        restart();
        BookRepository repo = BookRepository.getInstance();
        Book found = repo.findByChapterUrl("/books/novel.txt");
        assertEquals(id, found.getId());
        // The author is the local_book string that saveLocalBook set.
        assertEquals(id, repo.findBook("novel", App.getResString(R.string.local_book)).getId());
        // An unknown path gives null.
        assertNull(repo.findByPath("/books/none.txt"));
        // The right name with a different author gives null, so both fields must match.
        assertNull(repo.findBook("novel", "someone else"));

        // The word count is stored as a string.
        found.setWordCount("1200");
        found.setHisttoryChapterNum(3);
        repo.update(found);
        // The second restart shows that update wrote the changes to the database.
        restart();
        Book again = BookRepository.getInstance().getBookById(id);
        assertEquals("1200", again.getWordCount());
        assertEquals(3, again.getHisttoryChapterNum());
    }

    @Test
    public void deletingABookTakesOnlyItsChaptersAndBookmarks() {
        Book gone = saveLocalBook("gone", "/books/gone.txt");
        Book kept = saveLocalBook("kept", "/books/kept.txt");
        BookMarkRepository marks = new BookMarkRepository();
        for (Book b : Arrays.asList(gone, kept)) {
            Chapter c = new Chapter();
            // Each book gets one chapter, with id bookId_0.
            c.setId(b.getId() + "_0");
            c.setBookId(b.getId());
            c.setTitle("One");
            ChapterRepository.getInstance().saveChapters(Arrays.asList(c));
            // Each book gets one bookmark, so the deletion's reach can be counted per book.
            marks.addBookMark(new BookMark(null, b.getId(), 0, "One", 0, 0));
        }
        BookRepository.getInstance().deleteBook(gone);

        assertEquals(1, BookRepository.getInstance().getAllBooks().size());
        assertEquals(kept.getId(), BookRepository.getInstance().getAllBooks().get(0).getId());
        assertEquals(0, ChapterRepository.getInstance().getChapters(gone.getId()).size());
        assertEquals(0, marks.getBookMarks(gone.getId()).size());
        // The kept book still has its chapter and bookmark, so the delete was filtered by book id.
        assertEquals(1, ChapterRepository.getInstance().getChapters(kept.getId()).size());
        assertEquals(1, marks.getBookMarks(kept.getId()).size());
    }
}
