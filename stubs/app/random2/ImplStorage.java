// Stand-in for kotlin-stdlib internals (kotlin.internal.PlatformImplementations / kotlin.random, internal API): the per-thread java.util.Random of the fallback thread-local Random.
package app.random2;

import java.util.Random;

public final class ImplStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
