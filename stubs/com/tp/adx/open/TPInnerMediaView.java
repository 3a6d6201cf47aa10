// Stand-in for the TradPlus ad SDK (vendor repository only; no ads are loaded): the ad media view: s = polling, u = paused, d = player, x = progress handler.
package com.tp.adx.open;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.FrameLayout;

public class TPInnerMediaView extends FrameLayout {
    public volatile boolean s;
    public boolean u;
    public MediaPlayer d;
    public Handler x;

    public TPInnerMediaView(Context context) {
        super(context);
    }
}
