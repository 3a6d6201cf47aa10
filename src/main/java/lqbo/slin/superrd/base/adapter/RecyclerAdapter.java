package lqbo.slin.superrd.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lqbo.slin.superrd.base.holder.ItemViewHolder;

/**
 * RecyclerView adapter whose rows are view bindings: subclasses create the binding, bind an item to
 * it and attach the row's listeners once per holder. items may be replaced by a shared list.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public List items = new ArrayList();

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract ViewBinding createBinding(ViewGroup parent);

    public abstract void bindData(ItemViewHolder viewHolder, ViewBinding viewBinding, Object item, List payloads);

    public void bindListeners(ItemViewHolder viewHolder, ViewBinding viewBinding) {
    }

    /** Rows shown before the items; none here. */
    public int getHeaderCount() {
        return 0;
    }

    public int getSize() {
        return items.size();
    }

    /** The item at position, or null when position is out of range. */
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewBinding binding = createBinding(parent);
        ItemViewHolder holder = new ItemViewHolder(binding);
        bindListeners(holder, binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        bindData(holder, holder.binding, getItem(position - getHeaderCount()), payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindData(holder, holder.binding, getItem(position - getHeaderCount()), Collections.emptyList());
    }
}
