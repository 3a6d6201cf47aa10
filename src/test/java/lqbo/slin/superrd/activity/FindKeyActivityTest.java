/*
 * Runs in-book search end to end. openReader loads the text BOOK into SrActivity, openSearch taps
 * the reader's search button and captures the for-result request, and search starts
 * FindKeyActivity from it, types a keyword and polls until its searching flag drops. Results are
 * grouped per chapter in an outer RecyclerView whose rows hold an inner hit list. A tapped hit
 * finishes the search screen, and feeding its result back into the reader moves the page loader to
 * that hit.
 */
package lqbo.slin.superrd.activity;

import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.lines;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.openReader;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.toastText;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import lqbo.slin.superrd.AppTest;

/** Search in the open book from the reader's menu (request 1006). */
public class FindKeyActivityTest extends AppTest {
    /**
     * Three chapters: needle appears once in chapter 1 and once at the very end of chapter 3 after
     * eighty long lines, which puts that hit past the first page; chapter 2 has no hit.
     */
    static final String BOOK = "Chapter 1\nA needle in the first chapter.\n" + lines("Hay", 5)
            + "Chapter 2\n" + lines("Hay", 5)
            + "Chapter 3\n" + lines("Hay and more hay on this line", 80) + "The needle at the end.\n";

    static ShadowActivity.IntentForResult openSearch(SrActivity reader) {
        reader.binding.tvSearch.performClick();
        ShadowActivity.IntentForResult request = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(SrActivity.REQUEST_FIND, request.requestCode);
        return request;
    }

    static FindKeyActivity search(ShadowActivity.IntentForResult request, String keyword) throws Exception {
        // visible() attaches the window so the RecyclerViews lay out and their view holders can be
        // found.
        FindKeyActivity find = Robolectric.buildActivity(FindKeyActivity.class, request.intent).setup().visible().get();
        find.binding.searchEdit.setText(keyword);
        find.binding.tvSearch.performClick();
        // The search runs off the main thread, so the flag is polled rather than read once.
        waitFor(() -> !find.searching);
        return find;
    }

    @Test
    public void hitsAreGroupedPerChapterAndATappedHitOpensItsPage() throws Exception {
        SrActivity reader = openReader(BOOK);
        assertEquals(3, reader.chapters.size());
        ShadowActivity.IntentForResult request = openSearch(reader);
        FindKeyActivity find = search(request, "needle");
        RecyclerView groups = find.binding.listResult;
        // Two groups, chapter 1 and chapter 3, and the count text is formatted with the two hits.
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals(find.getString(R.string.find_result_count, 2), find.binding.tvResultCount.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, group 1 is chapter 3, and its first inner hit is the needle at the end.
        RecyclerView hits = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.listFindTwo);
        hits.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(find.isFinishing());

        // The search screen's result is handed to the reader by hand; chapterPos 2 is the
        // zero-based third chapter.
        shadowOf(reader).receiveResult(request.intent, shadowOf(find).getResultCode(), shadowOf(find).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, reader.pageLoader.chapterPos);
        assertTrue(reader.pageLoader.curPage.position > 0);
        assertTrue(reader.pageLoader.curPage.getText().contains("The needle at the end."));
    }

    @Test
    public void noHitSaysSoAndTheLastSearchIsKept() throws Exception {
        SrActivity reader = openReader(BOOK);
        FindKeyActivity find = search(openSearch(reader), "thimble");
        assertEquals(find.getString(R.string.search_null), find.binding.tvResultCount.getText().toString());
        assertEquals(find.getString(R.string.search_null), toastText());
        find.finish();

        find = search(openSearch(reader), "needle");
        find.finish();
        // A new search screen, only set up, shows the last keyword and its two groups again.
        FindKeyActivity reopened = Robolectric.buildActivity(FindKeyActivity.class, openSearch(reader).intent).setup().get();
        assertEquals("needle", reopened.binding.searchEdit.getText().toString());
        assertEquals(2, reopened.binding.listResult.getAdapter().getItemCount());
    }

    /** A search's threads end with it, whether it runs to its end or is stopped. */
    @Test
    public void aSearchEndsItsThreadsWhenDoneOrStopped() throws Exception {
        FindKeyActivity find = search(openSearch(openReader(BOOK)), "needle");
        // A finished search leaves its executor shut down; tapping the button starts a new search,
        // and tapping again during it stops it and shuts that executor too.
        assertTrue(find.searchTask.executor.isShutdown());
        find.binding.tvSearch.performClick();
        assertTrue(find.searching);
        find.binding.tvSearch.performClick();
        assertTrue(find.searchTask.executor.isShutdown());
    }
}
