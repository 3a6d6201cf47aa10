/*
 * Checks that a search typed on the replace-rules screen before its rules load does not fail. A
 * TestScheduler stands in for the IO scheduler, so loading stays queued until triggerActions and
 * the query arrives first. The finally block restores the default handler for later tests.
 */
package lqbo.slin.superrd.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import lqbo.slin.superrd.AppTest;

/** Replace rules, opened as the book settings open them. */
public class ReplacerActivityTest extends AppTest {

    /** A search typed while the rules still load waits for them. */
    @Test
    public void searchTypedWhileRulesLoadDoesNotFail() {
        TestScheduler io = new TestScheduler();
        // Every Schedulers.io() call now returns this scheduler, whose work runs only when
        // triggered.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        try {
            ReplacerActivity a = Robolectric.buildActivity(ReplacerActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ReplacerActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            a.searchView.setQuery("a", false);
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(a.adapter);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }
}
