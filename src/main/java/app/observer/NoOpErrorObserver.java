package app.observer;

import a1.m_2;

/**
 * Errors and the subscription handle are ignored, so subclasses implement only the remaining
 * callbacks.
 */
public abstract class NoOpErrorObserver<T> implements m_2<T> {


    @Override
    public void onError(Throwable e) {}

    @Override
    public void onSubscribe(c1.b_2 d) {}
}
