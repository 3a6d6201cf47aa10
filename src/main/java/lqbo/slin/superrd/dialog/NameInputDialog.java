/*
 * Builds a bottom name-entry panel from DialogInputBinding. The field is filled with originalName
 * and the cursor is placed after it, and the confirm button starts disabled. A text watcher on the
 * field, given this panel, the field and the confirm button, decides when confirm turns on. show()
 * displays the panel and focuses the field.
 */
package lqbo.slin.superrd.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import app.ui.dialog.GroupNameTextWatcher;
import app.ui.dialog.HideKeyboardRunnable;
import app.ui.popup.Popup;
import lqbo.slin.superrd.databinding.DialogInputBinding;

/**
 * Bottom panel asking for a name: confirm is enabled only for a new name of 1..maxLength characters.
 */
public class NameInputDialog extends Popup {
    public final int maxLength;
    public final String originalName;
    public final DialogInputBinding binding;

    public NameInputDialog(Context context, String title, String originalName, int maxLength) {
        super(context);
        this.maxLength = maxLength;
        this.originalName = originalName;
        binding = DialogInputBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText(title);
        binding.etName.setText(originalName);
        // The cursor goes after the prefilled text, so typing extends the old name instead of
        // going before it.
        binding.etName.setSelection(originalName.length());
        // Starts off because the field holds the original name, which does not count as a new
        // name.
        binding.tvConfirm.setEnabled(false);
        binding.etName.addTextChangedListener(new GroupNameTextWatcher(this, binding.etName, binding.tvConfirm));
    }

    public void show() {
        show(binding.getRoot(), binding.tvTitle);
        binding.etName.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // About 200 ms after focus is requested, a HideKeyboardRunnable is run with the input
        // manager and flag 0.
        binding.etName.postDelayed(new HideKeyboardRunnable(imm, 0), 200);
    }
}
