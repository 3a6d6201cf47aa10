/*
 * Relays background-setting changes to the reading screen. refreshBackground asks the activity's
 * page loader to redraw the page background.
 */
package app.reader.action;

import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.pagesetting.BgCustomSetting;

/**
 * Callback implementation for background custom setting changes.
 */
public class BgCustomCallback implements BgCustomSetting.BgListener {

    public final SrActivity activity;

    public BgCustomCallback(SrActivity act) {
        this.activity = act;
    }

    @Override
    public void refreshBackground() {
        activity.pageLoader.updateBackground();
    }
}
