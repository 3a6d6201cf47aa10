/*
 * Auto-page setting listener that only holds the reading activity; ClickDispatcher kind 9 casts it
 * back to reach that activity.
 */
package app.reader.action;

import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.pagesetting.AutoSetting;

public class AutoSettingCallback implements AutoSetting.AutoListener {
    public final SrActivity activity;

    public AutoSettingCallback(SrActivity activity) {
        this.activity = activity;
    }

}
