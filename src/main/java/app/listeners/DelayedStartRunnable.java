package app.listeners;

import android.app.Activity;
import android.content.Intent;

import lqbo.slin.superrd.adapter.SelfItemAdapter;

/**
 * Starts the intent prepared by the book menu after its delay: action 0 the details screen; any
 * other the editor, for result 100002 (MainActivity then reloads the shelf).
 */
public final class DelayedStartRunnable implements Runnable {
    public final int action;
    public final SelfItemAdapter.BookMenuHolder menu;
    public final Intent intent;
    public DelayedStartRunnable(SelfItemAdapter.BookMenuHolder menu, Intent intent, int i){
        this.action = i;
        this.menu = menu;
        this.intent = intent;
    }
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                menu.adapter.context.startActivity(intent);
                break;
            default:
                ((Activity) menu.adapter.context).startActivityForResult(intent, 100002);
        }
    }
}
