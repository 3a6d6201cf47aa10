package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Locale;

import app.scheduler.MainScheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Small helpers used across the app.
 */
public class AppUtils {
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Time of the last interstitial check; reset on each later launch. */
    public static long savedTime;

    public static void setSavedTime(long time) {
        savedTime = time;
    }

    /** Exact decimal sum of the two values. */
    public static Double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** Exact decimal product of the two values. */
    public static Double multiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Runs the work on the IO pool and delivers the result on the main thread. */
    public static <T> Single<T> applySchedulers(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(MainScheduler.getMainScheduler());
    }

    /** A random string of letters and digits. */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Whether the device runs the named ROM ("MIUI", "FLYME") or comes from that maker. */
    public static boolean isBrand(String rom) {
        String maker = "MIUI".equalsIgnoreCase(rom) ? "xiaomi" : "FLYME".equalsIgnoreCase(rom) ? "meizu" : rom;
        String manufacturer = TextUtils.isEmpty(Build.MANUFACTURER) ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String display = TextUtils.isEmpty(Build.DISPLAY) ? "" : Build.DISPLAY.toLowerCase(Locale.ROOT);
        return manufacturer.contains(maker.toLowerCase(Locale.ROOT)) || display.contains(rom.toLowerCase(Locale.ROOT));
    }

    /** Shares the selected text with another app. */
    public static void handleSelectedText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
