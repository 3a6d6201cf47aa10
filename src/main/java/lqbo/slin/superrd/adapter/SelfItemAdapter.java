/*
 * Base for shelf adapters showing Book entities, holding shared state for check mode, sort order
 * and loading indicators. setCheckMode(true) rebuilds selectedBooks with one unchecked entry per
 * book and zeroes checkedCount; toggleChecked and selectAll then keep the count in step with the
 * map, and getCheckedBooks fetches the checked ids from BookRepository. saveSortOrder writes each
 * book's list index as its sort code, or as its group sort in group mode, and getItemId reports
 * that same field. Subclasses supply holder creation and binding, and BookMenuHolder fills the
 * bottom menu for one book.
 */
package lqbo.slin.superrd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BookItemClickListener;
import app.listeners.RecyclerItemListener;
import shelf.OnSelfCheckBookListener;
import app.shelf.SelfBookController;

import com.superreader.lqswre.R;

import app.data.ChapterRepository;
import data.BookRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.dialogx.dialogs.BottomDialog;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.view.CoverImageView;
import lqbo.slin.superrd.view.SCheckView;

import dialogview.ViewBinderBase;

abstract public class SelfItemAdapter extends RecyclerView.Adapter<SelfItemAdapter.BookViewHolder> {
    public Context context;
    public int layoutResId;
    public ArrayList<Book> books;
    public BookRepository bookManager;
    public SelfBookController callback;
    // 书籍ID -> 是否正在加载
    public final Map<String, Boolean> loadingById = new HashMap<>();
    /**
     * The linked map keeps books in the order setCheckMode inserted them, so getCheckedBooks
     * returns checked books in list order as of that call.
     */
    public final Map<String, Boolean> selectedBooks = new LinkedHashMap<>();
    public boolean checkMode;
    /**
     * Count of true values in selectedBooks, kept by setCheckMode, toggleChecked and selectAll.
     */
    public int checkedCount = 0;
    /** True when every book is checked (the check-all box then reads "cancel"). */
    public boolean allChecked;
    /**
     * Chooses which Book field saveSortOrder writes and getItemId reads: sortCode normally,
     * groupSort in group mode.
     */
    public boolean groupMode;
    public OnBookCheckedListener checkListener;
    public boolean dragMode;
    public ItemTouchCallback.TouchActionListener touchListener;

    public interface OnBookCheckedListener extends OnSelfCheckBookListener {
    }

    public boolean isChecked(String id) {
        // An id not in the map yields null, whose unboxing throws; the catch turns that into
        // false.
        try {
            return selectedBooks.get(id);
        } catch (Exception e) {
            return false;
        }
    }

    public List<Book> getCheckedBooks() {
        List<Book> checkedBooks = new ArrayList<>();
        for (String id : selectedBooks.keySet()) {
            if (selectedBooks.get(id)) {
                // Each checked id is looked up again in the repository rather than taken from
                // books.
                checkedBooks.add(bookManager.getBookById(id));
            }
        }
        return checkedBooks;
    }

    public void saveSortOrder() {
        // The current list order becomes the stored order, e.g. the book now at index 2 gets 2;
        // all books are then saved in one call.
        for (int i = 0; i < books.size(); i++) {
            if (!groupMode) {
                books.get(i).setSortCode(i);
            } else {
                books.get(i).setGroupSort(i);
            }
        }
        bookManager.saveBooks(books);
    }

    public void selectAll(boolean isCheck) {
        if (isCheck) {
            // The count is set to the map size because the loop below makes every entry match
            // isCheck.
            checkedCount = selectedBooks.size();
        } else {
            checkedCount = 0;
        }
        for (String id : selectedBooks.keySet()) {
            selectedBooks.put(id, isCheck);
        }
        // The listener is called with true for both checking and unchecking all.
        checkListener.onBookCheckedChanged(true);
        notifyDataSetChanged();
    }

    public void toggleChecked(final String id) {
        try {
            // For an unknown id, unboxing null throws, and the catch leaves the map and count
            // unchanged with no redraw.
            boolean isChecked = selectedBooks.get(id);
            if (isChecked) {
                selectedBooks.put(id, false);
                checkedCount--;
            } else {
                selectedBooks.put(id, true);
                checkedCount++;
            }
            notifyDataSetChanged();
        } catch (Exception ignore) {
        }
    }

