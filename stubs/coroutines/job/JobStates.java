// Stand-in for kotlinx-coroutines-core JobSupport internals (not on the build path): shared state markers.
package coroutines.job;

import kotlinx.coroutines.internal.Symbol;

public final class JobStates {
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");
    public static final Object EMPTY_ACTIVE = new Object();
}
