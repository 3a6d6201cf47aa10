/*
 * Builds fixed-size thread pools whose tasks wait in an unbounded queue. NamedThreadFactory names
 * threads "FileDownloader-" plus the pool name and a per-factory counter, and makes each one
 * non-daemon with normal priority.
 */
package app.downloader;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    public static ThreadPoolExecutor createThreadPool(int poolSize, String name) {
        final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        return createThreadPoolWithQueue(poolSize, workQueue, name);
    }

    public static ThreadPoolExecutor
    createThreadPoolWithQueue(int poolSize, LinkedBlockingQueue<Runnable> workQueue, String name) {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never exceeds
        // poolSize and extra tasks wait.
        final ThreadPoolExecutor built = new ThreadPoolExecutor(poolSize, poolSize,
                15, TimeUnit.SECONDS,
                workQueue,
                new NamedThreadFactory(name));
        // Core threads also end after 15 idle seconds, so an idle pool ends up holding no threads.
        built.allowCoreThreadTimeOut(true);
        return built;
    }


    /**
     * 创建的线程都是非守护线程，优先级为5.
     */
    public static class NamedThreadFactory implements ThreadFactory {
        final static AtomicInteger POOL_SEQ = new AtomicInteger(1);

        public final AtomicInteger mThreadNum;
        /**
         * The group is taken from whichever thread constructs the factory.
         */
        public final ThreadGroup mGroup = Thread.currentThread().getThreadGroup();
        public final String mPrefix;

        public NamedThreadFactory(String prefix) {
            mThreadNum = new AtomicInteger(1);
            mPrefix = "FileDownloader-" + prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            // No separator goes between prefix and number, so pool name "Net" gives
            // "FileDownloader-Net1", then "FileDownloader-Net2". A stack size of 0 uses the
            // default.
            Thread ret = new Thread(mGroup, r, mPrefix + mThreadNum.getAndIncrement(), 0);
            if (ret.isDaemon()) {
                ret.setDaemon(false);
            }
            if (ret.getPriority() != Thread.NORM_PRIORITY) {
                ret.setPriority(Thread.NORM_PRIORITY);
            }
            return ret;
        }
    }
}
