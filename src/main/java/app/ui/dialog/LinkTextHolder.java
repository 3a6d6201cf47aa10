/*
 * Binds a fixed text into a TextView and installs LinkMovementMethod so that link spans in that
 * text respond to taps.
 */
package app.ui.dialog;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import dialogview.ViewBinderBase;
import lqbo.slin.superrd.dialogx.dialogs.BookMenuDialog;

public class LinkTextHolder extends ViewBinderBase {

  public final String text;

  public LinkTextHolder(int layoutId, String text) {
    super(layoutId);
    this.text = text;
  }


  @Override
  public void onBind(Object object, View view) {
    // The bound object must be a BookMenuDialog and the view a TextView, or the casts throw
    // ClassCastException.
    BookMenuDialog dialog = (BookMenuDialog) object;
    TextView target = (TextView) view;
    target.setText(text);
    target.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
