/*
 * Declares a view binding type with no view fields and no inflate or bind factory.
 */
package lqbo.slin.superrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFingerAuthBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

}
