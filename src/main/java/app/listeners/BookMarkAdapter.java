/*
 * Array adapter that lists bookmarks, showing each title followed by its read position plus one in
 * brackets. It keeps its own copy of the starting list in bookmarks, which BookMarkFilter
 * searches, while the ArrayAdapter's internal items are what is shown and what the filter
 * replaces. Rows are inflated once and reused through a view holder kept in the view's tag.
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

import lqbo.slin.superrd.greendao.entity.book.BookMark;
import settings.SettingsProvider;

public class BookMarkAdapter extends ArrayAdapter<BookMark> {

    public int layoutRes;
    public List<BookMark> bookmarks;

    public BookMarkAdapter(Context context, int layoutRes, ArrayList<BookMark> chapters) {
        super(context, layoutRes, chapters);
        this.layoutRes = layoutRes;
        SettingsProvider.getSetting();
        // A separate copy is needed because ArrayAdapter keeps the passed list itself, so clear()
        // during filtering empties that list; the copy stays complete for later searches.
        this.bookmarks = new ArrayList<>(chapters);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        BookMarkViewHolder holder = null;
        if (convertView == null) {
            holder = new BookMarkViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvCharName);
            holder.divider = convertView.findViewById(R.id.viewLine);
            convertView.setTag(holder);
        } else {
            holder = (BookMarkViewHolder) convertView.getTag();
        }
        BookMark bookmark = getItem(position);
        // Example: a bookmark titled "Ch 3" with read position 4 is shown as "Ch 3[5]".
        holder.titleView.setText(String.format("%s[%s]", bookmark.getTitle(), bookmark.getBookMarkReadPosition() + 1));
        holder.titleView.setTextColor(getContext().getResources().getColor(R.color.textSecondary));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // A new filter bound to this adapter is built on every call.
        return new BookMarkFilter(this);
    }

    @Override
    public void notifyDataSetChanged() {
        SettingsProvider.getSetting();
        super.notifyDataSetChanged();
    }

    public class BookMarkViewHolder {
        public TextView titleView;
        public View divider;
    }
}
