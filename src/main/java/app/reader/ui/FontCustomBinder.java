/*
 * Attaches to an image view a FontCustomClickListener for the given kind, so tapping the view runs
 * that adjustment.
 */
package app.reader.ui;

import androidx.appcompat.widget.AppCompatImageView;

import lqbo.slin.superrd.pagesetting.FontCustomSetting;

public final class FontCustomBinder {

    public static void bind(FontCustomSetting setting, int kind, AppCompatImageView imageView) {
        imageView.setOnClickListener(new FontCustomClickListener(setting, kind));
    }
}
