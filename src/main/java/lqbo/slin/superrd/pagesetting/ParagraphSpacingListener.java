/*
 * Maps paragraph-spacing slider drags onto the shared font setting and asks the font panel and its
 * callback to redraw.
 */
package lqbo.slin.superrd.pagesetting;

import android.widget.SeekBar;

import app.reader.action.FontCustomCallback;

public class ParagraphSpacingListener extends FontCustomSetting.ProgressTrackingListener {
    public ParagraphSpacingListener(FontCustomSetting setting) {
        // Binds the inner ProgressTrackingListener superclass to this FontCustomSetting instance.
        setting.super();
        this.setting = setting;
    }

    public final FontCustomSetting setting;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // There is no offset: progress 15 gives 1.5, and 0 gives 0.0.
            float paragraphScale = progress / 10.0f;

            setting.setting.setParagraphSize(paragraphScale);
            setting.updateParagraphSpacing();
            ((FontCustomCallback) setting.listener).onFontChanged();
        }
    }
}
