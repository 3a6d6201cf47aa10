package analytics.frames;

import com.flurry.sdk.ProviderTask;
import com.flurry.sdk.w2_2;
import com.flurry.sdk.x2_2;

public final class NotificationProvider extends w2_2<PushState> {
  public DataObserver<StateTransition> consentListener;

  public NotificationProvider(x2_2 stateSource) {
    super("NotificationProvider");
    // Every transition from stateSource republishes a PushState with enabled false.
    DataObserver<StateTransition> listener =
            new DataObserver<StateTransition>() {
              @Override
              public final void handle(StateTransition transition) {
                PushState pushState = new PushState(null, false);
                NotificationProvider.this.d(
                        new ListenerNotifier(
                                NotificationProvider.this, pushState));
              }
            };
    this.consentListener = listener;
    stateSource.j(listener);
  }

  /**
   * A newly added listener gets a PushState right away through a queued task, after it is
   * registered.
   */
  @Override
  public final void j(DataObserver<PushState> listener) {
    super.j(listener);
    PushState pushState = new PushState(null, false);
    d(new ProviderTask() {
      @Override
      public final void execute() {
        listener.handle(pushState);
      }
    });
  }
}
