/*
 * Attaches a PageStyleClickListener for the given kind to a text view, so tapping runs it.
 */
package app.reader.ui;

import android.widget.TextView;

import lqbo.slin.superrd.pagesetting.PageStyleSetting;

public final class PageStyleBinder {

    public static void bind(PageStyleSetting setting, int kind, TextView textView) {
        textView.setOnClickListener(new PageStyleClickListener(setting, kind));
    }
}
