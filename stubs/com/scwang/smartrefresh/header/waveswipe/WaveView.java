// Stand-in for SmartRefreshLayout's SmartRefreshHeader (com.scwang.smartrefresh:SmartRefreshHeader:1.1.3, not on Maven Central): the wave view; l = drop progress, n = animating, b() = back to rest.
package com.scwang.smartrefresh.header.waveswipe;

import android.content.Context;
import android.view.View;

public class WaveView extends View {
    public float l;
    public boolean n;

    public WaveView(Context context) {
        super(context);
    }

    public void b() {
        l = 0f;
        postInvalidateOnAnimation();
    }
}
