/*
 * Registered as the application's activity lifecycle callbacks. Only onActivityCreated does
 * anything: it increments App.launchCount. Every other hook is empty.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import lqbo.slin.superrd.App;

/**
 * Counts the activities the app launches in App.launchCount.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final App app;

    public AppLifecycleCallbacks(App app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // This runs on every creation, so an activity rebuilt after a configuration change is
        // counted again.
        app.launchCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
