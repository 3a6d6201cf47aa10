/*
 * Restarts the reading screen with a new night-mode setting. run() builds an intent for a fresh
 * SrActivity carrying the same book, lets the current activity prepare, switches night mode, then
 * starts the new activity.
 */
package app.reader.action;

import android.content.Intent;

import app.reader.IntentExtras;
import lqbo.slin.superrd.App;
import lqbo.slin.superrd.activity.SrActivity;

public final class ActivityReopenTask implements Runnable {
    public final SrActivity activity;
    public final boolean enable;

    @Override
    public final void run() {
        Intent intent = new Intent(activity, SrActivity.class);
        // The book is attached through the IntentExtras singleton so the new activity opens the
        // same book.
        IntentExtras.getInstance().putObject(intent, activity.book);
        // The isCollected extra is added only when the book is not collected; a collected book
        // sends no such extra.
        if (!activity.collected) {
            intent.putExtra("isCollected", false);
        }
        // prepareRestart runs before the night-mode switch and the launch, so the old activity is
        // readied before the new one starts.
        activity.prepareRestart();
        App.instance.toggleNightMode(enable);
        activity.startActivity(intent);
    }

    public ActivityReopenTask(SrActivity activity, boolean enable) {
        this.activity = activity;
        this.enable = enable;
    }
}
