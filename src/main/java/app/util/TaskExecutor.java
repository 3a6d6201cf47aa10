/*
 * Runs work on a shared thread pool or posts it to the main thread. The pool is built on the first
 * execute call, under the class lock. It has a 128-slot queue, and its threads are named from an
 * increasing counter.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {
    public static final int corePoolSize;
    public static final int maxPoolSize;
    public static Looper mainLooper;
    public static Handler mainHandler;
    public static ExecutorService executor;
    public static final ThreadFactory threadFactory;

    static {
        mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
        executor = null;
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // With 8 processors the core size is max(2, min(7, 4)) = 4 and the maximum is 17; with 1
        // processor they are 2 and 3.
        corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
        maxPoolSize = cpuCount * 2 + 1;
        threadFactory = new ThreadFactory() {
            public final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "RunnableManager #" + threadNumber.getAndIncrement());
            }
        };
    }


    public static synchronized void execute(Runnable task) {
        if (executor == null) {
            // Threads beyond the core size end after 30 idle seconds; when the queue is full and
            // all threads are busy, execute throws RejectedExecutionException.
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 30, TimeUnit.SECONDS,
                    new LinkedBlockingDeque(128), threadFactory);
        }
        executor.execute(task);

    }

    public static void runOnMainThread(Runnable task) {
        // A zero delay makes this the same as post on the main handler.
        mainHandler.postDelayed(task, 0);
    }

    public static void post(Runnable task) {
        runOnMainThread(task);
    }
}
