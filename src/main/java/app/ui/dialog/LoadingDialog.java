/*
 * A BaseDialog on the dialog_load layout whose binding is stored by bindViews during the super
 * constructor, which is why the constructor can write the message into it right after super
 * returns.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.databinding.DialogLoadBinding;

/**
 * Progress dialog with a message; cancelling it (back key) calls the cancel listener.
 */
public class LoadingDialog extends BaseDialog {
    public DialogLoadBinding binding;
    public String message;

    public interface CancelListener {
        void cancel();
    }

    public LoadingDialog(Context context, String message, final CancelListener listener) {
        super(context, R.style.SuperDialog);
        this.message = message;
        binding.tvMessage.setText(message);
        // Taps outside are ignored; the back key still cancels the dialog, which runs the handler
        // below.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // A null listener is allowed; cancelling then only closes the dialog.
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_load;
    }

    @Override
    public void bindViews(View view) {
        binding = DialogLoadBinding.bind(view);
    }
}
