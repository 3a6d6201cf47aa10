/*
 * Loads one book's bookmarks into the mark fragment's list and shows the empty layout when there
 * are none. book must be set before loadMarks, which uses its id for the query.
 * MarkLongClickListener calls loadMarks after each delete, so marks and the adapter are queried
 * and built again.
 */
package app.shelf;

import android.view.View;

import com.superreader.lqswre.R;

import java.util.ArrayList;

import app.data.BookMarkRepository;
import app.listeners.BookMarkAdapter;

import lqbo.slin.superrd.fragment.MarkFragment;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookMark;

public class MarkController {
    public Book book;
    public MarkFragment fragment;
    public ArrayList<BookMark> marks = new ArrayList<>();
    public BookMarkRepository markManager;
    public BookMarkAdapter markAdapter;

    public MarkController(MarkFragment fragment) {
        this.fragment = fragment;
        markManager = new BookMarkRepository();
    }

    public final void loadMarks() {
        // Exceptions from the query or the binding are caught and ignored, so a failed load shows
        // no message.
        try {
            marks = (ArrayList) markManager.getBookMarks(book.getId());
            markAdapter = new BookMarkAdapter(fragment.getActivity(), R.layout.item_catlog_title, marks);
            fragment.binding.listView.setAdapter(markAdapter);
            fragment.binding.emptyLayout.setVisibility(marks.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
        }
    }
}
