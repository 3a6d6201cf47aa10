/*
 * Applies font changes to the open book. Each callback either redoes the page layout or reloads
 * the font, then resets composition to 0, saves the reading settings through SettingsProvider and
 * redraws the page view.
 */
package app.reader.action;

import settings.SettingsProvider;
import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.pagesetting.FontCustomSetting;

public class FontCustomCallback implements FontCustomSetting.FontSettingListener {

    public final SrActivity activity;

    public FontCustomCallback(SrActivity act) {
        this.activity = act;
    }

    @Override
    public void onFontChanged() {
        activity.pageLoader.refreshLayout();
        activity.readSetting.setComposition(0);
        SettingsProvider.save(activity.readSetting);
        activity.binding.pageView.refresh();
    }

    @Override
    public void resetFont() {
        // Unlike onFontChanged, a reset reloads the font in the page loader rather than only
        // redoing the layout.
        activity.pageLoader.reloadFont();
        activity.readSetting.setComposition(0);
        SettingsProvider.save(activity.readSetting);
        activity.binding.pageView.refresh();
    }
}
