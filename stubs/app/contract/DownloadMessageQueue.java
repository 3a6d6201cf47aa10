// Stand-in for FileDownloader's thread-pool bookkeeping (internal, not public in library 1.7.7): the monitor of running download tasks.
package app.contract;

public interface DownloadMessageQueue {
}
