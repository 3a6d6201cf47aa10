/*
 * Shows the book groups of a GroupEditDialog as rows and lets them be reordered by drag. The
 * adapter's items are the dialog's own groups list, so swaps in onMove reorder the dialog's data
 * directly. Clicks on the row and the close icon, and touches on the more icon, go to listener
 * objects built from this adapter and the holder. When a drag ends after a move, a DispatchTask
 * built from this adapter runs on AsyncTask's executor.
 */
package lqbo.slin.superrd.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.DispatchTask;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.listeners.GroupClickListener;
import app.listeners.GroupItemListener;
import app.listeners.GroupTouchListener;
import app.listeners.ItemTouchUtil;

import java.util.Collections;
import java.util.List;

import lqbo.slin.superrd.base.adapter.RecyclerAdapter;
import lqbo.slin.superrd.base.holder.ItemViewHolder;
import lqbo.slin.superrd.databinding.ItemGroupBinding;
import lqbo.slin.superrd.dialog.GroupEditDialog;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

public final class SrGroupAdapter extends RecyclerAdapter implements ItemTouchCallback.TouchActionListener {

    public final GroupItemListener listener;
    public final GroupEditDialog dialog;
    /** The dialog's group list, shown as this adapter's items. */
    public final List<BookGroup> groups;
    public boolean hasMoved;

    public SrGroupAdapter(Context context, GroupItemListener listener, GroupEditDialog dialog) {
        super(context);
        this.listener = listener;
        this.dialog = dialog;
        this.groups = dialog.groups;
        // Assigns the same list object, so a swap through items also reorders groups.
        items = (List) groups;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        return ItemGroupBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void bindData(ItemViewHolder viewHolder, ViewBinding viewBinding, Object item, List payloads) {
        ItemGroupBinding binding = (ItemGroupBinding) viewBinding;
        BookGroup bookGroup = (BookGroup) item;
        binding.titleText.setText(bookGroup.getName());
    }

    @Override
    public void bindListeners(ItemViewHolder viewHolder, ViewBinding viewBinding) {
        ItemGroupBinding binding = (ItemGroupBinding) viewBinding;

        // The codes 0 and 1 tell the close icon apart from the whole row; the more icon takes a
        // touch listener instead of a click listener.
        binding.closeImage.setOnClickListener(new GroupClickListener(this, viewHolder, 0));
        binding.moreImage.setOnTouchListener(new GroupTouchListener(this, viewHolder));
        binding.getRoot().setOnClickListener(new GroupClickListener(this, viewHolder, 1));
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        synchronized (this) {
            try {
                // Positions are checked against getSize() before the header offset is added. E.g.
                // with one header, onMove(0, 1) swaps items at 1 and 2 and notifies those same
                // shifted positions.
                boolean isPosValid = 0 <= fromPosition && fromPosition < getSize();
                boolean isOtherPosValid = 0 <= toPosition && toPosition < getSize();

                if (isPosValid && isOtherPosValid) {
                    fromPosition += getHeaderCount();
                    toPosition += getHeaderCount();

                    Collections.swap(items, fromPosition, toPosition);
                    notifyItemMoved(fromPosition, toPosition);

                }

                // Any Throwable from the swap is caught, so onMove never throws.
            } catch (Throwable th) {
            }
        }

        // Set even when a position was out of range or the swap threw, so onItemClear still
        // schedules the task.
        hasMoved = true;
        return true;
    }

    @Override
    public void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (hasMoved) {
            AsyncTask.execute(new DispatchTask(this));
        }

        hasMoved = false;
    }

    @Override
    public void onItemSwiped(int position) {
        ItemTouchUtil.setup(this, position);
    }
}
