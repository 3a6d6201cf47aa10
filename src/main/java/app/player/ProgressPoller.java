/*
 * Loops while the view's field s is true, and every 200 ms sends d's current position through x as
 * an empty message's what value. It sends only when u is false, d and x are non-null, and d is
 * playing.
 */
package app.player;

import android.media.MediaPlayer;
import android.os.Handler;

import com.tp.adx.open.TPInnerMediaView;

public class ProgressPoller implements Runnable {
    public final TPInnerMediaView view;

    public ProgressPoller(TPInnerMediaView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (view.s) {
            if (!view.u && view.d != null && view.d.isPlaying() && view.x != null) {
                view.x.sendEmptyMessage(view.d.getCurrentPosition());
            }
            try {
                // An interrupt is printed and ignored, so only field s ends the loop.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
