/*
 * Filters bookmarks by title substring. performFiltering matches the constraint against the
 * adapter's full bookmarks copy, and publishResults swaps the adapter's shown items for the
 * matches. An empty constraint brings back the full list.
 */
package app.listeners;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import lqbo.slin.superrd.greendao.entity.book.BookMark;

public class BookMarkFilter extends Filter {

    private final BookMarkAdapter adapter;

    public BookMarkFilter(BookMarkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here, so callers pass at least an empty string.
        String filteredString = constraint.toString();
        ArrayList<BookMark> filtered = new ArrayList<>();
        List<BookMark> filteredValues = filtered;
        if (filteredString.isEmpty()) {
            filteredValues = adapter.bookmarks;
        } else {
            for (BookMark mark : adapter.bookmarks) {
                // The match is case-sensitive: "ch" does not match "Chapter 1".
                if (mark.getTitle().contains(filteredString))
                    filtered.add(mark);
            }
        }
        FilterResults results = new FilterResults();
        results.values = filteredValues;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Clear, addAll and notify together replace the visible rows in one update on the UI
        // thread.
        adapter.clear();
        adapter.addAll((ArrayList<BookMark>) results.values);
        adapter.notifyDataSetChanged();
    }
}
