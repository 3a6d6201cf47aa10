/*
 * Maps line-spacing slider drags onto the shared font setting and asks the font panel and its
 * callback to redraw.
 */
package lqbo.slin.superrd.pagesetting;

import android.widget.SeekBar;

import app.reader.action.FontCustomCallback;

public class LineSpacingListener extends FontCustomSetting.ProgressTrackingListener {
    public LineSpacingListener(FontCustomSetting setting) {
        // Binds the inner ProgressTrackingListener superclass to this FontCustomSetting instance.
        setting.super();
        this.setting = setting;
    }

    public final FontCustomSetting setting;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress 3 gives multiplier 0.0 and 13 gives 1.0; each step adds 0.1, and progress
            // below 3 gives a negative value.
            float lineScale = (progress - 3) / 10.0f;

            setting.setting.setLineMultiplier(lineScale);
            setting.updateLineSpacing();
            ((FontCustomCallback) setting.listener).onFontChanged();
        }
    }
}
