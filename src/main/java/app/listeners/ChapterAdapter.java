/*
 * Array adapter for a book's table of contents. Each row shows a chapter title in the secondary
 * text colour, or in the accent colour when its chapter number equals the book's history chapter
 * number. The full list is kept in chapters for ChapterFilter to search, and filteredChapters
 * holds the last published result, while the ArrayAdapter shows its own copy.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.superreader.lqswre.R;

import java.util.ArrayList;
import java.util.List;

import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

public class ChapterAdapter extends ArrayAdapter<Chapter> {

    public int layoutRes;
    public Book book;
    public List<Chapter> chapters;
    public List<Chapter> filteredChapters;

    public ChapterAdapter(Context context, int layoutRes, List<Chapter> chapters, Book book) {
        // The ArrayAdapter gets a copy because it keeps the list it is given, and filtering clears
        // it; the caller's list in chapters stays complete.
        super(context, layoutRes, new ArrayList<>(chapters));
        this.layoutRes = layoutRes;
        this.chapters = chapters;
        // Starts as the same list object as chapters until a filter result is published.
        this.filteredChapters = chapters;
        this.book = book;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ChapterViewHolder holder = null;
        if (convertView == null) {
            holder = new ChapterViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvCharName);
            holder.divider = convertView.findViewById(R.id.viewLine);
            convertView.setTag(holder);
        } else {
            holder = (ChapterViewHolder) convertView.getTag();
        }
        Chapter chapter = getItem(position);
        holder.titleView.setText(chapter.getTitle());
        // The secondary colour is set on every bind, before the check, so a reused row that showed
        // the current chapter loses the accent.
        holder.titleView.setTextColor(getContext().getResources().getColor(R.color.textSecondary));
        // Example: with a history chapter number of 12, only the row whose chapter number is 12 is
        // drawn in the accent colour.
        if (chapter.getNumber() == book.getHisttoryChapterNum()) {
            holder.titleView.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new ChapterFilter(this);
    }

    @Override
    public void notifyDataSetChanged() { super.notifyDataSetChanged(); }


    public class ChapterViewHolder {
        public TextView titleView;
        public View divider;
    }
}
