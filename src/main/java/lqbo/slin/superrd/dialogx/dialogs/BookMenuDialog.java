package lqbo.slin.superrd.dialogx.dialogs;

import android.view.View;

import app.dialog.ui.DragHandler;
import dialogview.ViewBinderBase;
import lqbo.slin.superrd.dialogx.util.views.RoundView;

/**
 * Bottom dialog showing a ViewBinderBase's layout (a book's long-press menu); the sheet can be
 * dragged and is dismissed when pulled down.
 */
public class BookMenuDialog extends BottomDialog {
    public final ViewBinderBase binder;

    public BookMenuDialog(ViewBinderBase binder) {
        this.binder = binder;
    }

    public boolean isDragEnabled() {
        return true;
    }

    @Override
    public void onBindContent() {
        View view = ownerActivity.getLayoutInflater().inflate(binder.layoutId, binding.boxCustom, false);
        binding.boxCustom.addView(view);
        binder.onBind(this, view);
        final MenuInfo menuInfo = new MenuInfo(binding.bkg, binding.scrollView);
        // restY is known once the sheet is laid out at its resting place.
        binding.bkg.post(new Runnable() {
            @Override
            public void run() {
                menuInfo.restY = binding.bkg.getY();
                new DragHandler(BookMenuDialog.this, menuInfo);
            }
        });
    }

    /** The views DragHandler moves: the sheet, its scroller and the sheet's resting Y. */
    public class MenuInfo {
        public final RoundView container;
        public final View scrollView;
        public float restY;

        public MenuInfo(RoundView container, View scrollView) {
            this.container = container;
            this.scrollView = scrollView;
        }

        public void dismiss() {
            BookMenuDialog.this.dismiss();
        }
    }
}
