/*
 * Title-substring filter for ChapterAdapter: performFiltering scans the adapter's full chapter
 * list off the UI thread, and publishResults stores the matches in filteredChapters and swaps them
 * into the shown items. An empty query returns the chapters list object itself, not a copy.
 */
package app.listeners;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import lqbo.slin.superrd.greendao.entity.Chapter;

/**
 * 目录筛选类
 */
public class ChapterFilter extends Filter {
    private final ChapterAdapter adapter;

    public ChapterFilter(ChapterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filteredString = constraint.toString();
        ArrayList<Chapter> filtered = new ArrayList<>();
        List<Chapter> filteredValues = filtered;
        if (filteredString.isEmpty()) {
            filteredValues = adapter.chapters;
        } else {
            for (Chapter chapter : adapter.chapters) {
                // Case-sensitive contains: the query "Vol" does not match a title "vol 2".
                if (chapter.getTitle().contains(filteredString)) {
                    filtered.add(chapter);
                }
            }
        }

        FilterResults results = new FilterResults();
        results.values = filteredValues;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The result is saved in the adapter's field before clear, so filteredChapters keeps the
        // published list.
        adapter.filteredChapters = (ArrayList<Chapter>) results.values;
        adapter.clear();
        adapter.addAll(adapter.filteredChapters);
        adapter.notifyDataSetChanged();
    }
}
