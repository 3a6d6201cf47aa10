package app.observer;

import a1.i_2;

/**
 * Completion and subscription are ignored, so subclasses implement only the remaining callbacks.
 */
public abstract class NoOpCompleteObserver<T> implements i_2<T> {
    @Override
    public void onComplete() {}

    @Override
    public void onSubscribe(c1.b_2 cancelable) {}
}
