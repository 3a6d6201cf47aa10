// Stand-in for kotlinx-coroutines-core JobSupport internals (not on the build path): a job that has children.
package coroutines.job;

public interface ParentJob {
}
