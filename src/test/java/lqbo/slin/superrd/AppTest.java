package lqbo.slin.superrd;

import androidx.appcompat.app.AppCompatDelegate;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Base of the Robolectric tests. Robolectric gives each test a new Application but keeps static fields, so the
 * app's singletons (database, settings, prefs, event bus...) are dropped after each test and rebuilt by the next.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    private static final String[][] STATICS = {
            {"app.db.DatabaseManager", "instance"}, {"app.data.BookGroupRepository", "instance"},
            {"app.data.ChapterRepository", "instance"}, {"data.BookRepository", "instance"},
            {"e3.HistoryProvider", "instance"}, {"app.util.PrefsHelper", "instance"},
            {"app.util.MarketLauncher", "instance"}, {"settings.SettingsProvider", "setting"},
            {"app.reader.BookReplacerCache", "replacers"}, {"app.reader.IntentExtras", "instance"},
            {"lqbo.slin.superrd.service.TtsService", "reader"}, {"lqbo.slin.superrd.service.TtsService", "instance"},
            {"lqbo.slin.superrd.service.TtsService", "stateListener"},
    };

    @After
    public void dropSingletons() throws Exception {
        for (String[] s : STATICS) {
            Field f = Class.forName(s[0]).getDeclaredField(s[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // AppCompat keeps every activity it created and the night mode in statics: a night-mode change in one test
        // would otherwise recreate the earlier tests' activities.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        Field night = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        night.setAccessible(true);
        night.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }
}
