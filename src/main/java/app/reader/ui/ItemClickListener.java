package app.reader.ui;

import android.view.View;

import app.reader.action.PageStyleCallback;
import lqbo.slin.superrd.pagesetting.PageStyleSetting;
import lqbo.slin.superrd.view.page.PageMode;
import settings.SettingsProvider;

/**
 * Page-mode row of the style panel: index 1 simulation, 2 slide, 3 vertical cover, 4 scroll, 5 none, 0 cover.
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
        PageMode mode;
        switch (index) {
            case 1:
                mode = PageMode.SIMULATION;
                break;
            case 2:
                mode = PageMode.SLIDE;
                break;
            case 3:
                mode = PageMode.VERTICAL_COVER;
                break;
            case 4:
                mode = PageMode.SCROLL;
                break;
            case 5:
                mode = PageMode.NONE;
                break;
            default:
                mode = PageMode.COVER;
                break;
        }
        setting.setting.setPageMode(mode);
        SettingsProvider.saveSetting(setting.setting);
        setting.selectPageMode(index);
        if (setting.listener != null) {
            ((PageStyleCallback) setting.listener).activity.pageView.refresh();
        }
    }
}
