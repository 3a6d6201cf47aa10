/*
 * Immutable value of a name, which stays null, and an enabled flag.
 */
package analytics.frames;

public final class PushState {
  public final String name = null;
  public final boolean enabled;

  public PushState(String name, boolean enabled) {
    this.enabled = enabled;
  }
}
