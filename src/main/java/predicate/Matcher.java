/*
 * Single-method predicate over RxJava disposables.
 */
package predicate;

import io.reactivex.disposables.Disposable;

public interface Matcher {
    boolean test(Disposable obj);
}
