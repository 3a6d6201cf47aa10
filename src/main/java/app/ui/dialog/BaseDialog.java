package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The app's dialog base: inflates getLayoutId() as the content when built, hands the view to
 * bindViews, and calls onShow after each show().
 */
public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        View rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(rootView);
        bindViews(rootView);
    }

    public abstract int getLayoutId();

    public abstract void bindViews(View view);

    public void onShow() {
    }

    @Override
    public void show() {
        super.show();
        onShow();
    }
}
