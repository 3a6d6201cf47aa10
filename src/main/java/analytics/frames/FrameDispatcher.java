/*
 * Turns each kind of data an observer receives into a frame and hands it to the FrameRouter
 * singleton. The int type fixed at construction picks the case. handle casts its argument to a
 * different class for each type, so an instance must only receive data of the class its case
 * expects. Most cases wrap a payload in a TypedFrame with a numeric tag. Error and session-info
 * data use their own frame classes, and uncaught exceptions skip the router. The session
 * properties case reads device, storage, memory and battery state through
 * AppContextHolder.context, so that context must be set before such a request arrives.
 */
package analytics.frames;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import analytics.consent.ConsentInfo;

import com.flurry.sdk.AppStatePayload;
import com.flurry.sdk.ConsentPayload;
import com.flurry.sdk.DeviceInfo;
import com.flurry.sdk.ErrorId;
import com.flurry.sdk.EventPayload;
import com.flurry.sdk.FrameConsumer;
import com.flurry.sdk.LocationPayload;
import com.flurry.sdk.OriginAttributePayload;
import com.flurry.sdk.PipelineModule;
import com.flurry.sdk.ReportConstants;
import com.flurry.sdk.SessionInfo;
import com.flurry.sdk.SessionInfoData;
import com.flurry.sdk.SessionInfoFrame;
import com.flurry.sdk.StreamingError;
import com.flurry.sdk.StreamingErrorFrame;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FrameDispatcher implements DataObserver {
  /**
   * Values 0 through 8 each have their own case in handle. Every other value falls to the default
   * case, which expects a time zone String.
   */
  public final int type;

  public FrameDispatcher(int i) {
    this.type = i;
  }

  @Override
  public final void handle(final Object obj) {
    switch (this.type) {
      case 0: {
        StateTransition notificationFrameData = (StateTransition) obj;
        // Builds the payload from the codes of the two states, in first, second order, and sends
        // it with tag 9.
        AppStatePayload payload =
                new AppStatePayload(notificationFrameData.first.code, notificationFrameData.second.code);
        FrameRouter.getInstance().send(new TypedFrame(payload, 9));
        return;
      }
      case 1: {
        ConsentInfo consent = (ConsentInfo) obj;
        if (consent == null) {
          // Level 2 gets past Logger.log only when logLevel is 2 or lower. With the default of 5,
          // the null consent is dropped without any output.
          Logger.log(2, "ConsentFrame", "Consent is null, do not send the frame.");
          return;
        }
        ConsentPayload payload = new ConsentPayload(consent.gdprScope, consent.consentStrings);
        // Consent frames carry tag 11. The payload takes the GDPR scope and the consent strings as
        // given.
        FrameRouter.getInstance().send(new TypedFrame(payload, 11));
        return;
      }
      case 2: {
        ErrorData crashData = (ErrorData) obj;
        if (crashData == null) {
          Logger.log(
                  2,
                  "StreamingErrorFrame",
                  "Error is null, do not send the frame.");
          return;
        }
        List list = null;
        boolean isUncaught = ErrorId.UNCAUGHT_EXCEPTION_ID.id.equals(crashData.errorId);
        // Only uncaught exceptions carry the extra list.
        if (isUncaught) {
          list = crashData.history;
        }
        // Each error frame takes the next value of a shared atomic counter, so frames built on
        // different threads still get distinct ids.
        int streamingErrorFrameId = StreamingErrorFrame.idCounter.incrementAndGet();
        long timestamp = crashData.timestamp;
        String message = crashData.message;
        String errorClass = crashData.errorClass;
        Throwable throwable = crashData.throwable;
        String stackTrace;
        // With no throwable the stack trace is empty. Otherwise each element is followed by the
        // line separator. Only the first cause is added, after an extra separator and "Caused by:
        // ". Deeper causes are left out.
        if (throwable == null) {
          stackTrace = "";
        } else {
          StringBuilder sb = new StringBuilder();
          for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
            sb.append(stackTraceElement);
            sb.append(ReportConstants.LINE_SEPARATOR);
          }
          Throwable cause = throwable.getCause();
          if (cause != null) {
            sb.append(ReportConstants.LINE_SEPARATOR);
            sb.append("Caused by: ");
            for (StackTraceElement stackTraceElement : cause.getStackTrace()) {
              sb.append(stackTraceElement);
              sb.append(ReportConstants.LINE_SEPARATOR);
            }
          }
          stackTrace = sb.toString();
        }
        // With a throwable, an uncaught-exception id gives UNRECOVERABLE_CRASH and any other id
        // gives CAUGHT_EXCEPTION. Without one, a native-crash id gives UNRECOVERABLE_CRASH and any
        // other id gives RECOVERABLE_ERROR. For example, a caught exception passed with its
        // throwable becomes CAUGHT_EXCEPTION, and a native crash with no throwable becomes
        // UNRECOVERABLE_CRASH.
        StreamingErrorFrame.ErrorType streamingErrorType = crashData.throwable != null
                ? !ErrorId.UNCAUGHT_EXCEPTION_ID.id.equals(crashData.errorId)
                ? StreamingErrorFrame.ErrorType.CAUGHT_EXCEPTION
                : StreamingErrorFrame.ErrorType.UNRECOVERABLE_CRASH
                : !ErrorId.NATIVE_CRASH.id.equals(crashData.errorId)
                ? StreamingErrorFrame.ErrorType.RECOVERABLE_ERROR
                : StreamingErrorFrame.ErrorType.UNRECOVERABLE_CRASH;
        // The log flag follows the same test as the stack trace: a throwable means a log is marked
        // attached, and none means NO_LOG.
        StreamingErrorFrame.LogInfo androidLogInfo = crashData.throwable == null
                ? StreamingErrorFrame.LogInfo.NO_LOG
                : StreamingErrorFrame.LogInfo.ANDROID_LOG_ATTACHED;
        Map<String, String> map = crashData.params;
        Map<String, String> map2 = crashData.extraParams;
        // The error carries both parameter maps as given. The history list is null unless the
        // error is uncaught.
        StreamingErrorFrame frame =
                new StreamingErrorFrame(new StreamingError(streamingErrorFrameId, crashData.errorId, timestamp, message,
                        errorClass, stackTrace, streamingErrorType.code, androidLogInfo.code, map, map2, 1,
                        list, "", ""));
        // Uncaught exceptions bypass the router and go straight to the pipeline module's consumer. If
        // the module or its consumer is null, the frame is dropped.
        if (isUncaught) {
          // Only the module and its consumer are checked for null. The router's pipeline and its
          // stage are dereferenced directly.
          PipelineModule module = FrameRouter.getInstance().pipeline.stage.module;
          if (module != null) {
            FrameConsumer consumer = module.next;
            if (consumer != null) {
              consumer.consume(frame);
            }
          }
        } else {
          FrameRouter.getInstance().send(frame);
        }
        return;
      }
      case 3: {
        IdentifierPair sessionInfoData = (IdentifierPair) obj;
        String first = sessionInfoData.first;
        String second = sessionInfoData.second;
        // A frame is sent when at least one of the two ids is non-null and non-empty. For example,
        // (null, "") sends nothing, while ("a", null) sends a frame carrying both values as they
        // are.
        if ((first != null && !first.isEmpty()) ||
                (second != null && !second.isEmpty())) {
          IdentifierPayload payload = new IdentifierPayload(first, second);
          // This TypedFrame is built without a numeric tag, unlike the other cases.
          FrameRouter.getInstance().send(new TypedFrame(payload));
          return;
        }
        return;
      }
      case 4: {
        LocationData locationInfoForAnalytics = (LocationData) obj;
        // Unlike the other null checks in this method, a null location record throws
        // NullPointerException here instead of being skipped.
        Objects.requireNonNull(locationInfoForAnalytics);
        boolean enabled = locationInfoForAnalytics.enabled;
        boolean allowed = locationInfoForAnalytics.allowed;
        Location location = locationInfoForAnalytics.location;
        // Tag 14. The payload gets -1 as its first argument, followed by the enabled and allowed
        // flags and the location, which may itself be null.
        FrameRouter.getInstance().send(
                new TypedFrame(new LocationPayload(-1, enabled, allowed, location), 14));
        "LocationProvider".concat(String.valueOf(locationInfoForAnalytics));
        return;
      }
      case 5: {
        // A null record throws NullPointerException here.
        OriginAttributes originAttributes = Objects.requireNonNull((OriginAttributes) obj);
        // Works on a copy, so adding the version key and any clearing below leave the caller's
        // attribute map untouched.
        HashMap<String, String> hashMap = new HashMap<>(originAttributes.attributes);
        hashMap.put("fl.origin.attribute.version", originAttributes.version);
        int size = hashMap.size();
        // The count includes the version key, so ten caller attributes plus the version make 11.
        // That exceeds the limit, and the map is replaced by the single key
        // fl.parameter.limit.exceeded with the value "11".
        if (size > 10) {
          Logger.log(2, "OriginAttributeFrame",
                  "MaxOriginParams exceeded: " + size);
          hashMap.clear();
          hashMap.put("fl.parameter.limit.exceeded", String.valueOf(size));
        }
        OriginAttributePayload payload = new OriginAttributePayload(null, hashMap);
        // Origin attribute frames use tag 16. The payload's first argument is null.
        FrameRouter.getInstance().send(new TypedFrame(payload, 16));
        return;
      }
      case 6: {
        EventData eventData = (EventData) obj;
        // A null event is dropped silently. Otherwise the event is wrapped as-is and sent with tag
        // 6.
        if (eventData != null) {
          FrameRouter.getInstance().send(new TypedFrame(new EventPayload(eventData), 6));
          return;
        }
        return;
      }
      case 7: {
        SessionInfoData sessionInfo = (SessionInfoData) obj;
        if (sessionInfo != null) {
          AgentState.ensureInitialized();
          int reportType;
          // Instant-app type needs instantAppInfo non-null with isInstantApp true. Everything else
          // counts as a main device.
          if (sessionInfo.instantAppInfo == null ||
                  true != sessionInfo.instantAppInfo.isInstantApp) {
            reportType =
                    ReportConstants.ReportType.AGENT_REPORT_TYPE_MAIN_DEVICE.code;
          } else {
            reportType =
                    ReportConstants.ReportType.AGENT_REPORT_TYPE_INSTANT_APP.code;
          }
          SessionInfoFrame sessionFrame =
                  new SessionInfoFrame(
                          new SessionInfo(sessionInfo.sessionId, reportType, sessionInfo.startTime,
                                  sessionInfo.elapsedTime));
          FrameRouter.getInstance().send(sessionFrame);
        }
        "SessionInfoData".concat(String.valueOf(sessionInfo));
        return;
      }
      case 8: {
        SessionPropertiesRequest request = (SessionPropertiesRequest) obj;
        // A null request sends nothing and logs nothing.
        if (request == null) {
          return;
        }
        HashMap event = new HashMap<>();
        // Boot time, disk sizes and carrier data are gathered only at session start. Memory and
        // battery are read for both start and end, and their keys end in .start or .end.
        if (true == request.isStart) {
          long mCurrentTimeMillis = System.currentTimeMillis();
          long elapsedUptimeMillis = SystemClock.elapsedRealtime();
          // Wall-clock time at which the device booted.
          event.put(
                  "boot.time",
                  SessionPropertiesEvent.valueParams(Long.toString(
                          mCurrentTimeMillis - elapsedUptimeMillis)));
          StatFs statFs = new StatFs(
                  Environment.getRootDirectory().getAbsolutePath());
          // These values are counts of file-system blocks for the system root directory, not byte
          // sizes.
          event.put("disk.size.total.internal",
                  SessionPropertiesEvent.valueParams(
                          Long.toString(statFs.getBlockCountLong())));
          event.put(
                  "disk.size.available.internal",
                  SessionPropertiesEvent.valueParams(
                          Long.toString(statFs.getAvailableBlocksLong())));
          // External storage is read only when instantAppInfo is non-null and not an instant app.
          // A null info or an instant app skips it. Any exception while reading leaves both
          // external keys out and lets the rest of the event go on.
          if (!(request.instantAppInfo == null ||
                  true == request.instantAppInfo.isInstantApp)) {
            try {
              String absolutePath = Environment.getExternalStorageDirectory()
                      .getAbsolutePath();
              StatFs statFs2 = new StatFs(absolutePath);
              event.put("disk.size.total.external",
                      SessionPropertiesEvent.valueParams(
                              Long.toString(statFs2.getBlockCountLong())));
              event.put(
                      "disk.size.available.external",
                      SessionPropertiesEvent.valueParams(
                              Long.toString(statFs2.getAvailableBlocksLong())));
            } catch (Exception exc) {
              exc.getMessage();
            }
          }
          DeviceInfo.load();
          String networkOperatorName;
          // If the telephony service is unavailable, the carrier name is null, and null is what
          // valueParams receives.
          TelephonyManager telephonyManager = (TelephonyManager)
                  AppContextHolder.context.getSystemService("phone");
          if (telephonyManager == null) {
            networkOperatorName = null;
          } else {
            networkOperatorName =
                    telephonyManager.getNetworkOperatorName();
          }
          event.put("carrier.name",
                  SessionPropertiesEvent.valueParams(networkOperatorName));
          DeviceInfo.load();
          String networkOperator;
          // The same null handling as for the name applies to the operator code stored under
          // carrier.details.
          TelephonyManager telephonyManager2 = (TelephonyManager)
                  AppContextHolder.context.getSystemService("phone");
          if (telephonyManager2 == null) {
            networkOperator = null;
          } else {
            networkOperator =
                    telephonyManager2.getNetworkOperator();
          }
          event.put("carrier.details",
                  SessionPropertiesEvent.valueParams(networkOperator));
        }
        ActivityManager activityManager2 = (ActivityManager)
                AppContextHolder.context.getSystemService("activity");
        // availMem and totalMem are byte counts, stored as decimal strings.
        ActivityManager.MemoryInfo memoryInfo =
                new ActivityManager.MemoryInfo();
        activityManager2.getMemoryInfo(memoryInfo);
        Map<String, String> valueParams =
                SessionPropertiesEvent.valueParams(
                        Long.toString(memoryInfo.availMem));
        StringBuilder sb =
                new StringBuilder("memory.available");
        // Gives memory.available.start for a start request and memory.available.end otherwise.
        sb.append(true == request.isStart ? ".start" : ".end");
        event.put(sb.toString(), valueParams);
        Map<String, String> valueParams2 =
                SessionPropertiesEvent.valueParams(
                        Long.toString(memoryInfo.totalMem));
        StringBuilder sb2 = new StringBuilder("memory.total");
        sb2.append(true == request.isStart ? ".start" : ".end");
        event.put(sb2.toString(), valueParams2);
        int scale;
        // These defaults stand when the battery broadcast is missing or reading it throws: not
        // charging, level -1 and scale -1.
        boolean charging = false;
        int level = -1;
        try {
          // Registering a null receiver returns the current sticky battery broadcast without
          // subscribing to later ones.
          Intent batteryIntent =
                  AppContextHolder.context.registerReceiver(
                          null,
                          new IntentFilter(
                                  "android.intent.action.BATTERY_CHANGED"));
          if (batteryIntent == null) {
            scale = -1;
          } else {
            int status = batteryIntent.getIntExtra("status", -1);
            // 2 = charging, 5 = full
            if (status == 2 || status == 5) {
              charging = true;
            }
            level =
                    batteryIntent.getIntExtra("level", -1);
            scale = batteryIntent.getIntExtra("scale", -1);
          }
        } catch (Exception exc) {
          "Error getting battery status: ".concat(String.valueOf(exc));
          scale = -1;
        }
        // Battery left as a fraction, for example level 50 and scale 100 give 0.5, stored as the
        // string "0.5".
        float remaining = ((float) level) / ((float) scale);
        Map<String, String> valueParams3 =
                SessionPropertiesEvent.valueParams(String.valueOf(charging));
        StringBuilder sb3 = new StringBuilder("battery.charging");
        sb3.append(true == request.isStart ? ".start" : ".end");
        event.put(sb3.toString(), valueParams3);
        Map<String, String> valueParams4 =
                SessionPropertiesEvent.valueParams(String.valueOf(remaining));
        StringBuilder sb4 = new StringBuilder("battery.remaining");
        sb4.append(true == request.isStart ? ".start" : ".end");
        event.put(sb4.toString(), valueParams4);
        // The instant app name is added only when instantAppInfo is non-null and marks an instant
        // app. This is the opposite condition to the external storage check.
        if (!(request.instantAppInfo == null ||
                false == request.instantAppInfo.isInstantApp)) {
          event.put("instantapp.name",
                  SessionPropertiesEvent.valueParams(
                          request.instantAppInfo.name));
        }
        // All collected keys go out in one SessionPropertiesEvent whose payload is built with kind
        // 0.
        FrameRouter.getInstance().send(
                new SessionPropertiesEvent(
                        new KeyValuePayload(event, 0)));
        return;
      }
      default: {
        // The argument must be a String. Any other type makes this cast throw ClassCastException.
        String timeZone = (String) obj;
        FrameRouter.getInstance().send(new TypedFrame(
                new KeyValuePayload(timeZone)));
        "TimeZoneProvider".concat(String.valueOf(timeZone));
        return;
      }
    }
  }
}
