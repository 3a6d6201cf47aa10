/*
 * Holds no views and has no inflate or bind method; getRoot returns null.
 */
package lqbo.slin.superrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
