/*
 * Event loop bound to one thread, which it stores at construction and returns from v.
 */
package coroutines.job;

import kotlinx.coroutines.EventLoopImplBase;

public final class ThreadEventLoop extends EventLoopImplBase {
    public final Thread thread;

    public ThreadEventLoop(Thread thread) {
        this.thread = thread;
    }

    public Thread v() {
        return this.thread;
    }
}
