// Stand-in for kotlinx-coroutines-core JobSupport internals (not on the build path): debug string helpers.
package kotlinx.coroutines;

public final class DebugStringsKt {
    public static String getHexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
