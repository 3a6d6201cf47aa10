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
                SelfItemAdapter.BookMenuHolder infoMenu = this.menu;
                Intent infoIntent = this.intent;
                infoMenu.adapter.context.startActivity(infoIntent);
                break;
            default:
                SelfItemAdapter.BookMenuHolder otherMenu = this.menu;
                Intent otherIntent = this.intent;
                ((Activity) otherMenu.adapter.context).startActivityForResult(otherIntent, 100002);
        }
    }
}
