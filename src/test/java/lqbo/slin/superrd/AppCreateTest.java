/*
 * Checks what App.onCreate leaves behind when Robolectric builds the application: notification
 * channels, the RxJava error hook, an executor and the default day theme.
 */
package lqbo.slin.superrd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import lqbo.slin.superrd.dialogx.DialogX;
import rx.handler.RxErrorHandler;

public class AppCreateTest extends AppTest {

    /** The app Robolectric created ran onCreate to its end: hooks, channels and theme are in place. */
    @Test
    public void onCreateSetsUpChannelsThemeAndErrorHook() {
        // Robolectric creates the manifest's application class, so the cast to App holds.
        App app = (App) RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both channels must exist by the time onCreate returns.
        assertNotNull(nm.getNotificationChannel("channel_download"));
        assertNotNull(nm.getNotificationChannel("channel_read_aloud"));
        // The global RxJava error handler must be the app's single handler instance.
        assertSame(RxErrorHandler.INSTANCE, RxJavaPlugins.getErrorHandler());
        assertNotNull(app.executor);
        // Default settings: day style, not following the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // DialogX's global theme must match the day mode set just above.
        assertEquals(DialogX.THEME.LIGHT, DialogX.globalTheme);
    }
}
