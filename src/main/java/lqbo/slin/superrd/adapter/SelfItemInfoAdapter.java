/*
 * Binds Book rows for a RecyclerView in a detailed layout: each row loads a cover with Glide,
 * fills in name, author, last-read chapter and newest chapter, and wires click listeners that
 * differ between check mode and normal mode. The loading bar follows the inherited loadingById
 * lookup keyed by book id, and the checkbox follows isChecked. The constructor installs an
 * InfoListener as touchListener. During a drag it swaps rows, and when the drag ends after at
 * least one move it hands itself to a DispatchTask run on AsyncTask's executor.
 */
package lqbo.slin.superrd.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.DispatchTask;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.InfoItemClickListener;
import app.listeners.ItemLongClickListener;
import app.listeners.ItemTouchUtil;
import app.shelf.SelfBookController;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.superreader.lqswre.R;

import display.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import lqbo.slin.superrd.greendao.entity.book.Book;

import app.text.KotlinStrings;

public class SelfItemInfoAdapter extends SelfItemAdapter {

    /**
     * Overwritten on every bind, so it points at the holder bound most recently, not at any fixed
     * row.
     */
    public BookInfoViewHolder currentHolder = null;

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        currentHolder = (BookInfoViewHolder) holder;
        Book book = books.get(position);

        // Blank URLs are normalised to an empty string on the Book itself, so they reach the first
        // branch below. There the placeholder and error image set on the builder supply the
        // default cover.
        if (AppUtils.isBlank(book.getImgUrl())) {
            book.setImgUrl("");
        }

        RequestBuilder<Drawable> builder;

        String path = book.getImgUrl();

        if (path == null || path.length() == 0 ) {
            builder = Glide.with(context).load(path);
        } else if (KotlinStrings.startsWith(path, "http", true)){
            builder = Glide.with(context).load(path);
        } else {
            // If building the File throws, the raw string is loaded instead, so builder is
            // assigned on every path before it is used below.
            try {
                File file = new File(path);
                builder = Glide.with(context).load(file);
            } catch (Exception e) {
                builder = Glide.with(context).load(path);
            }
        }

        // Every branch gets the same options: the default cover while loading and on failure, a
        // center crop, then corners rounded by 4 dp converted to pixels for this screen.
        builder.placeholder(R.mipmap.ic_def_cov)
                .error(R.mipmap.ic_def_cov)
                .centerCrop()
                .transform(new RoundedCorners(DensityUtils.dpToPx(4.0F)))
                .into(currentHolder.coverImage);

        currentHolder.nameText.setText(book.getName());
        currentHolder.authorView.setText(book.getAuthor());
        currentHolder.historyChapterView.setText(book.getHistoryChapterId());

        // A null title clears the text a recycled row may still show.
        if (book.getNewestChapterTitle() != null) {
            currentHolder.latestChapterView.setText(book.getNewestChapterTitle());
        } else {
            currentHolder.latestChapterView.setText("");
        }

        // In check mode the row hides the loading bar, shows a checkbox holding the book's checked
        // state, and gets listener codes 0 to 2. The null assignments above are replaced a few
        // steps later.
        if (checkMode) {
            currentHolder.coverImage.setOnClickListener(null);
            currentHolder.readLayout.setOnClickListener(null);
            currentHolder.loadingBar.setVisibility(View.GONE);
            currentHolder.checkBox.setVisibility(View.VISIBLE);
            currentHolder.checkBox.setItemChecked(isChecked(book.getId()));

            currentHolder.readLayout.setOnClickListener(new InfoItemClickListener(this, book, 0));
            currentHolder.coverImage.setOnClickListener(new InfoItemClickListener(this, book, 1));
            currentHolder.checkBox.setOnClickListener(new InfoItemClickListener(this, book, 2));

        } else {
            currentHolder.checkBox.setVisibility(View.GONE);
            boolean isLoading = false;
            // If the lookup throws for this id, isLoading keeps its false default and the loading
            // bar is hidden.
            try {
                String key = book.getId();
                isLoading = loadingById.get(key);
            } catch (Exception ignored) {
            }
            if (isLoading) {
                currentHolder.loadingBar.setVisibility(View.VISIBLE);
            } else {
                currentHolder.loadingBar.setVisibility(View.GONE);
            }

            // Normal mode uses codes 3 and 4 and adds a long-click listener that carries the
            // adapter position current at bind time.
            currentHolder.readLayout.setOnClickListener(new InfoItemClickListener(this, book, 3));
            currentHolder.coverImage.setOnClickListener(new InfoItemClickListener(this, book, 4));
            currentHolder.readLayout.setOnLongClickListener(new ItemLongClickListener(this, book, position));
        }
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new BookInfoViewHolder(layoutInflater.inflate(layoutResId, null));
    }

    /**
     * Replaces the inherited touchListener with an InfoListener bound to this adapter, so drags
     * reorder this adapter's books list.
     */
    public SelfItemInfoAdapter(Context context, int layoutResId, ArrayList<Book> books, boolean checkMode, SelfBookController callback, boolean isGroup) {
        super(context, layoutResId, books, checkMode, callback, isGroup);
        touchListener = new InfoListener();
    }

    /**
     * Drag listener of the list; after a drag its adapter saves the new order off the main thread.
     */
    public class InfoListener implements ItemTouchCallback.TouchActionListener {
            public final SelfItemInfoAdapter adapter = SelfItemInfoAdapter.this;
            // set while items are dragged, so the new order is handled once the drag ends
            public boolean moved = false;

            @Override
            public boolean onMove(int fromPosition, int toPosition) {
                // Swapping leaves every other item where it is, so repeated calls for neighbouring
                // positions carry the dragged book along; e.g. calls (2,3) then (3,4) leave the
                // book from 2 at 4.
                Collections.swap(SelfItemInfoAdapter.this.books, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
                moved = true;
                return true;
            }

            @Override
            public void onItemSwiped(int position) {
                ItemTouchUtil.setup(this, position);
            }

            @Override
            public void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only a drag that moved at least one row schedules the task; the flag is reset
                // either way so the next drag starts clear.
                if (moved) {
                    AsyncTask.execute(new DispatchTask(this));
                }
                moved = false;
            }
    }

    /**
     * Holds the views of one detailed row. Every id must exist in the inflated layout, because
     * findViewById returns null for a missing one and the setText calls in onBindViewHolder would
     * then fail.
     */
    public static class BookInfoViewHolder extends BookViewHolder {
        public TextView authorView;
        public TextView historyChapterView;
        public TextView latestChapterView;
        public LinearLayout readLayout;

        public BookInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(R.id.checkBook);
            this.coverImage = itemView.findViewById(R.id.ivBookCover);
            this.nameText = itemView.findViewById(R.id.tvBookName);
            this.authorView = itemView.findViewById(R.id.tvBookAuthor);
            this.historyChapterView = itemView.findViewById(R.id.tvBookLatestChar);
            this.latestChapterView = itemView.findViewById(R.id.tvTheLatestChar);
            this.readLayout = itemView.findViewById(R.id.layoutRead);
            this.loadingBar = itemView.findViewById(R.id.pbLoad);
        }
    }
}
