// Stand-in for kotlinx-coroutines-core JobSupport internals (not on the build path): the event-loop base (EventLoopImplBase, obfuscated name).
package kotlinx.coroutines;

public abstract class d_2 {
}
