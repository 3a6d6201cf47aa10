/*
 * Holds an item array and a selected index as a PrivacyDialogs choice callback, with no methods of
 * its own.
 */
package app.ui.dialog;

import lqbo.slin.superrd.dialog.PrivacyDialogs;

public final class ChoiceCheckListener implements PrivacyDialogs.ChoiceCallback {


  public final int index;


  public final String[] items;

  public ChoiceCheckListener(String[] items, int index) {
    this.index = index;
    this.items = items;
  }
}
