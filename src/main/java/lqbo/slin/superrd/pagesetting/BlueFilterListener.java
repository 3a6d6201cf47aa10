/*
 * Turns blue-filter slider drags into a stored percentage and applies it to the reading screen at
 * once.
 */
package lqbo.slin.superrd.pagesetting;

import android.widget.SeekBar;

import app.reader.action.LightSettingCallback;
import settings.SettingsProvider;

// 蓝色滤镜拖动
public class BlueFilterListener implements SeekBar.OnSeekBarChangeListener {
    public BlueFilterListener(LightSetting setting) {
        this.setting = setting;
    }

    public final LightSetting setting;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Offsets progress by 10, so slider 0 stores 10 and slider 40 stores 50. It saves
            // before applying so the applied value matches what was stored; changes made in code
            // (fromUser false) are ignored.
            setting.setting.setBlueFilterPercent(10 + progress);
            // 保存
            SettingsProvider.saveSetting(setting.setting);
            ((LightSettingCallback) setting.listener).activity.applyEyeProtect();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
