/*
 * Observer for install-id data. When the id map is non-empty, it sends the ids with the enabled
 * flag as a frame tagged 19. It also builds a map from each id type's name to a printable value,
 * turning the Android installation id from Base64 into upper-case hex.
 */
package analytics.frames;

import android.util.Base64;

import com.flurry.sdk.InstallIdPayload;
import com.flurry.sdk.InstallIdType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class InstallIdFrameHandler implements DataObserver {
  @Override
  public final void handle(final Object obj) {
    String num;
    InstallIdData installIdData = (InstallIdData) obj;
    boolean enabled = installIdData.enabled;
    Map<InstallIdType, String> unmodifiableInstallIds = installIdData.ids;
    // A null or empty map sends no frame. An empty map still runs the loop below, which then does
    // nothing.
    if (!(unmodifiableInstallIds == null ||
            unmodifiableInstallIds.size() == 0)) {
      InstallIdPayload payload =
              new InstallIdPayload(unmodifiableInstallIds, enabled);
      FrameRouter.getInstance().send(new TypedFrame(payload, 19));
    }
    // A null map has no ids to report.
    Map<InstallIdType, String> map = installIdData.ids;
    if (map == null) {
      return;
    }
    HashMap<String, String> params = new HashMap<>();
    for (Map.Entry<InstallIdType, String> entry : map.entrySet()) {
      if (InstallIdType.AndroidInstallationId
              .equals(entry.getKey())) {
        // The installation id is stored as Base64; report it as upper-case hex.
        byte[] decode = Base64.decode(entry.getValue(), 2);
        int length = decode.length;
        StringBuilder sb = new StringBuilder(length * 2);
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        for (byte b : decode) {
          // Each byte gives two digits, high nibble first, and the masks keep negative bytes in
          // range. For example, 0x3F gives "3f", which becomes "3F" once upper-cased.
          sb.append(hexDigits[(byte) ((b & 240) >> 4)]);
          sb.append(hexDigits[(byte) (b & 15)]);
        }
        // Upper-casing uses the device's default locale.
        num =
                sb.toString().toUpperCase(Locale.getDefault());
      } else {
        num = entry.getValue();
      }
      // Keys are the enum constant names of the id types.
      params.put(entry.getKey().name(), num);
    }
    Objects.toString(installIdData.ids);
  }
}
