// Stand-in for kotlinx-coroutines-core JobSupport internals (not on the build path): the event-loop base.
package kotlinx.coroutines;

public abstract class EventLoopImplBase {
}
