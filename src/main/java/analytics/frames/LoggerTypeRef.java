package analytics.frames;

import com.flurry.sdk.BaseLogger;

/**
 * Holds a class token, not an instance. Any subclass of BaseLogger fits.
 */
public final class LoggerTypeRef {
  public final Class<? extends BaseLogger> loggerType;

  public LoggerTypeRef(Class<? extends BaseLogger> loggerTypeRef) {
    loggerType = loggerTypeRef;
  }
}
