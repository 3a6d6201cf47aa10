/*
 * Runs the app from its launcher entry in Robolectric, following the chain of started activities.
 * It screenshots each one into target/screens and stops when no new activity starts or after ten
 * screens. For each screen, it builds the activity from the started intent and then lets simulated
 * time pass until some activity starts.
 */
package lqbo.slin.superrd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command (README): launches the manifest's launcher activity as the launcher does, follows each activity
 * the app starts, and writes a screenshot of every screen it reaches to target/screens/. It does the host's part only:
 * it answers the storage-permission prompt with "allow" and lets time pass.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only launcher activities of this app's own package match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // The first match is taken, and NEW_TASK is added as a launcher start would add it.
        launch.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The path is relative to the working directory of the test run.
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = launch;
        for (int screen = 1; next != null && screen <= 10; screen++) {
            // The next class comes from the started intent's component, so only explicit intents
            // can be followed.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            // next is reset, so the loop ends unless this screen starts another activity.
            next = null;
            // At most 20 steps of 500 ms, i.e. 10 s of simulated time, are waited per screen.
            for (int i = 0; i < 20 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                next = shadowOf(app).getNextStartedActivity();
                // Starts through the application and through the activity are both checked.
                if (next == null) next = shadowOf(activity).getNextStartedActivity();
            }
            String name = cls.getSimpleName();
            View root = activity.getWindow().getDecorView().getRootView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Files are named by screen number and class, e.g. "2-MainActivity.png", so they sort
            // in visit order.
            try (OutputStream out = new FileOutputStream(new File(dir, screen + "-" + name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + screen + ": " + name);
        }
    }
}
