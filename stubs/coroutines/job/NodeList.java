// Stand-in for kotlinx-coroutines-core JobSupport internals (not on the build path): the list of completion handlers of a job.
package coroutines.job;

public class NodeList {
}
