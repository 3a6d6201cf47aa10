package app.storage;

import android.Manifest;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

import lqbo.slin.superrd.App;

/**
 * Folders of the app under its files dir (each ends with a separator), the storage permissions
 * to ask for, and a few shared constants.
 */
public class StoragePaths {
    public static final String BASE_PATH = App.instance.getFilesDir().getAbsolutePath() + File.separator;
    /** Cached book data; the chapter files live in SAVAE_CHAPTER_PATH below it. */
    public static final String CACHE_PATH = BASE_PATH + "cache" + File.separator;
    /** Chapter files: SAVAE_CHAPTER_PATH + bookId + "/" + title + ".fy". */
    public static final String SAVAE_CHAPTER_PATH = CACHE_PATH + "chapters" + File.separator;
    public static final String coverDir = BASE_PATH + "covers" + File.separator;
    public static final String fontDir = BASE_PATH + "fonts" + File.separator;
    public static final String fontPath = fontDir;

    public static final String[] LEGACY_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** From Android 10 on, writes go to the app's own folders, so only reading is asked for. */
    public static final String[] Q_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final Type stringMapType = new TypeToken<Map<String, String>>() {
    }.getType();

    /** Time of the last back press on the main screen (press twice to leave). */
    public static long lastBackPressTime;
}
