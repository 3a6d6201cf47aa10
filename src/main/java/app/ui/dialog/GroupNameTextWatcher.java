/*
 * Enables a name dialog's confirm button only while the typed name is valid, checking again after
 * every edit.
 */
package app.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import lqbo.slin.superrd.dialog.NameInputDialog;

public class GroupNameTextWatcher implements TextWatcher {

  public final NameInputDialog dialog;
  public final EditText nameInput;
  public final TextView confirmButton;

  public GroupNameTextWatcher(NameInputDialog dialog, EditText nameInput, TextView confirmButton) {
    this.dialog = dialog;
    this.nameInput = nameInput;
    this.confirmButton = confirmButton;
  }

  /**
   * Only afterTextChanged does any work; the other two callbacks are left empty.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // The button is enabled only for text that is non-empty, no longer than dialog.maxLength and
    // different from dialog.originalName. For example, with maxLength 10, retyping the unchanged
    // original name leaves the button disabled.
    boolean enabled = false;
    String currentText = nameInput.getText().toString();
    if (nameInput.getText().length() > 0) {
      if (nameInput.getText().length() <= dialog.maxLength && !currentText.equals(dialog.originalName)) {
        enabled = true;
      }
    }
    confirmButton.setEnabled(enabled);
  }
}
