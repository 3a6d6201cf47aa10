/*
 * Holds its own item list for a RecyclerView and draws each row through an ItemBinder that the
 * subclass creates per view type. Each bind stores the item and position on the row's binder,
 * calls its bind, and swaps in click handlers that carry that position. Mutators change items
 * first, then send a single-row notice for add, insert and remove, or a full refresh for bulk
 * changes.
 */
package lqbo.slin.superrd.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.listener.ActionClickListener;
import app.adapter.listener.ItemLongClickListener;
import binding.ItemBinder;

/**
 * RecyclerView adapter over its own items list; each row is drawn by the ItemBinder that
 * createItemBinder returns, and row clicks reach onItemClickListener / onItemLongClickListener.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.BinderHolder> implements Filterable {
    /**
     * Code that edits this list directly must send its own change notice, or the row count
     * RecyclerView holds goes stale.
     */
    public final List<T> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public abstract ItemBinder<T> createItemBinder(int viewType);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Replaces all items with a copy of dataList (dataList may be items' source list itself). */
    public void refreshItems(List<T> dataList) {
        // Copying first matters when dataList is items itself: clear would empty it and addAll
        // would then add nothing.
        List<T> copy = new ArrayList<>(dataList);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    public void setItems(List<T> dataList) {
        refreshItems(dataList);
    }

    public void setData(List<T> dataList) {
        refreshItems(dataList);
    }

    public void addItem(T item) {
        items.add(item);
        // Adding a fourth item makes the size 4 and notifies position 3.
        notifyItemInserted(items.size() - 1);
    }

    public void insertItem(int index, T item) {
        // index must lie in 0..size; outside that range add throws IndexOutOfBoundsException
        // before any notice is sent.
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void removeItem(T item) {
        // Matches by equals and removes only the first equal element; an item not in the list
        // changes nothing.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
            // The rows below are bound again, so the positions their click listeners hold move up.
            notifyItemRangeChanged(index, items.size() - index);
        }
    }

    public void removeItems(List<T> dataList) {
        // Every element equal to an entry of dataList goes, duplicates included, so all rows are
        // refreshed.
        items.removeAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BinderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBinder<T> binder = createItemBinder(viewType);
        // Must be set before BinderHolder is built, since its constructor passes binder.itemView
        // to RecyclerView.ViewHolder.
        binder.itemView = binder.createView(parent);
        return new BinderHolder(binder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BinderHolder holder, int position) {
        ItemBinder<T> binder = (ItemBinder<T>) holder.binder;
        binder.item = items.get(position);
        binder.position = position;
        binder.bind(binder.item, position);
        // Listeners are rebuilt on every bind so a reused holder's handlers carry the position it
        // now shows.
        holder.itemView.setOnClickListener(new ActionClickListener(this, position, binder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
    }

    /** Holds the row's binder. */
    public static class BinderHolder extends RecyclerView.ViewHolder {
        public final ItemBinder<?> binder;

        public BinderHolder(ItemBinder<?> binder) {
            super(binder.itemView);
            this.binder = binder;
        }
    }
}
