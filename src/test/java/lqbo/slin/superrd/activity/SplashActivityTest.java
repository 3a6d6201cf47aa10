/*
 * Tests the launcher splash for three cases. A first launch records the entry flag and time and
 * starts the main screen once. A later launch with storage refused still reaches the main screen.
 * A launch brought to front only finishes. launch() builds the launcher intent, with NEW_TASK plus
 * any extra flags, and grants storage read first if asked. wait() moves the main looper's clock so
 * the splash delay passes.
 */
package lqbo.slin.superrd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.permission.PermissionRequest;
import app.util.PrefsHelper;
import lqbo.slin.superrd.AppTest;

public class SplashActivityTest extends AppTest {

    /** The launcher's intent for the splash; storage is allowed beforehand when granted is set. */
    private static SplashActivity launch(boolean granted, int flags) {
        Application app = RuntimeEnvironment.getApplication();
        // Without the grant, the splash starts the system permission prompt and waits for its
        // answer.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void firstLaunchRecordsEntryAndOpensMainOnce() {
        // Taken before launch, so the stored entry time can be checked against it.
        long before = System.currentTimeMillis();
        SplashActivity splash = launch(true, 0);
        wait(3000);
        SharedPreferences p = PrefsHelper.getInstance().preferences;
        // The default of true shows that false was actually written.
        assertFalse(p.getBoolean("FST_ENTER", true));
        assertTrue(p.getLong("FST_ENTER_TIME", 0) >= before);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("startFromSplash", false));
        // A second call returning null proves the main screen was started only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /** A later launch whose storage request is refused still reaches the main screen; Back is swallowed. */
    @Test
    public void laterLaunchGoesOnWhenStorageIsRefused() {
        // Marks a prior entry with time 5; the check at the end shows the stored time is not
        // overwritten.
        PrefsHelper.getInstance().editor.putBoolean("FST_ENTER", false).putLong("FST_ENTER_TIME", 5L).apply();
        SplashActivity splash = launch(false, 0);
        // Returning true for Back means the key is consumed, and the splash does not finish.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        wait(3000);
        // Waits for the answer to the system's permission prompt.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The permission request fragment, found under the tag "permission_request", receives the
        // denial directly.
        PermissionRequest.RequestFragment ask = (PermissionRequest.RequestFragment)
                splash.getSupportFragmentManager().findFragmentByTag("permission_request");
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        wait(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5L, PrefsHelper.getInstance().preferences.getLong("FST_ENTER_TIME", 0));
    }

    @Test
    public void relaunchBroughtToFrontOnlyFinishes() {
        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT, the splash finishes without starting the main
        // screen or clearing FST_ENTER.
        SplashActivity splash = launch(true, Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        wait(3000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(PrefsHelper.getInstance().preferences.getBoolean("FST_ENTER", true));
    }
}
