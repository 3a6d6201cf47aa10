/*
 * Payload carrying one boolean whose JSON key depends on kind. Kind 0 adds it as fl.ccpa.optout,
 * and any other kind as fl.report.previous.success, on top of the base payload's JSON.
 */
package analytics.frames;

import com.flurry.sdk.FramePayload;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlagPayload extends FramePayload {
  public final int kind;
  public final boolean value;

  /**
   * The boolean comes first and the kind second.
   */
  public FlagPayload(boolean valuea, int i) {
    super();
    kind = i;
    value = valuea;
  }

  @Override
  public final JSONObject toJson() throws JSONException {
    switch (kind) {
      case 0: {
        JSONObject json = super.toJson();
        json.put("fl.ccpa.optout", value);
        return json;
      }
      default: {
        JSONObject json2 = super.toJson();
        json2.put("fl.report.previous.success", value);
        return json2;
      }
    }
  }

}
