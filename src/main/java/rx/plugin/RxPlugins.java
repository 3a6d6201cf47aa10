/*
 * Central error sink and scheduler helper for RxJava code. onError normalizes the throwable and
 * passes it to the installed errorHandler. It falls back to the current thread's uncaught
 * exception handler when no handler is set or the handler itself throws. callScheduler runs a
 * scheduler factory and rethrows any failure.
 */
package rx.plugin;

import io.reactivex.Scheduler;

import io.reactivex.functions.Consumer;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class RxPlugins {

    /**
     * Volatile so a handler set on one thread is seen by others; onError reads it once into a
     * local.
     */
    public static volatile Consumer<? super Throwable> errorHandler;
    public static void onError(Throwable t) {
        Consumer<? super Throwable> handler = errorHandler;
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {

            boolean isCompatible = false;
            // These types are passed on unchanged; anything else, such as an IOException, is
            // wrapped in UndeliverableException.
            if (t instanceof OnErrorNotImplementedException
                    || t instanceof MissingBackpressureException
                    || t instanceof IllegalStateException
                    || t instanceof NullPointerException
                    || t instanceof IllegalArgumentException
                    || t instanceof CompositeException) {
                isCompatible = true;
            }
            if (!isCompatible) {
                t = new UndeliverableException(t);
            }
        }
        if (handler != null) {
            try {
                handler.accept(t);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                Thread currentThread = Thread.currentThread();
                // After the handler's own failure is reported, execution falls through, so the
                // original error is also printed and reported.
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
            }
        }
        t.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, t);
    }
    public static Scheduler callScheduler(Callable<Scheduler> schedulerCall) {
        try {
            // Any failure, including a null result, is rethrown through ExceptionHelper.wrapOrThrow.
            Scheduler scheduler = schedulerCall.call();
            Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }
}
