// Stand-in for SmartRefreshLayout's SmartRefreshHeader (com.scwang.smartrefresh:SmartRefreshHeader:1.1.3, not on Maven Central): the water drop view: h/i = max/min radius, d/e = top/bottom circle.
package com.scwang.smartrefresh.header.waterdrop;

import android.content.Context;
import android.view.View;

import app.ui.waterdrop.WaterDropPoint;

public class WaterDropView extends View {
    public int h;
    public int i;
    public final WaterDropPoint d = new WaterDropPoint();
    public final WaterDropPoint e = new WaterDropPoint();

    public WaterDropView(Context context) {
        super(context);
    }
}
