package analytics.frames;

import com.flurry.sdk.m0_2;

/**
 * Holds a class token, not an instance. Any subclass of m0_2 fits.
 */
public final class LoggerTypeRef {
  public final Class<? extends m0_2> loggerType;

  public LoggerTypeRef(Class<? extends m0_2> loggerTypeRef) {
    loggerType = loggerTypeRef;
  }
}
