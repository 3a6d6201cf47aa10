/*
 * Shelf grid adapter that binds each book's cover and name and lets books be reordered by drag.
 * Covers load through Glide from an http(s) URL or a local file path, with a default image while
 * loading or on error. In check mode a cover tap goes to a DragItemClickListener with code 0 and
 * the check box shows the book's flag; otherwise the loading bar follows loadingById, and tap and
 * long press get their own listeners. DragListener reorders books during a drag and saves the
 * order once after release.
 */
package lqbo.slin.superrd.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DragItemClickListener;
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

import kotlin.text.StringsKt;

import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.view.SCheckView;

public class SelfItemDragAdapter extends SelfItemAdapter {

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes DragBookViewHolder; the field
        // points at the holder bound most recently.
        currentHolder = (DragBookViewHolder) holder;

        Book book = books.get(position);
        // A blank URL is replaced on the Book itself with an empty string before loading.
        if (AppUtils.isBlank(book.getImgUrl())) {
            book.setImgUrl("");
        }
        String imgUrl = book.getImgUrl();
        RequestBuilder<Drawable> builder;
        if (imgUrl == null || imgUrl.length() == 0) {
            builder = Glide.with(context).load(imgUrl);
        }
        else{
            // A URL starting with "http" (any case) loads as a string; any other value loads as a
            // local File.
            if (StringsKt.startsWith(imgUrl, "http", true)) {
                builder = Glide.with(context).load(imgUrl);
            }
            else{
                try {
                    // A non-http value is loaded as a File; if building that request throws, the
                    // raw string is tried instead.
                    builder = Glide.with(context).load(new File(imgUrl));
                } catch (Exception e) {
                    builder = Glide.with(context).load(imgUrl);
                }
            }
        }

        // 将builder的占位符，错误占位符，居中裁剪，并变成圆角
        builder.placeholder(R.mipmap.ic_def_cov)
                .error(R.mipmap.ic_def_cov)
                .centerCrop()
                .transform(new RoundedCorners(DensityUtils.dpToPx(8.0F)))
                .into(currentHolder.coverImage);
        currentHolder.nameText.setText(book.getName());
        // 检查是否处于选择模式
        if (checkMode){
            // Check mode hides the loading bar and shows the check box with the flag from
            // selectedBooks.
            currentHolder.loadingBar.setVisibility(View.GONE);
            currentHolder.coverImage.setOnClickListener(new DragItemClickListener(this, book, 0));
            currentHolder.checkBox.setVisibility(View.VISIBLE);
            currentHolder.checkBox.setItemChecked(isChecked(book.getId()));
        }
        // 非选择模式，根据加载状态显示进度条
        else {
            currentHolder.checkBox.setVisibility(View.GONE);
            // loadingById.get returns null for ids never marked, and unboxing it throws; the empty
            // catch keeps false, so the bar stays hidden.
            boolean loadFlag = false;
            try {
                String id = book.getId();
                loadFlag = loadingById.get(id);
            } catch (Exception e) {
            }
            if (loadFlag) {
                currentHolder.loadingBar.setVisibility(View.VISIBLE);
            } else {
                currentHolder.loadingBar.setVisibility(View.GONE);
            }
            currentHolder.coverImage.setOnClickListener(new DragItemClickListener(this, book, 1));
            // Long press receives the book together with its position at bind time.
            currentHolder.coverImage.setOnLongClickListener(new ItemLongClickListener(this, book, position));
        }
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(layoutResId, null);
        return new DragBookViewHolder(layout);
    }

    public DragBookViewHolder currentHolder = null;

    /**
     *
     * @param context 上下文
     * @param layoutResId 书籍项布局
     * @param books 书籍列表
     * @param checkMode 是否为选择模式
     * @param callback SelfBookController实例
     * @param isGroup 是否为分组模式
     */
    public SelfItemDragAdapter(Context context, int layoutResId,
                               ArrayList<Book> books, boolean checkMode,
                               SelfBookController callback, boolean isGroup) {
        super(context, layoutResId, books, checkMode, callback, isGroup);
        // Each drag adapter creates its own DragListener; it takes effect once registered with an
        // ItemTouchCallback.
        this.touchListener = new DragListener();
    }

    /**
     * Drag listener of the grid; after a drag its adapter saves the new order off the main thread.
     */
    public class DragListener implements ItemTouchCallback.TouchActionListener {
            public final SelfItemDragAdapter adapter = SelfItemDragAdapter.this;
            /**
             * Set by any onMove in the current gesture and cleared in onItemClear, so one drag
             * saves at most once.
             */
            private boolean moved = false;

            @Override
            public boolean onMove(int fromPosition, int toPosition) {
                // Removing and then inserting at the target index shifts the books in between;
                // e.g. moving 0 to 2 in [A, B, C] gives [B, C, A], and notifyItemMoved keeps the
                // rows in step.
                Book book = SelfItemDragAdapter.this.books.get(fromPosition);
                SelfItemDragAdapter.this.books.remove(fromPosition);
                SelfItemDragAdapter.this.books.add(toPosition, book);
                notifyItemMoved(fromPosition, toPosition);
                moved = true;
                return true;
            }

            @Override
            public void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (moved) {
                    // The save runs on AsyncTask's pool, off the main thread, and reads the books
                    // list as it stands when it runs.
                    AsyncTask.execute(() -> saveSortOrder());
                }
                // Reset even when nothing moved, so the next gesture starts clean.
                moved = false;
            }

            @Override
            public void onItemSwiped(int position) {
                // Passes this listener and the swiped position to ItemTouchUtil.
                ItemTouchUtil.setup(this, position);
            }
    }

    public static class DragBookViewHolder extends BookViewHolder {

        public DragBookViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids have to exist in the layout given as layoutResId: checkBook, ivBookCover,
            // tvBookName and pbLoad.
            checkBox = itemView.findViewById(R.id.checkBook);
            coverImage = itemView.findViewById(R.id.ivBookCover);
            nameText = itemView.findViewById(R.id.tvBookName);
            loadingBar = itemView.findViewById(R.id.pbLoad);
        }
    }
}
