/*
 * Base RxJava Observer whose onComplete and onSubscribe do nothing, so subclasses supply only
 * onNext and onError.
 */
package app.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class NoOpCompleteObserver<T> implements Observer<T> {
    @Override
    public void onComplete() {}

    @Override
    public void onSubscribe(Disposable d) {}
}
