/*
 * Lazily created singleton over one private SharedPreferences file, opened through App.instance.
 * Reads go straight to preferences. Every put goes through the one shared editor and is applied at
 * once.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import lqbo.slin.superrd.App;

/**
 * The app's preferences. Callers may also write through the shared editor and apply it.
 */
public class PrefsHelper {
    public static final String NAME = "super_reader";
    private static PrefsHelper instance;

    public final SharedPreferences preferences;
    /**
     * One editor is kept for the life of the instance. Because it is shared, changes any caller
     * has put but not applied go out with the next apply, whoever calls it.
     */
    public final SharedPreferences.Editor editor;

    private PrefsHelper(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * App.instance must already be set at the first call, since the constructor opens the
     * preferences through it.
     */
    public static synchronized PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper(App.instance);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }
}
