/*
 * Runs RxJava work on an Android Handler by posting each runnable as a delayed Message. Both
 * direct scheduling and workers wrap the runnable in a HandlerTask, which is the Disposable handed
 * back and which reports any error to RxPlugins. A worker tags each of its messages with itself,
 * so disposing the worker removes every message it still has queued. Directly scheduled messages
 * carry no tag, so only their own task can cancel them.
 */
package app.scheduler;

import io.reactivex.Scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.plugin.RxPlugins;

public final class HandlerScheduler extends Scheduler {

  public final Handler handler;

  public HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
  }

  @Override
  public Worker createWorker() {
    // The flag is always false here, so worker messages are never marked asynchronous.
    return new HandlerWorker(handler, false);
  }

  @SuppressLint("NewApi")
  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    Objects.requireNonNull(run, "run == null");
    Objects.requireNonNull(unit, "unit == null");

    HandlerTask task = new HandlerTask(handler, run);

    Message message = Message.obtain(handler, task);
    // toMillis truncates, so a delay of 1500 microseconds becomes 1 ms and anything under a
    // millisecond runs with no delay.
    handler.sendMessageDelayed(message, unit.toMillis(delay));
    return task;
  }

  public static final class HandlerWorker extends Worker {
    public final Handler handler;
    public final boolean async;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      Objects.requireNonNull(run, "run == null");
      Objects.requireNonNull(unit, "unit == null");

      // A disposed worker queues nothing and returns a disposable that does nothing.
      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }

      HandlerTask task = new HandlerTask(handler, run);

      Message message = Message.obtain(handler, task);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));
      // Checked again after sending: if dispose ran between the first check and the send, its
      // removeCallbacksAndMessages missed this message, so the task is pulled here.
      if (disposed) {
        handler.removeCallbacks(task);
        return EmptyDisposable.INSTANCE;
      }
      return task;
    }

    @Override
    public void dispose() {
      disposed = true;
      handler.removeCallbacksAndMessages(this);
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }

  public static final class HandlerTask implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;

    public volatile boolean disposed;

    public HandlerTask(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override
    public void dispose() {
      // Removes the message before setting the flag. A task that has already started still runs to
      // the end.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
        // Errors go to the plugin handler instead of escaping into the Handler's looper thread.
        RxPlugins.onError(t);
      }
    }
  }
}
