/*
 * Applies the brightness slider: user drags set the window brightness, uncheck follow-system on
 * the panel and in the settings, and save the new progress.
 */
package app.reader.ui;

import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import lqbo.slin.superrd.pagesetting.LightSetting;
import settings.SettingsProvider;
import app.util.BrightnessUtil;

public class LightSettingSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final LightSetting setting;

    public LightSettingSeekBarListener(LightSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code report fromUser as false and are ignored, so setting the slider
        // position does not reapply or re-save brightness. Each step of a drag saves the settings.
        if (fromUser) {
            BrightnessUtil.setBrightness((AppCompatActivity) setting.activity, progress);
            setting.binding.cbFollowSystem.setChecked(false);
            setting.setting.setBrightProgress(progress);
            setting.setting.setBrightFollowSystem(false);
            SettingsProvider.save(setting.setting);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
