/*
 * Application subclass that wires up process-wide services at startup and exposes a few static
 * helpers. onCreate sets the static instance first and installs crash and Rx error handlers. It
 * then separates WebView storage for secondary processes, configures the file downloader and
 * notification channels, creates a worker pool and applies the theme. Last, it registers lifecycle
 * callbacks, starts the ad and analytics SDKs, and registers a remote-config listener before
 * fetching. getResString and toggleNightMode go through the static instance, so they work only
 * after onCreate has run. Remote values reach the rest of the app only through preferences written
 * by that listener.
 */
package lqbo.slin.superrd;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.flurry.sdk.ConfigStore;
import com.flurry.sdk.FlurryAgentImpl;
import com.flurry.sdk.FlurryAgentImpl.ContinueSessionTask;
import com.flurry.sdk.FlurryAgentImpl.CrashReportingTask;
import com.flurry.sdk.FlurryAgentImpl.LocationReportTask;
import com.flurry.sdk.FlurryAgentImpl.LogSettingTask;
import com.flurry.sdk.FlurryAgentImpl.ModuleStartTask;
import com.flurry.sdk.RemoteConfigCore;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.superreader.lqswre.R;
import com.tradplus.ads.open.TradPlusSdk;

import app.downloader.SnapshotDispatcher;

import analytics.api.AnalyticsAgent;
import analytics.api.AnalyticsModule;
import analytics.api.RemoteConfig;
import analytics.api.RemoteConfigListener;

import analytics.frames.ApiKeyStore;
import analytics.frames.AppContextHolder;
import analytics.frames.HandlerRegistry;
import analytics.frames.LocationProvider;
import analytics.frames.LocationRefreshTask;
import analytics.frames.Logger;
import analytics.frames.Origin;
import analytics.frames.ProviderHub;
import analytics.frames.SdkInitializer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.activity.AppLifecycleCallbacks;
import app.config.AppFlags;
import app.lifecycle.ActivityLifecycleWatcher;
import app.lifecycle.callback.ActivityChangeListener;
import app.util.CrashHandler;
import app.util.PrefsHelper;

import app.net.HttpConnection;

import app.callbacks.NoopCallback;

import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.dialogx.DialogX;
import lqbo.slin.superrd.dialogx.interfaces.BaseDialog;

import settings.SettingsProvider;

import rx.handler.RxErrorHandler;
import rx.plugin.RxPlugins;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 自定义Application
 */
public class App extends Application {

    /**
     * Created during class initialization with no Looper argument, so it posts to the Looper of
     * the thread that first loads this class.
     */
    public static final Handler mainHandler = new Handler();
    public static boolean inBackground = false;
    public int launchCount = 0;
    public static App instance;
    /**
     * Sized to the number of available processors, for example 8 threads on an 8-core device; it
     * is null until onCreate creates it.
     */
    public ExecutorService executor;

    public static String getResString(int id) {
        return instance.getString(id);
    }

