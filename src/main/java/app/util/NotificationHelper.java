package app.util;

/**
 * Holder type of the shelf's book-update notifier; the shelf keeps the field but posts nothing.
 */
public final class NotificationHelper {
}
