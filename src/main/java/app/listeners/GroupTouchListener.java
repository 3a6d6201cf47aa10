package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import lqbo.slin.superrd.activity.GroupSetActivity;
import lqbo.slin.superrd.adapter.SrGroupAdapter;
import lqbo.slin.superrd.base.holder.ItemViewHolder;

/**
 * Lets a touch on the item start a drag through the activity's ItemTouchHelper.
 */
public final class GroupTouchListener implements View.OnTouchListener {
    public final SrGroupAdapter adapter;
    public final ItemViewHolder holder;
    public GroupTouchListener(SrGroupAdapter adapter, ItemViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }
   
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        SrGroupAdapter groupAdapter = this.adapter;
        ItemViewHolder groupHolder = this.holder;
        // Pressing the item starts dragging it in the activity's list
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The adapter's listener must be of this type and its field target must hold a
            // GroupSetActivity, otherwise these casts throw.
            GroupSetActivity activity = (GroupSetActivity) ((androidx.constraintlayout.core.state.ScreenCallback) groupAdapter.listener).target;
            ItemTouchHelper itemTouchHelper = activity.itemTouchHelper;
            itemTouchHelper.startDrag(groupHolder);
        }

        // Returning false leaves the touch unconsumed, so the view's own click and touch handling
        // still run.
        return false;
    }
}
