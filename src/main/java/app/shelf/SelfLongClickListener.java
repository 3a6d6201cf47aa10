package app.shelf;

import android.view.View;

import com.superreader.lqswre.R;

import app.data.BookGroupRepository;
import app.ui.dialog.AlertUtil;
import lqbo.slin.superrd.dialog.PrivacyDialogs;

public class SelfLongClickListener implements View.OnLongClickListener {
    public final SelfBookController controller;

    public SelfLongClickListener(SelfBookController controller) {
        this.controller = controller;
    }

    /**
     * Ignored, returning false, when the fragment has no controller or isEditMode is true,
     * which reports the adapter's check mode. In private mode it confirms leaving (action 5
     * returns to the whole shelf). Otherwise it shows the privacy dialog, whose
     * showSecretFragment(true) enters the private group.
     */
    @Override
    public boolean onLongClick(View view) {
        SelfBookController bc = controller.fragment.controller;
        if (bc != null && !bc.isEditMode()) {
            BookGroupRepository db = BookGroupRepository.getInstance();
            if (db.isPrivateMode()) {
                AlertUtil.showConfirmDialog(controller.activity, controller.getStr(R.string.dialog_quit_private), controller.getStr(R.string.dialog_quit_private_content),
                    true,
                    new GroupActionListener(controller, 5), null);
            } else {
                PrivacyDialogs.show(controller.activity, new GroupCallbacks(controller, 3), null);
            }
            return true;
        }
        return false;
    }
}
