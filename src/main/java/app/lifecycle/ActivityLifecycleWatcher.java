/*
 * Forwards two lifecycle events of each activity to a single ActivityChangeListener when installed
 * as Application lifecycle callbacks; all other callbacks do nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.lifecycle.callback.ActivityChangeListener;

/**
 * Tells the listener each time an activity is created or comes to the front.
 */
public class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public final ActivityChangeListener listener;

    public ActivityLifecycleWatcher(ActivityChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        listener.onActivityChanged(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * Resume is reported too, so returning to an activity that already existed makes it current
     * again; a new activity is therefore reported at creation and again at resume.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        listener.onActivityChanged(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
