package app.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.dialog.ui.DragController;

/**
 * A panel shown at the bottom of the screen over a dimmed backdrop; dragging its handle moves it,
 * pulling it down closes it, and so does a tap on the backdrop.
 */
public class Popup {
    public final Context context;
    public Dialog dialog;

    public Popup(Context context) {
        this.context = context;
    }

    /** Shows content; touchView is the handle that drags it. */
    public void show(final View content, View touchView) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(0x66000000);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.setClickable(true);
        box.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        final MenuInfo menuInfo = new MenuInfo(content, touchView);
        content.post(new Runnable() {
            @Override
            public void run() {
                menuInfo.restY = content.getY();
                new DragController(Popup.this, menuInfo);
            }
        });
        dialog = showFullWindow(context, box);
    }

    /** Shows root over the whole window in a dialog with no frame or backdrop of its own. */
    public static Dialog showFullWindow(Context context, View root) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The panel that moves, its drag handle, and the panel's resting Y. */
    public class MenuInfo {
        public final View container;
        public final View touchView;
        public float restY;

        public MenuInfo(View container, View touchView) {
            this.container = container;
            this.touchView = touchView;
        }

        public void dismiss() {
            Popup.this.dismiss();
        }
    }
}
