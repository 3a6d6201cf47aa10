/*
 * Tests the DAO for FindKey rows, whose list of search results is stored as JSON text in the
 * SEARCH_WORDS column. reload closes the database and drops the singletons, so the next load reads
 * the stored row instead of an entity the session still holds. One test writes through the DAO and
 * checks both the raw column and the reloaded list. The other writes broken JSON with plain SQL
 * and checks that only the list is lost.
 */
package lqbo.slin.superrd.greendao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import app.db.DatabaseManager;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.greendao.entity.find.FindKey;
import lqbo.slin.superrd.greendao.entity.find.FindKeyOne;
import lqbo.slin.superrd.greendao.entity.find.FindKeyTwo;

public class FindKeyDaoTest extends AppTest {

    static FindKeyDao dao() {
        // Looked up on each call, so after reload it uses the session that DatabaseManager builds
        // next.
        return DatabaseManager.getInstance().daoSession.findKeyDao;
    }

    /** The stored row as a new start of the app reads it (no cached entity). */
    FindKey reload(String bookId) throws Exception {
        // The database is closed before the singletons are dropped, so the next getInstance opens
        // a new connection and a new session.
        DatabaseManager.getInstance().daoSession.getDatabase().close();
        dropSingletons();
        return dao().load(bookId);
    }

    @Test
    public void searchResultsGoThroughTheJsonColumn() throws Exception {
        FindKeyTwo hit = new FindKeyTwo("night", 4, "a dark night", 7, 0, 1);
        FindKeyOne chapter = new FindKeyOne("b1", 4, "Chapter 5", Arrays.asList(hit));
        // as FindKeyActivity.onFinished stores the results
        dao().insertOrReplace(new FindKey("b1", "night", new ArrayList<>(Arrays.asList(chapter))));

        // Read with raw SQL so the check sees the stored JSON text, not the converted list.
        Cursor c = DatabaseManager.getInstance().daoSession.getDatabase()
                .rawQuery("SELECT SEARCH_WORDS FROM FIND_KEY WHERE BOOK_ID = ?", new String[]{"b1"});
        c.moveToFirst();
        assertTrue(c.getString(0).contains("\"chapterTitle\": \"Chapter 5\""));
        c.close();

        FindKey loaded = reload("b1");
        assertEquals("night", loaded.getKeyword());
        // The reloaded list must equal the saved one, so every field of the chapter and its hit
        // survives the JSON round trip.
        assertEquals(Arrays.asList(chapter), loaded.getSearchWords());
    }

    @Test
    public void unreadableJsonGivesNoResultsButKeepsTheKeyword() throws Exception {
        // The JSON array is cut off, so it cannot be parsed; it is inserted by hand because the
        // DAO would only write valid JSON.
        DatabaseManager.getInstance().daoSession.getDatabase().execSQL(
                "INSERT INTO FIND_KEY (BOOK_ID, KEYWORD, SEARCH_WORDS) VALUES (?, ?, ?)",
                new Object[]{"b1", "night", "[{\"bookId\": \"b1\", \"chapterNum\": "});
        FindKey loaded = reload("b1");
        assertEquals("night", loaded.getKeyword());
        assertNull(loaded.getSearchWords());
    }
}
