/*
 * Brightness-setting listener that only holds the reading activity it was created with.
 */
package app.reader.action;

import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.pagesetting.LightSetting;

public class LightSettingCallback implements LightSetting.LightSettingListener {
    public final SrActivity activity;

    public LightSettingCallback(SrActivity act) {
        this.activity = act;
    }
}
