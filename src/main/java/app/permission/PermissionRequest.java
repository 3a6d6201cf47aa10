/*
 * Checks each asked permission and reports at once when all are held; otherwise it adds a headless
 * RequestFragment carrying the missing ones, the full asked list and the callback, and that
 * fragment asks the system and maps the answer back onto every asked permission.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions: already granted ones are reported at once, the rest through the
 * system dialog (a headless fragment receives the answer).
 */
public class PermissionRequest {
    public final Activity activity;
    public String[] permissions = new String[0];

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permissions array also ends here, reporting an empty list as fully granted.
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(Arrays.asList(permissions)), true);
            return;
        }
        // The activity must be a FragmentActivity, or the cast below fails.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.asked = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permission_request").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        public String[] permissions;
        public String[] asked;
        public PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system without its request: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            // The fragment removes itself first, so it does not stay attached after answering.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            List<String> answered = Arrays.asList(names);
            // Example: asked {A, B}, A already held, B denied: A is not in names and was not
            // missing, so it counts as granted; B is denied, giving onGranted([A], false) then
            // onDenied([B], never). A cancelled request with empty arrays denies every missing
            // one.
            for (String permission : asked) {
                int index = answered.indexOf(permission);
                boolean ok = index >= 0 ? results[index] == PackageManager.PERMISSION_GRANTED
                        : !Arrays.asList(permissions).contains(permission);
                if (ok) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    // never becomes true if any denied permission would show no rationale, which
                    // is the case after the user chose not to be asked again.
                    never |= !shouldShowRequestPermissionRationale(permission);
                }
            }
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
                return;
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, false);
            }
            callback.onDenied(denied, never);
        }
    }
}
