/*
 * Switches status bar icons between dark and light, and makes the status bar transparent. The type
 * picks one of three ways. Two vendor paths find a flag by reflection and set or clear it on the
 * window, and a standard path toggles the light-status-bar bit on the decor view on API 23 and up.
 * Any reflection failure is caught, printed and reported as false.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * set dark icon and text for status bar
     *
     * @param type     0 for MIUI, 1 for Flyme, otherwise M+
     * @param dark     true for dark icon and text
     * @return true if the flag could be applied
     */
    public static boolean setStatusBarDarkIcon(Activity activity, int type, boolean dark) {
        // Stays false unless the chosen path runs to its end; each case returns it directly.
        boolean result = false;
        switch (type) {
            case 0:
                // MIUI
                try {
                    Window window = activity.getWindow();
                    Class clazz = activity.getWindow().getClass();
                    Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    int darkModeFlag = field.getInt(layoutParams);
                    // getDeclaredMethod looks only at the window's own runtime class, not its
                    // superclasses, so a method that is not declared there ends in the catch.
                    Method setExtraFlags = clazz.getDeclaredMethod("setExtraFlags", int.class, int.class);
                    setExtraFlags.setAccessible(true);
                    if (dark) {
                        // Both calls pass the flag as the second argument; the first is the flag
                        // to set it, or 0 to clear it.
                        setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                    } else {
                        setExtraFlags.invoke(window, 0, darkModeFlag);//清除黑色字体
                    }
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            case 1:
                // Flyme
                try {
                    Window window = activity.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class
                            .getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    // Passing null reads a static field; a non-static field would throw and fall
                    // to the catch.
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (dark) {
                        // For example, value 0b0101 with bit 0b0010 becomes 0b0111 here, and
                        // clearing on the other branch turns 0b0111 back into 0b0101.
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    // Edits to lp take effect only once they are written back through
                    // setAttributes.
                    window.setAttributes(lp);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            default:
                // M+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View decorView = activity.getWindow().getDecorView();
                    if (decorView != null) {
                        int flag = decorView.getSystemUiVisibility();
                        if (dark) {
                            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        } else {
                            flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        }
                        // Writes only when the bit actually changed; result is still true when it
                        // was already right.
                        if (decorView.getSystemUiVisibility() != flag) {
                            decorView.setSystemUiVisibility(flag);
                        }
                        result = true;
                    }
                }
                // Below API 23, or with no decor view, result is still false here.
                return result;
        }
    }

    /**
     * The two layout flags let content draw under the status bar, and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar so setStatusBarColor takes
     * effect.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
