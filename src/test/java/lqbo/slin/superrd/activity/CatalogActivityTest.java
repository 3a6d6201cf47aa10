/*
 * Exercises the catalog screen reached from the book detail page. openCatalog clicks the detail's
 * more-chapters link and starts CatalogActivity with the intent the detail asked to start for
 * result, so the catalog receives its book as it would from the detail screen. The pager holds the
 * chapter list fragment at position 0 and the bookmark fragment at position 1. The helpers reach
 * their ListViews, read row titles from the adapters, type into the shared search view and wait
 * for the filtered count, and read back the chapter_page pair the catalog returns when a row is
 * picked.
 */
package lqbo.slin.superrd.activity;

import static lqbo.slin.superrd.activity.SrInfoActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.ChapterRepository;
import app.data.BookMarkRepository;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.fragment.CatalogFragment;
import lqbo.slin.superrd.fragment.MarkFragment;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookMark;

/** Catalog and bookmarks (issue 8, job 3), opened from the detail's "more chapters". */
public class CatalogActivityTest extends AppTest {

    static CatalogActivity openCatalog(Book book) {
        SrInfoActivity detail = openDetail(book);
        detail.binding.infoContentItem.tvInfoCatlogMore.performClick();
        // The detail starts the catalog for result; reusing its recorded intent keeps the extras
        // exactly as the detail sent them.
        return start(CatalogActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
    }

    static ListView chapterList(CatalogActivity a) {
        // Position 0 of the pager adapter is the chapter tab and position 1 the bookmark tab,
        // matching the two titles checked in the first case.
        return ((CatalogFragment) a.pagerAdapter.getItem(0)).binding.listView;
    }

    static ListView markList(CatalogActivity a) {
        return ((MarkFragment) a.pagerAdapter.getItem(1)).binding.listView;
    }

    static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Rows are either Chapter or BookMark items; anything that is not a Chapter is cast to
            // BookMark, so this only suits the two catalog lists.
            rows.add(item instanceof Chapter ? ((Chapter) item).getTitle() : ((BookMark) item).getTitle());
        }
        return rows;
    }

    static void type(CatalogActivity a, String query, ListView list, int expectedRows) throws InterruptedException {
        // setQuery with submit false only changes the text, and the filtered count can arrive
        // later, so the helper waits until the adapter holds expectedRows items.
        a.searchView.setQuery(query, false);
        waitFor(() -> list.getAdapter().getCount() == expectedRows);
    }

    static void click(ListView list, int position) {
        // No view is passed; the position also serves as the row id.
        list.performItemClick(null, position, position);
    }

    static int[] pickedChapterPage(CatalogActivity a) {
        // A pick must finish the catalog with RESULT_OK; the extra holds the zero-based chapter
        // index followed by the page.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getIntArrayExtra("chapter_page");
    }

    static BookMark mark(Book book, int chapter, int page) {
        BookMark mark = new BookMark();
        mark.setBookId(book.getId());
        // Titles use chapter + 1, so mark(book, 2, 0) is titled Chapter 3 Text while its stored
        // chapter number stays 2.
        mark.setTitle("Chapter " + (chapter + 1) + " Text");
        mark.setBookMarkChapterNum(chapter);
        mark.setBookMarkReadPosition(page);
        new BookMarkRepository().addBookMark(mark);
        return mark;
    }

    @Test
    public void chaptersShowTheReadingOneAndReverse() throws Exception {
        Book book = storedTxtBook();
        // History chapter 6 is the zero-based index of Chapter 7, the row that must be on screen
        // and drawn in the accent color.
        book.setHisttoryChapterNum(6);
        data.BookRepository.getInstance().update(book);
        CatalogActivity a = openCatalog(book);
        ListView list = chapterList(a);
        assertEquals(Arrays.asList(a.getString(R.string.chapter_and_mark), a.getString(R.string.chapter_mark)),
                a.pagerAdapter.titles);
        assertEquals(10, list.getCount());
        assertEquals("Chapter 1", rows(list).get(0));
        // ListView only keeps views for visible rows, so the reading row's child index is its
        // position minus the first visible position.
        int reading = 6 - list.getFirstVisiblePosition();
        assertTrue(reading >= 0 && reading < list.getChildCount());
        android.widget.TextView title = list.getChildAt(reading).findViewById(R.id.tvCharName);
        assertEquals("Chapter 7", title.getText().toString());
        assertEquals(a.getColor(R.color.colorAccent), title.getCurrentTextColor());

        ((CatalogFragment) a.pagerAdapter.getItem(0)).binding.fab.performClick();
        // The fab reverses the order, so the first row is now Chapter 10, and clicking it returns
        // chapter 9 with page 0.
        assertEquals("Chapter 10", rows(list).get(0));
        click(list, 0);
        assertArrayEquals(new int[]{9, 0}, pickedChapterPage(a));
    }

    /** Turned, the catalog keeps its book and tabs, so typing a chapter number still filters. */
    @Test
    public void turnedCatalogStillListsAndFilters() throws Exception {
        SrInfoActivity detail = openDetail(storedTxtBook());
        detail.binding.infoContentItem.tvInfoCatlogMore.performClick();
        // setup() brings the catalog to resumed before rotate rebuilds it; the rebuilt activity
        // must still list all ten chapters.
        CatalogActivity a = rotate(Robolectric.buildActivity(CatalogActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup());
        ListView list = chapterList(a);
        assertEquals(10, list.getCount());
        // Among Chapter 1 to Chapter 10 only Chapter 2 contains the digit 2, so one row remains.
        type(a, "2", list, 1);
        assertEquals(Arrays.asList("Chapter 2"), rows(list));
    }

    @Test
    public void typingFiltersChaptersAndPickingReturnsChapterAndPage() throws Exception {
        CatalogActivity a = openCatalog(storedTxtBook());
        ListView list = chapterList(a);
        type(a, "2", list, 1);
        assertEquals(Arrays.asList("Chapter 2"), rows(list));
        // Clearing the query restores all ten rows, so position 4 is Chapter 5 and the pick
        // returns {4, 0}.
        type(a, "", list, 10);
        click(list, 4);
        assertArrayEquals(new int[]{4, 0}, pickedChapterPage(a));
    }

    @Test
    public void bookmarksAreListedFilteredPickedAndDeletedByLongPress() throws Exception {
        Book book = storedTxtBook();
        mark(book, 2, 0);
        mark(book, 5, 3);
        CatalogActivity a = openCatalog(book);
        // Switching to the bookmark tab and idling the main looper lets the mark list lay out
        // before its children are read.
        a.binding.markPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = markList(a);
        View empty = ((MarkFragment) a.pagerAdapter.getItem(1)).binding.emptyLayout;
        assertEquals(View.GONE, empty.getVisibility());
        android.widget.TextView first = list.getChildAt(0).findViewById(R.id.tvCharName);
        // The row text adds [1] after the title of the mark on page 0, while rows() reads the
        // plain title from the adapter.
        assertEquals("Chapter 3 Text[1]", first.getText().toString());

        // Long-pressing the first row deletes that mark from the repository without any further
        // click, leaving only the chapter 5 mark.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        List<BookMark> left = new BookMarkRepository().getBookMarks(book.getId());
        assertEquals(1, left.size());
        assertEquals(5, left.get(0).getBookMarkChapterNum());
        assertEquals(Arrays.asList("Chapter 6 Text"), rows(list));

        // Chapter 9 matches no mark; 6 matches the remaining Chapter 6 Text, whose pick returns
        // its stored chapter 5 and page 3.
        type(a, "Chapter 9", list, 0);
        type(a, "6", list, 1);
        click(list, 0);
        assertArrayEquals(new int[]{5, 3}, pickedChapterPage(a));
    }

    @Test
    public void deletingTheLastBookmarkShowsTheEmptyView() throws Exception {
        Book book = storedTxtBook();
        mark(book, 1, 0);
        CatalogActivity a = openCatalog(book);
        ListView list = markList(a);
        // The mark list is used without switching tabs; deleting the only mark must turn the empty
        // layout VISIBLE.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(View.VISIBLE, ((MarkFragment) a.pagerAdapter.getItem(1)).binding.emptyLayout.getVisibility());
        assertTrue(new BookMarkRepository().getBookMarks(book.getId()).isEmpty());
    }

    @Test
    public void anUnsplitTxtBookShowsAHintAndTypingChangesNothing() throws Exception {
        Book book = storedTxtBook();
        // With every chapter row deleted the book is unsplit; the catalog toasts native_cf_fst and
        // sets no adapter, so a query has nothing to filter.
        ChapterRepository.getInstance().chapterDao.deleteAll();
        CatalogActivity a = openCatalog(book);
        assertEquals(a.getString(R.string.native_cf_fst), toastText());
        a.searchView.setQuery("2", false);
        assertNull(chapterList(a).getAdapter());
    }
}
