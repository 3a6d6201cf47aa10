/*
 * Lazily created singleton that sends a view intent for this package's store page.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the installed app store (market:// link).
 */
public class MarketLauncher {
    private static MarketLauncher instance;

    public static synchronized MarketLauncher getInstance() {
        if (instance == null) instance = new MarketLauncher();
        return instance;
    }

    public void openMarket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // When no installed app handles market links, startActivity throws; the exception is
        // swallowed, so the call does nothing.
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
