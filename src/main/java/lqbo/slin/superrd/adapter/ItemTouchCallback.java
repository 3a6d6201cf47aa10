/*
 * Connects RecyclerView's ItemTouchHelper to a list: it picks drag and swipe directions from the
 * layout manager, then forwards moves, releases and swipes to a TouchActionListener and to holders
 * that implement RecyclerItemListener. Long-press drag stays off until longPressDragEnabled is
 * set, and item-view swipe is always reported as disabled. While a drag is active, an optional
 * ViewPager is asked not to intercept touches, so horizontal drags are not taken as page swipes.
 */
package lqbo.slin.superrd.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewpager.widget.ViewPager;

import app.listeners.RecyclerItemListener;

public class ItemTouchCallback extends ItemTouchHelper.Callback{
    /**
     * Optional pager around the list; when set, it is told to stop intercepting touches for as
     * long as a drag lasts.
     */
    public ViewPager viewPager;
    /**
     * 是否可以拖拽
     */
    public boolean longPressDragEnabled = false;
    /**
     * Receiver of list changes; the boolean from onMove is passed straight back to ItemTouchHelper
     * as whether the item moved.
     */
    public interface TouchActionListener{
        boolean onMove(int srcPosition, int targetPosition);

        void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        void onItemSwiped(int position);
    }

    /**
     * 控制可拖拽的方向
     *
     * @param recyclerView the recyclerView
     * @param viewHolder the holder
     * @return the drag's direction
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid: drag in all four directions, no swipe. Linear: drag along the scroll axis and
        // swipe across it, e.g. a vertical list drags up and down and swipes left and right. Any
        // other layout manager gets 0, which allows neither drag nor swipe.
        if (layoutManager instanceof GridLayoutManager) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else if (layoutManager instanceof LinearLayoutManager) {
            int  orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            int dragFlags = 0;
            int swipeFlags = 0;
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        return 0;
    }

    /**
     * Whether long press starts dragging
     *
     * @return long press drag enabled
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // ItemTouchHelper asks this on each long press, so changing the field takes effect from
        // the next press.
        return this.longPressDragEnabled;
    }

    /**
     * Item swipe is disabled
     *
     * @return false
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Null until set; each forwarding method checks for null, so without a listener only the
     * holder hooks run.
     */
    public TouchActionListener touchListener;

    /**
     * 拖拽ViewHolder触发
     *
     * @param recyclerView recyclerView
     * @param srcViewHolder 拖动的Item
     * @param targetViewHolder 目标hodler
     * @return 是否已移动
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder srcViewHolder, @NonNull ViewHolder targetViewHolder) {
        if (this.touchListener != null) {
            // Passes the adapter positions of both holders; the listener's answer is what
            // ItemTouchHelper gets as whether the move happened, and with no listener nothing
            // moves.
            return this.touchListener.onMove(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
        }
        return false;
    }

    /**
     * Called after an item has been moved.
     */
    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, int fromPos, @NonNull ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

    @Override
    public void onSelectedChanged(@Nullable ViewHolder viewHolder, int actionState) {
        /**
         * 拖动ViewHolder时触发
         */
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof RecyclerItemListener){
            RecyclerItemListener holder = (RecyclerItemListener) viewHolder;
            holder.onItemSelected(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
        // Only a drag blocks the pager; any other state, idle included, releases it, so a finished
        // drag hands touches back to the pager.
        boolean dragging = actionState == ItemTouchHelper.ACTION_STATE_DRAG;
        if (viewPager != null) {
            viewPager.requestDisallowInterceptTouchEvent(dragging);
        }
    }

    /**
     * 手指松开时触发
     *
     * @param recyclerView recyclerView
     * @param viewHolder 拖动的Item
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
        // The holder hook runs first to undo its selected look, then the listener learns the
        // gesture ended, once per gesture rather than on each onMove step.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof RecyclerItemListener){
            RecyclerItemListener holder = (RecyclerItemListener) viewHolder;
            holder.onItemClear(viewHolder);
        }
        if (this.touchListener != null) {
            this.touchListener.onItemClear(recyclerView, viewHolder);
        }
    }

    /**
     * 滑动Item时回调
     *
     * @param holder 滑动的Item
     * @param direction 滑动的方向
     */
    @Override
    public void onSwiped(@NonNull ViewHolder holder, int direction) {
        if (this.touchListener != null) {
            // Adapter position of the swiped holder, read when the swipe completes.
            this.touchListener.onItemSwiped(holder.getAdapterPosition());
        }
    }

    /**
     * 设置拖拽监听
     *
     * @param touchListener the listener
     */
    public void setOnItemTouchListener(TouchActionListener touchListener) {
        // Replaces any earlier listener; passing null stops forwarding of moves, releases and
        // swipes.
        this.touchListener = touchListener;
    }
}
