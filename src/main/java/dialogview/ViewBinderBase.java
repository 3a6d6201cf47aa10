package dialogview;

import android.view.View;

/**
 * Custom content of a bottom dialog: its layout, and onBind once the layout is inflated.
 */
public abstract class ViewBinderBase {
    public final int layoutId;

    public ViewBinderBase(int layoutId) {
        this.layoutId = layoutId;
    }

    /** dialog is the dialog showing the content, view the inflated layout. */
    public abstract void onBind(Object dialog, View view);
}
