/*
 * Builds, but does not show, a custom Toast: a horizontal row with a rounded background, an
 * optional icon and the message text, all padded and sized in proportion to screen density. The
 * static fields act as app-wide style settings that makeToast reads on every call, so changing
 * them affects only toasts built afterwards.
 */
package app.toast;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds the app's toasts: a rounded bubble in a tint colour with an optional icon and the message.
 */
public class Toaster {
    public static Typeface typeface = Typeface.DEFAULT;
    public static int textSize = 16;
    public static boolean iconEnabled = true;
    public static boolean initialized = false;

    public static Toast makeToast(Context context, String message, Drawable icon, int tintColor, int textColor,
                                  int duration, boolean withIcon, boolean shouldTint) {
        // Density turns dp into pixels: at density 2.0 the side padding is 24 px (12 px top and
        // bottom), the corner radius 48 px and the icon 48×48 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(24 * density);
        // With shouldTint false the tint colour is ignored and a fixed background colour is used
        // instead.
        background.setColor(shouldTint ? tintColor : 0xFF353A3E);
        layout.setBackground(background);
        // The icon is added only when the caller asks for it, the global iconEnabled switch is on
        // and a drawable was given.
        if (withIcon && iconEnabled && icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            int size = (int) (24 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = padding / 2;
            layout.addView(iconView, params);
        }
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(textColor);
        // TextView.setTextSize(float) reads the value in sp, so the size follows the user's font
        // scale setting.
        textView.setTextSize(textSize);
        textView.setTypeface(typeface);
        layout.addView(textView);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(layout);
        return toast;
    }
}
