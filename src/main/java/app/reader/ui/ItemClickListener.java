/*
 * Applies one page-turn mode when its row is tapped: the mode is saved, the row is marked selected
 * and, if a listener is set, the page view refreshes.
 */
package app.reader.ui;

import android.view.View;

import app.reader.action.PageStyleCallback;
import lqbo.slin.superrd.pagesetting.PageStyleSetting;
import lqbo.slin.superrd.view.page.PageMode;
import settings.SettingsProvider;

/**
 * Page-mode row of the style panel: the views stand in PageMode's order (0 cover ... 5 none).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final PageStyleSetting setting;
    public final int index;

    public ItemClickListener(PageStyleSetting setting, int index) {
        this.setting = setting;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // index indexes PageMode.values() directly, so it must stay below the number of modes.
        setting.setting.setPageMode(PageMode.values()[index]);
        SettingsProvider.saveSetting(setting.setting);
        setting.selectPageMode(index);
        if (setting.listener != null) {
            ((PageStyleCallback) setting.listener).activity.pageView.refresh();
        }
    }
}
