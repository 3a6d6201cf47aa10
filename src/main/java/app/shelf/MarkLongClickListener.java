package app.shelf;

import android.view.View;
import android.widget.AdapterView;

public final class MarkLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MarkController controller;

    public MarkLongClickListener(MarkController controller) {
        this.controller = controller;
    }

    /**
     * Long press deletes the pressed bookmark and reloads the list; returning true marks the long
     * press as handled.
     */
    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        MarkController c = controller;
        if (c.marks.get(position) != null) {
            c.markManager.deleteBookMark(c.marks.get(position));
            c.loadMarks();
        }
        return true;
    }
}
