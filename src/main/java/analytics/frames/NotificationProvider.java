/*
 * Provider of PushState values. It subscribes to the given app-state source, and on each state
 * transition it posts a task that notifies its listeners with a state holding a null name and a
 * false flag. Each new subscriber is also sent such a state through a posted task right after
 * subscribing.
 */
package analytics.frames;

import com.flurry.sdk.AppStateProvider;
import com.flurry.sdk.DataProvider;
import com.flurry.sdk.ProviderTask;

public final class NotificationProvider extends DataProvider<PushState> {
  public DataObserver<StateTransition> consentListener;

  public NotificationProvider(AppStateProvider stateSource) {
    super("NotificationProvider");
    DataObserver<StateTransition> listener =
            new DataObserver<StateTransition>() {
              @Override
              public final void handle(StateTransition transition) {
                PushState pushState = new PushState(null, false);
                NotificationProvider.this.post(
                        new ListenerNotifier(
                                NotificationProvider.this, pushState));
              }
            };
    this.consentListener = listener;
    stateSource.subscribe(listener);
  }

  @Override
  public final void subscribe(DataObserver<PushState> listener) {
    super.subscribe(listener);
    PushState pushState = new PushState(null, false);
    post(new ProviderTask() {
      @Override
      public final void execute() {
        listener.handle(pushState);
      }
    });
  }
}
