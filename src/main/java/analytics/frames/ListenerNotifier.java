/*
 * Delivers one payload to every listener registered on a DataProvider. Running the notifier only
 * schedules work: each listener gets its own task posted back to the owner, and its onData call
 * happens when that task runs.
 */
package analytics.frames;

import com.flurry.sdk.DataProvider;
import com.flurry.sdk.ProviderTask;

import java.util.Iterator;

public final class ListenerNotifier extends ProviderTask
{
    public final DataProvider owner;
    public final Object payload;

    @Override
    public final void execute()
    {
        Iterator iterator = this.owner.listeners.iterator();
        while (true)
        {
            if (!iterator.hasNext())
            {
                return;
            }
            // Every entry in owner.listeners must be a DataListener or the cast throws.
            DataListener listener = (DataListener) iterator.next();

            // The listener is captured per iteration, so each task calls the listener it was
            // created for.
            owner.post(new ProviderTask()
            {
                @Override
                public final void execute()
                {
                    listener.onData(ListenerNotifier.this.payload);
                }
            });
        }
    }

    public ListenerNotifier(DataProvider owner, Object payload)
    {
        super();
        this.owner = owner;
        this.payload = payload;
    }
}
