package lqbo.slin.superrd.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the scroll root, the five rows and the version text.
 */
public final class LayoutWeBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final RelativeLayout itemShare;

    @NonNull
    public final RelativeLayout itemContact;

    @NonNull
    public final RelativeLayout itemRefresh;

    @NonNull
    public final TextView tvVersionName;

    @NonNull
    public final RelativeLayout itemPolicy;

    @NonNull
    public final RelativeLayout itemRateUs;

    @Override
    @NonNull
    public View getRoot() {
        // The root is the NestedScrollView handed to the constructor.
        return this.rootView;
    }

    /**
     * The five RelativeLayout parameters share one type, so passing them out of order still
     * compiles but binds the wrong views.
     */
    public LayoutWeBinding(@NonNull NestedScrollView rootView, @NonNull RelativeLayout itemContact, @NonNull RelativeLayout itemPolicy, @NonNull RelativeLayout itemRateUs, @NonNull RelativeLayout itemRefresh, @NonNull RelativeLayout itemShare, @NonNull TextView tvVersionName) {
        this.rootView = rootView;
        this.itemContact = itemContact;
        this.itemPolicy = itemPolicy;
        this.itemRateUs = itemRateUs;
        this.itemRefresh = itemRefresh;
        this.itemShare = itemShare;
        this.tvVersionName = tvVersionName;
    }
}
