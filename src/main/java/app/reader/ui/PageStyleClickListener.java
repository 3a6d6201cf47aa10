/*
 * Runs the style-panel actions of the reading menu, each tap dispatched on the kind the listener
 * was built with. Most branches act on the shared PageStyleSetting through its settings object,
 * binding and helper methods. Others reach the reading activity, either by casting the panel's
 * activity to SrActivity or through the listener cast to PageStyleCallback. Kinds 7 and 9, which
 * start another screen, hide the menu first and delay the start by the menu-out animation's
 * duration.
 */
package app.reader.ui;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.constraintlayout.core.state.ScreenCallback;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.dialogx.dialogs.BottomMenu;
import lqbo.slin.superrd.pagesetting.PageStyleSetting;
import lqbo.slin.superrd.service.TtsService;
import app.reader.action.FontsActivityStarter;
import app.reader.action.PageStyleCallback;
import settings.SettingsProvider;
import app.util.ToastUtils;

/**
 * Reading-style actions selected by kind. 0 and 10 change the font size, 1–5 pick a style, 6
 * toggles auto page, 7 opens the fonts screen and 9 the book settings. 8 toggles orientation, 11 language, 12–15
 * typography presets, 16 the spacing panel, 17 the indent menu, and any other value style 0.
 */
public final class PageStyleClickListener implements View.OnClickListener {

    public final int kind;
    public final PageStyleSetting setting;

    public PageStyleClickListener(PageStyleSetting setting, int kind) {
        this.kind = kind;
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The shown and stored size drops by one only when it is above 10, so 10 is the
                // floor: 11 becomes 10, and a tap at 10 does nothing. The listener may be null,
                // and content is refreshed only when it is set.
                if (setting.setting.getReadWordSize() > 10) {
                    setting.binding.wordSizeText.setText(String.valueOf(setting.setting.getReadWordSize() - 1));
                    setting.setting.setReadWordSize(setting.setting.getReadWordSize() - 1);
                    SettingsProvider.save(setting.setting);
                    if (setting.listener != null)
                        ((PageStyleCallback) setting.listener).refreshContent();
                }
                return;
            }
            case 1: {
                setting.applyReadStyle(1);
                return;
            }
            case 2:
                setting.applyReadStyle(2);
                return;
            case 3:
                setting.applyReadStyle(3);
                return;
            case 4:
                setting.applyReadStyle(4);
                return;
            case 5: {
                // Style 5 is recorded as the layout first but applied to the page only in day
                // style. The menu is then hidden, and the background panel opens with a refreshed
                // preview and the slide-in animation.
                setting.setting.saveLayout(5);
                if (setting.setting.isDayStyle()) {
                    setting.applyReadStyle(5);
                }

                SrActivity activity = (SrActivity) setting.activity;
                activity.hideMenu();
                activity.binding.bgCustomSetting.refreshPreview();
                activity.binding.bgCustomSetting.setVisibility(View.VISIBLE);
                activity.binding.bgCustomSetting.startAnimation(activity.panelInAnimation);

                return;
            }
            case 6: {
                PageStyleCallback callback = (PageStyleCallback) setting.listener;
                // Auto page is refused while text-to-speech is speaking; a warning toast is shown
                // and nothing changes.
                if (TtsService.speaking) {
                    ToastUtils.showWarning(callback.activity.getString(R.string.off_speak_fisrt));
                    return;
                }
                callback.activity.hideMenu();
                // XOR with true flips the flag. The toast reports the new state before
                // updateAutoPage applies it.
                callback.activity.autoPage ^= true;
                ToastUtils.showInfo(callback.activity.getString(callback.activity.autoPage ? R.string.auto_page_on : R.string.auto_page_off));
                callback.activity.updateAutoPage();
                return;
            }
            case 7: {
                PageStyleCallback callback = (PageStyleCallback) setting.listener;
                callback.activity.hideMenu();
                // Using the menu-out animation's duration as the delay lets the menu finish hiding
                // before the fonts screen opens. Kind 9 takes the same path with starter kind 1.
                callback.activity.handler.postDelayed(
                        new FontsActivityStarter(callback, 0),
                        callback.activity.menuOutAnimation.getDuration());
                return;
            }
            case 8: {
                // The flag is flipped and saved. The requested orientation is then read from the
                // activity's readSetting: landscape when horizontal, otherwise portrait.
                setting.setting.setHorizontalScreen(!setting.setting.isHorizontalScreen());
                setting.updateScreenOrientation();
                SettingsProvider.save(setting.setting);
                PageStyleCallback callback = (PageStyleCallback) setting.listener;
                callback.activity.setRequestedOrientation(
                        callback.activity.readSetting.isHorizontalScreen()
                                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }
            case 9: {
                PageStyleCallback callback = (PageStyleCallback) setting.listener;
                callback.activity.hideMenu();
                callback.activity.handler.postDelayed(
                        new FontsActivityStarter(callback, 1),
                        callback.activity.menuOutAnimation.getDuration());
                return;
            }
            case 10:
                // Mirror of kind 0 with a ceiling of 60: 59 becomes 60, and a tap at 60 is
                // ignored.
                if (setting.setting.getReadWordSize() < 60) {
                    setting.binding.wordSizeText.setText(String.valueOf(setting.setting.getReadWordSize() + 1));
                    setting.setting.setReadWordSize(setting.setting.getReadWordSize() + 1);
                    SettingsProvider.save(setting.setting);
                    if (setting.listener != null)
                        ((PageStyleCallback) setting.listener).refreshContent();
                }
                return;
            case 11: {
                setting.toggleLanguage(true);
                ((PageStyleCallback) setting.listener).activity.pageLoader.reloadContent();
                return;
            }
            case 12: {
                // The presets differ only in the three arguments passed to applyTypography.
                setting.applyTypography(0.6f, 0.4f, 4);
                return;
            }
            case 13: {
                setting.applyTypography(1.2f, 1.1f, 3);
                return;
            }
            case 14: {
                setting.applyTypography(1.8f, 1.8f, 2);
                return;
            }
            case 15: {
                setting.applyTypography(1f, 0.9f, 1);
                return;
            }
            case 16: {
                SrActivity activity = (SrActivity) setting.activity;
                // The spacing panel is refreshed before it becomes visible, so its rows show the
                // current values; unlike kind 5, the menu is not hidden here.
                activity.binding.fontCustomSetting.refreshAll();
                activity.binding.fontCustomSetting.setVisibility(View.VISIBLE);
                activity.binding.fontCustomSetting.startAnimation(activity.panelInAnimation);
                return;
            }
            case 17: {
                BottomMenu menu = BottomMenu.showChoice(setting.activity.getString(R.string.spacing_sj),
                        setting.getResources().getStringArray(R.array.indent));
                // The indent menu preselects the index returned by getIntent, and a ScreenCallback
                // built on this panel handles the choice.
                menu.setSelection(setting.setting.getIntent());
                menu.onMenuItemClickListener = new ScreenCallback(setting);
                menu.setCancelButton(R.string.cancel);
                return;
            }
            default: {
                setting.applyReadStyle(0);
            }

        }
    }
}
