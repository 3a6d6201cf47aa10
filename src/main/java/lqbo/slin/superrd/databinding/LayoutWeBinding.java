package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the scroll root, five numbered layouts and one message text.
 */
public final class LayoutWeBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final RelativeLayout fifthLayout;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout fourthLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final RelativeLayout thirdLayout;

    @Override
    @NonNull
    public View getRoot() {
        // The root is the NestedScrollView handed to the constructor.
        return this.rootView;
    }

    /**
     * The five RelativeLayout parameters share one type, so passing them out of first-to-fifth
     * order still compiles but binds the wrong views. Fields are declared alphabetically, so their
     * order does not match this parameter order.
     */
    public LayoutWeBinding(@NonNull NestedScrollView rootView, @NonNull RelativeLayout firstLayout, @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout thirdLayout, @NonNull RelativeLayout fourthLayout, @NonNull RelativeLayout fifthLayout, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.messageText = messageText;
    }
}
