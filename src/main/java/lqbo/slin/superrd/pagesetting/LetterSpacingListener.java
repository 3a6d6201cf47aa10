/*
 * Maps letter-spacing slider drags onto the shared font setting and asks the font panel and its
 * callback to redraw.
 */
package lqbo.slin.superrd.pagesetting;

import android.widget.SeekBar;

import app.reader.action.FontCustomCallback;

public class LetterSpacingListener extends FontCustomSetting.ProgressTrackingListener {
    public LetterSpacingListener(FontCustomSetting setting) {
        // ProgressTrackingListener is an inner class of FontCustomSetting, so its constructor must
        // be bound to this setting instance.
        setting.super();
        this.setting = setting;
    }

    public final FontCustomSetting setting;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress 20 gives spacing 0; 50 gives 0.3; anything below 20 gives negative spacing,
            // such as 0 giving -0.2.
            float scale = (progress - 20) / 100.0f;

            setting.setting.setTextLetterSpacing(scale);
            setting.updateLetterSpacing();
            ((FontCustomCallback) setting.listener).onFontChanged();
        }
    }
}
