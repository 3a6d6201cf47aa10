package app.shelf;

import android.view.View;

import com.superreader.lqswre.R;

import app.data.DatabaseHelper;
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
            DatabaseHelper db = DatabaseHelper.getInstance();
            if (db.isPrivateMode()) {
                SelfBookController c = controller;
                AlertUtil.showConfirmDialog(c.activity, c.getStr(R.string.dialog_quit_private), c.getStr(R.string.dialog_quit_private_content),
                    true,
                    new GroupActionListener(c, 5), null);
            } else {
                SelfBookController c2 = controller;
                PrivacyDialogs.show(c2.activity, new GroupCallbacks(c2, 3), null);
            }
            return true;
        }
        return false;
    }
}
