// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the agent (FlurryAgentImpl) and its start-up setting tasks; it runs the tasks at once and sends nothing.
package com.flurry.sdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class FlurryAgentImpl {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static FlurryAgentImpl instance;
    public List modules;

    public static synchronized FlurryAgentImpl getInstance() {
        if (instance == null) {
            instance = new FlurryAgentImpl();
        }
        return instance;
    }

    public static boolean isInitialized() {
        return initialized.get();
    }

    public void post(Runnable task) {
        task.run();
    }

    /** The module start task. */
    public static class ModuleStartTask implements Runnable {
        public ModuleStartTask(FlurryAgentImpl agent, Context context, List modules) {
        }

        @Override
        public void run() {
        }
    }

    /** The continue-session setting task. */
    public static class ContinueSessionTask implements Runnable {
        public ContinueSessionTask(FlurryAgentImpl agent, long sessionMillis, Object extra) {
        }

        @Override
        public void run() {
        }
    }

    /** The crash reporting setting task. */
    public static class CrashReportingTask implements Runnable {
        public CrashReportingTask(FlurryAgentImpl agent, boolean enabled, boolean flag) {
        }

        @Override
        public void run() {
        }
    }

    /** The log setting task. */
    public static class LogSettingTask implements Runnable {
        public LogSettingTask(FlurryAgentImpl agent, int level, Context context) {
        }

        @Override
        public void run() {
        }
    }

    /** The location report setting task. */
    public static class LocationReportTask implements Runnable {
        public LocationReportTask(FlurryAgentImpl agent, boolean enabled) {
        }

        @Override
        public void run() {
        }
    }
}
