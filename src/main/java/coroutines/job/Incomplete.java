/*
 * State of a job that has not finished, exposing whether it is active and its node list, which may
 * be null.
 */
package coroutines.job;

public interface Incomplete {
    boolean isActive();

    NodeList getNode();
}
