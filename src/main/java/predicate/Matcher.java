package predicate;

import task.Cancelable;

public interface Matcher {
    /**
     * Returns true when obj satisfies this matcher.
     */
    boolean test(Cancelable obj);
}