    public class BookMenuHolder extends ViewBinderBase {
        /**
         * Exposes the enclosing adapter to code that receives only this holder.
         */
        public final SelfItemAdapter adapter = SelfItemAdapter.this;
        public BottomDialog dialog;
        public RelativeLayout infoLayout;
        public CoverImageView coverView;
        public TextView nameView;
        public TextView authorView;
        public TextView editView;
        public TextView topView;
        public TextView groupView;
        public TextView deleteView;
        public Book book;

        public BookMenuHolder(Book book, int i) {
            // The menu layout goes to the base class; the book is kept for onBind.
            super(R.layout.menu_operate_book);
            this.book = book;
        }

        @Override
        public void onBind(Object dialog, View parent) {
            // The dialog argument is cast to BottomDialog, so this holder works only inside one.
            this.dialog = (BottomDialog) dialog;

            this.infoLayout = parent.findViewById(R.id.layoutBookInfo);
            this.coverView = parent.findViewById(R.id.ivBookCover);
            this.nameView = parent.findViewById(R.id.tvBookName);
            this.authorView = parent.findViewById(R.id.tvBookAuthor);
            this.editView = parent.findViewById(R.id.tvBookEdit);
            this.topView = parent.findViewById(R.id.tvBookTop);
            this.groupView = parent.findViewById(R.id.tvSetGroup);
            this.deleteView = parent.findViewById(R.id.tvDeleteBook);

            // Each click target gets a BookItemClickListener with its own code: 0 book info, 1
            // edit, 2 top, 3 group, 4 delete.
            this.infoLayout.setOnClickListener(new BookItemClickListener(this, 0));
            // Cover loading is skipped once the activity is gone; context has to be an Activity
            // for this cast.
            if (!App.isActivityDead((Activity)context)) {
                coverView.loadCover(book.getImgUrl(), book.getName(), book.getAuthor());
            }
            nameView.setText(book.getName());
            authorView.setText(book.getAuthor());

            this.editView.setOnClickListener(new BookItemClickListener(this, 1));
            this.topView.setOnClickListener(new BookItemClickListener(this, 2));
            this.groupView.setOnClickListener(new BookItemClickListener(this, 3));
            this.deleteView.setOnClickListener(new BookItemClickListener(this, 4));

            context.getString(R.string.native_book_key).equals(book.getType());
        }
    }

    public SelfItemAdapter(Context context, int layoutResId, ArrayList<Book> books,
                           boolean checkMode, SelfBookController callback, boolean isGroup) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.books = books;
        this.checkMode = checkMode;
        // Uses the shared repository instance, and ChapterRepository.init runs before any row is
        // bound.
        this.bookManager = BookRepository.getInstance();
        ChapterRepository.init();
        this.callback = callback;
        this.groupMode = isGroup;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public long getItemId(int i) {
        // The stable id mirrors the field saveSortOrder writes; e.g. in group mode a book with
        // groupSort 5 has id 5.
        if (!groupMode) {
            return books.get(i).getSortCode();
        }
        return books.get(i).getGroupSort();
    }

    public void setCheckMode(boolean isCheckMode) {
        // Entering check mode starts a fresh selection of every current book, all unchecked;
        // leaving it keeps the map as it is.
        if (isCheckMode) {
            selectedBooks.clear();
            for (Book book : books) {
                selectedBooks.put(book.getId(), false);
            }
            checkedCount = 0;
        }
        checkMode = isCheckMode;
        notifyDataSetChanged();
    }

    public void setOnBookCheckedListener(OnBookCheckedListener checkListener) {
        this.checkListener = checkListener;
    }


    public static class BookViewHolder extends RecyclerView.ViewHolder implements RecyclerItemListener{
        public ImageView coverImage;
        public TextView nameText;
        public SCheckView checkBox;
        public ProgressBar loadingBar;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
            // Raised by ItemTouchCallback while selected and lowered in onItemClear, so the
            // dragged item draws above its neighbours.
            itemView.setTranslationZ(10);
        }

        @Override
        public void onItemClear(RecyclerView.ViewHolder viewHolder) {
            itemView.setTranslationZ(0);
        }
    }
}
