/*
 * Gives BaseDialog the three-button layout and copies its views into public fields that callers
 * such as AlertUtil.showChoiceDialog fill with text and handlers. bindViews runs inside the super
 * constructor; the fields have no initialisers, so the values it sets are not overwritten
 * afterwards and are ready once construction returns.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.databinding.DialogConform3Binding;

/**
 * Dialog with a title, a message and three buttons the caller fills in.
 */
public class ConfirmDialog extends BaseDialog {
    public TextView tvTitle;
    public TextView tvContent;
    public TextView btnCommit;
    public TextView btnCancel;
    public TextView btnNeutral;

    public ConfirmDialog(Context context) {
        super(context, R.style.SuperDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_conform3;
    }

    @Override
    public void bindViews(View view) {
        DialogConform3Binding binding = DialogConform3Binding.bind(view);
        tvTitle = binding.tvTitle;
        tvContent = binding.tvContent;
        btnCommit = binding.btnCommit;
        btnCancel = binding.btnCancel;
        btnNeutral = binding.btnNeutral;
    }
}
