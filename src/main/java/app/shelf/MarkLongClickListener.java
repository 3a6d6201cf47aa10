/*
 * Deletes the bookmark that was long-pressed and reloads the list. Returning true consumes the
 * long press, so no item click follows it.
 */
package app.shelf;

import android.view.View;
import android.widget.AdapterView;

public final class MarkLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MarkController controller;

    public MarkLongClickListener(MarkController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        if (controller.marks.get(position) != null) {
            controller.markManager.deleteBookMark(controller.marks.get(position));
            controller.loadMarks();
        }
        return true;
    }
}
