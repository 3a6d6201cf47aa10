/*
 * Base RxJava SingleObserver that ignores errors and subscriptions, so subclasses implement only
 * onSuccess.
 */
package app.observer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class NoOpErrorObserver<T> implements SingleObserver<T> {


    @Override
    public void onError(Throwable e) {}

    @Override
    public void onSubscribe(Disposable d) {}
}