    public static boolean isActivityDead(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Picks one of three modes. A set follow-system preference wins, giving system night mode and
     * the AUTO dialog theme. Otherwise the saved day-style flag picks forced night with DARK or
     * forced day with LIGHT. The global dialog theme is set to match, so dialogs agree with
     * activities.
     */
    public void updateTheme() {
        DialogX.THEME theme;
        if(PrefsHelper.getInstance().getBoolean(getString(R.string.isNightFS), false)){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            theme = DialogX.THEME.AUTO;
        } else {
            if (!SettingsProvider.getSetting().isDayStyle()){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                theme = DialogX.THEME.DARK;
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                theme = DialogX.THEME.LIGHT;
            }
        }
        DialogX.globalTheme = theme;
    }

    /**
     * 强切主题
     *
     * @param clean 是否切换为夜间模式
     */
    public void toggleNightMode(boolean clean) {
        // The follow-system flag is cleared first; otherwise updateTheme would keep following the
        // system and ignore the new day style. For example, clean = true stores day style false
        // and ends in MODE_NIGHT_YES with the DARK theme.
        PrefsHelper.getInstance().putBoolean(instance.getString(R.string.isNightFS), false);

        SRSetting setting = SettingsProvider.getSetting();
        setting.setDayStyle(!clean);
        SettingsProvider.saveSetting(setting);
        instance.updateTheme();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that getResString, used below for the channel names,
        // can reach this instance.
        instance = this;

        AppFlags.enabled = true;
        // Installed early so that failures in the rest of startup reach the crash handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        // The same handler goes to both the local plugin holder and RxJava's own hook, so errors
        // from either path end up in one place.
        RxPlugins.errorHandler = RxErrorHandler.INSTANCE;
        RxJavaPlugins.setErrorHandler(RxErrorHandler.INSTANCE);
        // From Android P a WebView data directory cannot be shared by several processes. Each
        // process other than the main one, whose name equals the package name, therefore gets its
        // own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 非主进程使用独立的 WebView 数据目录
            String processName = null;
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
            if (!getApplicationContext().getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // 文件下载初始化
        SnapshotDispatcher.appContext = this.getApplicationContext();
        // The downloader's connections get 15-second read and connect timeouts; commit() applies
        // the custom connection creator.
        DownloadMgrInitialParams.InitCustomMaker builder = FileDownloader.setupOnApplicationOnCreate(this);
        HttpConnection.ConnectOptions connectOptions = new HttpConnection.ConnectOptions();
        connectOptions.readTimeout = 15_000; // 15s
        connectOptions.connectTimeout = 15_000; // 15s
        builder.connectionCreator(new HttpConnection.OptionsHolder(connectOptions)).commit();

        // Notification channels exist only from Android O. Two low-importance channels are
        // created, one for downloads and one for reading aloud. Recreating them at each launch is
        // allowed, because an existing id is updated rather than duplicated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel;
            String name = getResString(R.string.notif_download);
            channel = new NotificationChannel("channel_download", name, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
            name = getResString(R.string.notif_sound);
            channel = new NotificationChannel("channel_read_aloud", name, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
        }

        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

        // Runs in Application.onCreate, before any activity starts, so the first screen already
        // opens in the chosen mode.
        updateTheme();

        if ((Object) this instanceof Activity) {
            BaseDialog.initActivity((Activity) (Object) this);
        }
        ActivityChangeListener changeListener = new ActivityChangeListener();
        ((Application) getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityLifecycleWatcher(changeListener));
        DialogX.debugMode = false;
        DialogX.callback = new NoopCallback();
        // Activity lifecycle events are delivered both to the watcher registered above and to this
        // callback.
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));

        // The server region is chosen before initSdk, which takes the app id from a string
        // resource.
        TradPlusSdk.setCnServer(false);
        TradPlusSdk.initSdk(this, getString(R.string.id_big));

        // Flurry 统计初始化
        ArrayList<AnalyticsModule> list = new ArrayList<>();
        // Analytics start only when the agent reports it can run; the context and API key are
        // stored before the agent instance is fetched.
        if (AnalyticsAgent.isCapable()) {
            if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
                throw new IllegalArgumentException("API key not specified");
            }
            AppContextHolder.context = getApplicationContext();
            ApiKeyStore.getInstance().apiKey = "YOUR_FLURRY_API_KEY";
            FlurryAgentImpl agent = FlurryAgentImpl.getInstance();
            // A repeated call finds the flag set and only logs, so the setup below runs at most
            // once; the flag is set only after every task has been posted.
            if (FlurryAgentImpl.initialized.get()) {
                Logger.log(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized");
            } else {
                Logger.log(2, "FlurryAgentImpl", "Initializing Flurry SDK");
                if (FlurryAgentImpl.initialized.get()) {
                    Logger.log(2, "FlurryAgentImpl", "Overridden call to register. Flurry is already initialized");
                }
                // The module list is empty, so no extra modules are handed to the agent.
                agent.modules = list;
                SdkInitializer.prepare();
                agent.post(new ModuleStartTask(agent, this, list));
                // The registry is created lazily under the class lock so that all threads share
                // one instance; its handlers are then subscribed to each provider of the hub.
                HandlerRegistry registry;
                synchronized (HandlerRegistry.class) {
                    if (HandlerRegistry.instance == null) {
                        HandlerRegistry.instance = new HandlerRegistry();
                    }
                    registry = HandlerRegistry.instance;
                }
                ProviderHub hub = ProviderHub.getInstance();
                // If the hub is unavailable, the subscriptions are skipped and startup continues.
                if (hub != null) {
                    hub.locationProvider.subscribe(registry.locationHandler);
                    hub.networkProvider.subscribe(registry.networkHandler);
                    hub.appStateProvider.subscribe(registry.stateTransitionHandler);
                    hub.sessionProvider.subscribe(registry.sessionPropertiesHandler);
                    hub.deviceProvider.subscribe(registry.identifierHandler);
                    hub.reportingProvider.subscribe(registry.reportingHandler);
                    hub.idProvider.subscribe(registry.installIdHandler);
                    hub.consentProvider.subscribe(registry.sessionInfoHandler);
                    hub.timeProvider.subscribe(registry.timeZoneHandler);
                    hub.localeProvider.subscribe(registry.localeHandler);
                    hub.crashProvider.subscribe(registry.errorHandler);
                    hub.configProvider.subscribe(registry.consentHandler);
                    hub.eventProvider.subscribe(registry.eventDataHandler);
                    hub.variantProvider.subscribe(registry.originAttributeHandler);
                    hub.userProvider.subscribe(registry.pushHandler);
                }
                ApiKeyStore keyStore = ApiKeyStore.getInstance();
                // An active key that is already set is kept; otherwise the configured API key
                // becomes active.
                if (TextUtils.isEmpty(keyStore.activeKey)) {
                    keyStore.activeKey = keyStore.apiKey;
                }
                ProviderHub.getInstance().timeProvider.refresh();
                LocationProvider locationProvider = ProviderHub.getInstance().locationProvider;
                // Location reporting is turned off before the refresh task is posted, so the
                // refresh sees it disabled.
                locationProvider.locationEnabled = false;
                Logger.log(5, "LocationProvider",
                        "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics.");
                locationProvider.post(new LocationRefreshTask(locationProvider));
                ProviderHub.getInstance().reportingProvider.active = true;
                // SDK logging is switched off only after the setup messages above have been
                // written.
                Logger.disabled = true;
                Logger.logLevel = 5;
                agent.post(new ContinueSessionTask(agent, 10000L, null));
                agent.post(new CrashReportingTask(agent, true, false));
                agent.post(new LogSettingTask(agent, 0, this));
                agent.post(new LocationReportTask(agent, false));
                FlurryAgentImpl.initialized.set(true);
            }
        }

        // 远程配置
        RemoteConfig config;
        // One RemoteConfig is shared by the process. It is created even when analytics did not
        // start, in which case only an error is logged.
        synchronized (RemoteConfig.class) {
            if (RemoteConfig.instance == null) {
                if (!FlurryAgentImpl.isInitialized()) {
                    Logger.log(6, "FlurryConfig", "Flurry SDK must be initialized before starting config");
                }
                RemoteConfig.instance = new RemoteConfig();
            }
            config = RemoteConfig.instance;
        }
        RemoteConfigListener listener = new RemoteConfigListener() {

            @Override
            public void onFetchResult(boolean fetchSuccess) {
            }

            @Override
            public void onConfigReady() {
                // Activation is refused until the SDK is initialized; the call then only logs.
                if (!FlurryAgentImpl.isInitialized()) {
                    Logger.log(6, "FlurryConfig", "Flurry SDK must be initialized before activating config");
                } else {
                    RemoteConfigCore core = config.core;
                    // Nothing is marked activated unless the core allows it.
                    if (core.canActivate) {
                        boolean activated = false;
                        // Sets the second flag of every pair to true and keeps the first. The
                        // store is written and core.notifyActivated called only if some flag changed, so
                        // repeated calls do nothing.
                        for (Map.Entry entry : core.originStates.entrySet()) {
                            Pair value = (Pair) entry.getValue();
                            if (!(Boolean) value.second) {
                                entry.setValue(new Pair<>((Boolean) value.first, Boolean.TRUE));
                                activated = true;
                            }
                        }
                        if (activated) {
                            ConfigStore store = core.store;
                            synchronized (store) {
                                store.activeValues.keySet().toString();
                                store.values.values().toString();
                                ConfigStore.write(store.key, store.activeValues, null, true);
                                store.activeValues.keySet().toString();
                            }
                            // Listeners are told only after the new state has been written to the
                            // store.
                            core.notifyActivated(null, false);
                        }
                    }
                }
            }

            @Override
            public void onConfigActivated(boolean isUpdatedFromServer) {
                try {
                    // Three remote values are copied into preferences, with defaults of 1, true
                    // and true when the keys are absent. An exception stops the remaining copies
                    // and is ignored, so preferences keep whatever was written before it.
                    int tx = config.getInt("sr_intertial_time", 1);
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("SR_INTERTIAL_TIME", tx);
                    prefs.editor.apply();

                    boolean isOn = config.getBoolean("sr_intertial_other", true);
                    PrefsHelper prefs1 = PrefsHelper.getInstance();
                    prefs1.editor.putBoolean("SR_INTERTIAL_OTHER", isOn);
                    prefs1.editor.apply();

                    boolean isOn2 = config.getBoolean("sr_intertial_splash", true);
                    PrefsHelper prefs2 = PrefsHelper.getInstance();
                    prefs2.editor.putBoolean("SR_INTERTIAL_SPLASH", isOn2);
                    prefs2.editor.apply();
                } catch (Exception e) {
                    // Ignore
                }
            }

            @Override
            public void onFetchUnchanged() {
            }
        };
        // The listener is registered once for the app origin, with an empty weak reference; a
        // listener already in the map is left as is.
        RemoteConfigCore core = config.core;
        Origin origin = Origin.appOrigin;
        // 注册监听；已有配置状态时立即回调
        synchronized (core.listeners) {
            if (!core.listeners.containsKey(listener)) {
                Map listeners = core.listeners;
                WeakReference reference = new WeakReference<>(null);
                listeners.put(listener, new Pair<>(origin, reference));
                // If configuration has already completed, onConfigReady runs at once, which can
                // mark every known origin activated.
                switch (core.state) {
                    case Complete:
                        listener.onConfigReady();
                        break;
                    default:
                        break;
                }
                if (core.originStates.containsKey(origin)) {
                    Pair pair = core.originStates.get(origin);
                    // A known origin replays its state: a pair of (true, false) gives
                    // onConfigActivated(true), and any pair whose second flag is true gives false.
                    // So when onConfigReady has just activated the origin, the listener gets
                    // onConfigActivated(false).
                    if ((Boolean) pair.first || (Boolean) pair.second) {
                        listener.onConfigActivated(!(Boolean) pair.second);
                    }
                } else {
                    // An unknown origin is recorded as not activated, so a later onConfigReady can
                    // flip its second flag.
                    Map states = core.originStates;
                    Boolean no = Boolean.FALSE;
                    states.put(origin, new Pair<>(no, no));
                }
            }
        }
        // Fetching starts only after registration, so results arriving after this call find the
        // listener in place.
        config.fetch();
    }
}
