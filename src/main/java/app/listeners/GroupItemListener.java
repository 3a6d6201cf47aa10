package app.listeners;

/**
 * The host of a group list (SrGroupAdapter's owner).
 */
public interface GroupItemListener {
}
