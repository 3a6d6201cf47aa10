/*
 * Splash screen shown at launch. onCreate exits at once when the activity is only brought to the
 * front of a running task; otherwise it goes full screen and immersive and requests storage
 * permissions chosen by SDK level, passing the result to SplashPermissionCallback. navigateOnStart
 * uses the FST_ENTER preference to separate the first launch from later ones, and it either posts
 * a delayed SplashTask or starts the animation. startSplashAnimation fades in the image and posts
 * a SplashTask, right away when BookGroupRepository is initialized and after 1.5 seconds
 * otherwise. startMainActivity opens MainActivity and finishes the splash.
 */
package lqbo.slin.superrd.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import action.SplashTask;

import app.util.AppUtils;
import app.util.PrefsHelper;
import app.util.TaskExecutor;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivitySplashBinding;

import systembar.SystemBarHelper;

import app.storage.StoragePaths;
import action.SplashPermissionCallback;
import app.data.BookGroupRepository;
import app.permission.PermissionRequest;
import startup.StartupHandler;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    public static final int defaultValue;

    @Override
    public void initView() {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        AppCompatImageView imageView = ViewBindings.findChildViewById(view, R.id.iv_splash);
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.iv_splash);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeLayout root = (RelativeLayout) view;
        binding = new ActivitySplashBinding(root, imageView);
        setContentView(root);
    }

    public boolean launched = false;

    public final void startSplashAnimation() {
        final Animation fadeIn = AnimationUtils.loadAnimation(
                this, R.anim.srfade_in);
        binding.ivSplash.setVisibility(View.VISIBLE);
        binding.ivSplash.startAnimation(fadeIn);
        // The fade-in has already started; a dead activity gets no follow-up task.
        if (App.isActivityDead(this)) return;
        if (BookGroupRepository.getInstance().isInitialized()) {
            // The initialized and uninitialized cases post to different handlers with different
            // task codes.
            App.mainHandler.post(new SplashTask(this, 2));
        } else {
            TaskExecutor.mainHandler.postDelayed(new SplashTask(this, 3), 1500L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relaunched from the launcher while the task is already running
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        SystemBarHelper barHelper = SystemBarHelper.with(this);
        // fullScreen must be set before init() reads the params.
        barHelper.params.fullScreen = true;
        barHelper.init();
        View decorView = getWindow().getDecorView();
        // The flags are ORed into the existing visibility so flags already set are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Android 10 (API 29) and later use Q_PERMISSIONS; older versions use LEGACY_PERMISSIONS.
        final String[] permissions = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? StoragePaths.Q_PERMISSIONS : StoragePaths.LEGACY_PERMISSIONS;
        PermissionRequest requester = new PermissionRequest(this);
        requester.permissions(permissions);
        requester.request(new SplashPermissionCallback(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
    }

    public static void navigateOnStart(final SplashActivity activity) {
        // First launch: only record the first-enter flag and time
        if (PrefsHelper.getInstance().preferences.getBoolean("FST_ENTER", true)) {
            final PrefsHelper p = PrefsHelper.getInstance();
            p.editor.putBoolean("FST_ENTER", false);
            p.editor.apply();
            final long currentTimeMillis = System.currentTimeMillis();
            final PrefsHelper timePrefs = PrefsHelper.getInstance();
            timePrefs.editor.putLong("FST_ENTER_TIME", currentTimeMillis);
            timePrefs.editor.apply();
        } else {
            // On later launches the saved time is reset to 0 before StartupHandler runs with false
            // and an empty string.
            AppUtils.setSavedTime(0L);
            StartupHandler.getInstance().handle(activity, false, "");
            // When the splash is not the task root, a SplashTask runs after 1 second and the
            // animation is skipped; the first-launch path and the task-root path both reach
            // startSplashAnimation.
            if (!activity.isTaskRoot()) {
                final SplashTask runnable = new SplashTask(activity, 1);
                TaskExecutor.mainHandler.postDelayed(runnable, 1000L);
                return;
            }
        }
        activity.startSplashAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed on ACTION_DOWN; other keys, and back on ACTION_UP, go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void startMainActivity() {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("startFromSplash", true);
            startActivity(intent);
            // Finishing keeps the splash out of the back stack; if starting MainActivity throws,
            // the trace is printed and the splash stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isGestureEnabled() {
        // Returns false to the base class's gesture hook.
        return false;
    }

    static {
        defaultValue = 0;
    }
}
