/*
 * Two callbacks that each take a RecyclerView view holder, one for selection and one for clearing.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerItemListener {
    void onItemSelected(RecyclerView.ViewHolder holder);
    void onItemClear(RecyclerView.ViewHolder holder);
}
