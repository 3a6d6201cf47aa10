/*
 * Handles the two checkboxes of the brightness panel. Kind 0 switches between the system
 * brightness and the app's own slider value, and any other kind switches eye protection. Each
 * branch flips the checkbox on the panel's binding, reads the new checked state to decide what to
 * apply, and saves the settings. The eye-protection branch then updates the reading activity,
 * reached through the listener cast to LightSettingCallback.
 */
package app.reader.ui;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import lqbo.slin.superrd.pagesetting.LightSetting;
import app.reader.action.LightSettingCallback;
import settings.SettingsProvider;
import app.util.BrightnessUtil;

public final class LightSettingClickListener implements View.OnClickListener {

    public final int kind;
    public final LightSetting setting;

    public LightSettingClickListener(LightSetting setting, int kind) {
        this.kind = kind;
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The state is flipped first, so the check below sees the value after the tap.
                setting.binding.cbFollowSystem.setChecked(!setting.binding.cbFollowSystem.checked);
                //Following system is displayed
                if (setting.binding.cbFollowSystem.checked) {
                    AppCompatActivity activity = (AppCompatActivity) setting.activity;
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    // BRIGHTNESS_OVERRIDE_NONE clears the window's own brightness, so the screen
                    // returns to the system level.
                    attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                    activity.getWindow().setAttributes(attributes);
                    setting.setting.setBrightFollowSystem(true);
                } else {
                    //The brightness is determined based on the slider
                    BrightnessUtil.setBrightness((AppCompatActivity) setting.activity, setting.setting.getBrightProgress());
                    setting.setting.setBrightFollowSystem(false);
                }
                SettingsProvider.save(setting.setting);
                return;
            }
            default: {
                setting.binding.cbEyePro.setChecked(!setting.binding.cbEyePro.checked);
                // The panel's slider is enabled only while eye protection is checked.
                setting.binding.seekBar1.setEnabled(setting.binding.cbEyePro.checked);
                setting.setting.setProtectEye(setting.binding.cbEyePro.checked);
                SettingsProvider.save(setting.setting);

                LightSettingCallback callback = (LightSettingCallback) setting.listener;
                // This decision reads the activity's readSetting rather than the panel's settings
                // object.
                if (callback.activity.readSetting.isProtectEye()) {
                    callback.activity.applyEyeProtect();
                } else {
                    // The overlay view is created lazily. When it does not exist yet it is
                    // initialized first, so the transparent color can be set without a null
                    // reference.
                    if (callback.activity.eyeProtectView == null) {
                        callback.activity.initEyeProtectView();
                    }
                    callback.activity.eyeProtectView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }
}
