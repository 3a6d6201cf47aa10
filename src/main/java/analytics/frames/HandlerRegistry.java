/*
 * Holds one observer for each kind of data, all created when the registry is constructed. Each
 * FrameDispatcher gets the type code that selects its case in handle. For example, the time zone
 * handler uses 9, which has no case of its own and so reaches the default. The static instance
 * field is declared here but not set by this class.
 */
package analytics.frames;

import com.flurry.sdk.LocaleFrameHandler;
import com.flurry.sdk.NetworkFrameHandler;
import com.flurry.sdk.ReportingFrameHandler;

public final class HandlerRegistry {
  public static HandlerRegistry instance;

  /**
   * Each code must match the case that casts to the data its handler receives. A mismatched code
   * makes handle throw ClassCastException.
   */
  public FrameDispatcher stateTransitionHandler = new FrameDispatcher(0);
  public FrameDispatcher eventDataHandler = new FrameDispatcher(6);
  public FrameDispatcher errorHandler = new FrameDispatcher(2);
  public InstallIdFrameHandler installIdHandler = new InstallIdFrameHandler();
  public NetworkFrameHandler networkHandler = new NetworkFrameHandler();
  public FrameDispatcher identifierHandler = new FrameDispatcher(3);
  public FrameDispatcher locationHandler = new FrameDispatcher(4);
  public ReportingFrameHandler reportingHandler = new ReportingFrameHandler();
  public DedupeFrameHandler pushHandler = new DedupeFrameHandler();
  public FrameDispatcher sessionInfoHandler = new FrameDispatcher(7);
  public FrameDispatcher timeZoneHandler = new FrameDispatcher(9);
  public FrameDispatcher consentHandler = new FrameDispatcher(1);
  public FrameDispatcher sessionPropertiesHandler = new FrameDispatcher(8);
  public FrameDispatcher originAttributeHandler = new FrameDispatcher(5);
  public LocaleFrameHandler localeHandler = new LocaleFrameHandler();
}
