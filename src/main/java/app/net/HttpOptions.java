/*
 * Declares no members beyond implementing SnapshotDispatcher.Flag.
 */
package app.net;

import app.downloader.SnapshotDispatcher;

public class HttpOptions implements SnapshotDispatcher.Flag {
}
