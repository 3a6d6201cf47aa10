/*
 * Deferred launcher tied to a PageStyleCallback. Kind 0 opens the font download screen and any
 * other kind opens book settings, both started for a result on the reading activity.
 */
package app.reader.action;

import android.content.Intent;

import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.activity.FontsDownloadActivity;
import lqbo.slin.superrd.activity.SrActivity;

public final class FontsActivityStarter implements Runnable {
     public final PageStyleCallback callback;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(callback.activity, FontsDownloadActivity.class);
                // The reply comes back to SrActivity under REQUEST_FONT, while the settings screen
                // uses REQUEST_SETTING, so the two results can be told apart.
                callback.activity.startActivityForResult(intent, SrActivity.REQUEST_FONT);
                return;
            }
            default: {
                Intent intent = new Intent(callback.activity, BookSetActivity.class);
                callback.activity.startActivityForResult(intent, SrActivity.REQUEST_SETTING);
                return;
            }
        }
    }

    public FontsActivityStarter(PageStyleCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
