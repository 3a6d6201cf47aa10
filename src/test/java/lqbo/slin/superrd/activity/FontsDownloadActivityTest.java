/*
 * Covers the font list screen: downloading a font from a local HTTP server, choosing a downloaded
 * font, and importing a font file from storage. grantStorage gives both storage permissions before
 * each case, and openFonts starts the screen visible so the ListView has rows. button finds a
 * font's action button by its enum ordinal. serveFonts points the font_download_url preference at
 * a loopback server and wires FileDownloader's service binder in by hand. A chosen font comes back
 * as the serializable extra font with RESULT_OK and is also written to the stored reading
 * settings.
 */
package lqbo.slin.superrd.activity;

import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.stored;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.toastText;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;
import com.superreader.lqswre.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import app.storage.StoragePaths;
import app.util.PrefsHelper;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.enums.Font;
import lqbo.slin.superrd.pagesetting.ReaderPanelsTest;

/** The fonts screen (request 1001 of the reader's style panel): download, use and import fonts. */
public class FontsDownloadActivityTest extends AppTest {

    @Before
    public void grantStorage() {
        // Both permissions are granted before every case, so the screen's file reads and writes
        // are not blocked by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static FontsDownloadActivity openFonts() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(FontsDownloadActivity.class, new Intent(app, FontsDownloadActivity.class))
                .setup().visible().get();
    }

    static TextView button(FontsDownloadActivity a, Font font) {
        // Idling first lets the list lay out; the child index is the font's ordinal minus the
        // first visible position, so list order must follow the enum order.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = a.binding.lvFonts;
        return list.getChildAt(font.ordinal() - list.getFirstVisiblePosition()).findViewById(R.id.btnFontUse);
    }

    /**
     * Serves one font file at http://localhost:port/ (404 for any other name) and points the app's
     * download address there. FileDownloader keeps JVM-wide state, so one test downloads. Android starts FileDownloader's declared service on bindService;
     * under Robolectric the test hands over the service's binder.
     */
    static HttpServer serveFonts(String name, byte[] data) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/" + name);
            // A length of -1 tells HttpServer there is no body, so a missing name answers 404 with
            // empty content.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? data.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(data);
                }
            }
        });
        server.start();
        // The base url ends in a slash, and the server matches slash plus the font's download path
        // and .ttf.
        PrefsHelper.getInstance().putString("font_download_url", "http://localhost:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // The service is created in-process and its onBind binder is registered for that intent,
        // so bindService hands it back.
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        return server;
    }

    @Test
    public void servedFontDownloadsAndUseReturnsItWhileAMissingOneFails() throws Exception {
        // The cast wraps, giving bytes 0 to 255 repeated over 20000 bytes, so a truncated or
        // reordered download fails the array comparison.
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        File file = new File(StoragePaths.fontDir + Font.方正仿宋 + ".ttf");
        // Any file left from an earlier run is removed so the row starts in the download state.
        file.delete();
        HttpServer server = serveFonts(Font.方正仿宋.downloadPath + ".ttf", data);
        try {
            FontsDownloadActivity a = openFonts();
            String download = a.getString(R.string.font_download);
            // not on the server: an error toast, no file, the row offers the download again
            button(a, Font.方正喵呜).performClick();
            String failed = Font.方正喵呜 + a.getString(R.string.file_down_file);
            // Downloads finish on another thread, so the toast text is polled until it reports the
            // failure.
            waitFor(() -> ShadowToast.getLatestToast() != null && failed.equals(toastText()));
            assertEquals(download, button(a, Font.方正喵呜).getText().toString());
            assertFalse(new File(StoragePaths.fontDir + Font.方正喵呜 + ".ttf").exists());

            assertEquals(download, button(a, Font.方正仿宋).getText().toString());
            button(a, Font.方正仿宋).performClick();
            String use = a.getString(R.string.font_use);
            // When the download completes the button switches to the use label, and the file must
            // hold exactly the served bytes.
            waitFor(() -> use.equals(button(a, Font.方正仿宋).getText().toString()));
            assertArrayEquals(data, Files.readAllBytes(file.toPath()));
            // A second tap on the downloaded font's button returns it and stores it as the reading
            // font.
            button(a, Font.方正仿宋).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertEquals(Font.方正仿宋, shadowOf(a).getResultIntent().getSerializableExtra("font"));
            assertEquals(Font.方正仿宋, stored().getFont());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void localTtfIsImportedAndOtfRefused() throws Exception {
        // the reader's style panel opens the fonts screen for request 1001
        SrActivity reader = ReaderPanelsTest.openReader("Text.\n");
        // The settings panel opens first, then its page style control leads to the fonts screen;
        // idling a second lets delayed work on the main looper run before the request is read.
        reader.binding.tvSetting.performClick();
        reader.binding.pageStyleSetting.binding.pageModeSet.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult fonts = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(SrActivity.REQUEST_FONT, fonts.requestCode);
        FontsDownloadActivity a = Robolectric.buildActivity(FontsDownloadActivity.class, fonts.intent).setup().visible().get();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File otf = new File(dir, "a.otf");
        // An .otf file is refused: a toast, no copy in the font path and no OK result.
        Files.write(otf.toPath(), new byte[]{1, 2, 3});
        pickLocalFont(a, otf);
        assertEquals(a.getString(R.string.font_fail_desc), toastText());
        assertFalse(new File(StoragePaths.fontPath + "a.otf").exists());
        assertFalse(shadowOf(a).getResultCode() == Activity.RESULT_OK);

        File ttf = new File(dir, "a.ttf");
        Files.write(ttf.toPath(), new byte[]{4, 5, 6});
        pickLocalFont(a, ttf);
        // A .ttf file is copied byte for byte into the font path under its own name and set as the
        // local font.
        assertArrayEquals(new byte[]{4, 5, 6}, Files.readAllBytes(new File(StoragePaths.fontPath + "a.ttf").toPath()));
        assertEquals(Font.本地字体, stored().getFont());
        assertEquals("a.ttf", stored().getLocalFontName());
        assertEquals(Font.本地字体, shadowOf(a).getResultIntent().getSerializableExtra("font"));
    }

    /** The local-font row's button opens the file picker (request 10000), which answers with the file. */
    static void pickLocalFont(FontsDownloadActivity a, File file) {
        // receiveResult delivers the picker's answer as onActivityResult; idling lets any work it
        // queued on the main looper finish.
        button(a, Font.本地字体).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(10000, picker.requestCode);
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
