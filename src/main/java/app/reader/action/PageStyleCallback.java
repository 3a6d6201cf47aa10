/*
 * Page-style listener for the reading screen: refreshContent redoes the page loader's layout, and
 * FontsActivityStarter uses its activity to launch the font or settings screens.
 */
package app.reader.action;

import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.pagesetting.PageStyleSetting;

public class PageStyleCallback implements PageStyleSetting.PageStyleListener {
    public final SrActivity activity;

    public PageStyleCallback(SrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshContent() {
        activity.pageLoader.refreshLayout();
    }
}
