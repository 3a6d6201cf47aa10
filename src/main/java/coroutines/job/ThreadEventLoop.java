package coroutines.job;

import kotlinx.coroutines.d_2;

public final class ThreadEventLoop extends d_2 {
    public final Thread thread;

    /**
     * The thread is fixed at construction, and v always returns this same thread.
     */
    public ThreadEventLoop(Thread thread) {
        this.thread = thread;
    }

    public Thread v() {
        return this.thread;
    }
}
