/*
 * Adapts a java.net.URLConnection to FileDownloadConnection. The constructor opens the connection
 * and applies optional timeouts; headers and the method must be set before execute connects, and
 * the response getters then read that same connection. OptionsHolder is the factory that builds
 * one of these for each URL with its stored ConnectOptions.
 */
package app.net;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import app.downloader.SnapshotDispatcher;

public class HttpConnection implements FileDownloadConnection {
    public URLConnection connection;

    public HttpConnection(String urlStr, ConnectOptions options) throws IOException {
        URL url = new URL(urlStr);
        this.connection = url.openConnection();
        
        // Null options or a null timeout field leave the URLConnection default for that timeout.
        if (options != null) {
            if (options.readTimeout != null) {
                connection.setReadTimeout(options.readTimeout);
            }
            if (options.connectTimeout != null) {
                connection.setConnectTimeout(options.connectTimeout);
            }
        }
    }

    @Override
    public void addHeader(String name, String value) {
        connection.addRequestProperty(name, value);
    }

    @Override
    public boolean dispatchAddResumeOffset(String etag, long offset) {
        // Always reports false without touching the connection or its headers.
        return false;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        return connection.getRequestProperties();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public boolean setRequestMethod(String method) throws ProtocolException {
        // Only HTTP connections take a method; for other URL schemes this returns false and the
        // default method stays.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(method);
            return true;
        }
        return false;
    }

    @Override
    public void execute() throws IOException {
        connection.connect();
    }

    @Override
    public void ending() {
        try {
            // Force close the stream to disconnect
            this.connection.getInputStream().close();
        } catch (IOException e) {
            // Ignore
        }
    }

    @Override
    public int getResponseCode() throws IOException {
        // Non-HTTP connections report 0 as their response code.
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        }
        return 0;
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return this.connection.getHeaderFields();
    }

    /**
     * Timeouts are in milliseconds, as URLConnection expects; null means leave unset.
     */
    public static class ConnectOptions {
        public Integer connectTimeout;
        public Integer readTimeout;
    }

    public static class OptionsHolder implements SnapshotDispatcher.Marker {
        public final ConnectOptions options;

        /**
         * The no-argument holder passes null options, so every connection it creates keeps the
         * default timeouts.
         */
        public OptionsHolder() { this.options = null; }
        public OptionsHolder(ConnectOptions options) { this.options = options; }

        @Override
        public FileDownloadConnection create(String url) throws IOException {
            return new HttpConnection(url, options);
        }
    }
}
