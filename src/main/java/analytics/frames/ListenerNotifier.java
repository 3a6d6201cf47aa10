package analytics.frames;

import com.flurry.sdk.w2_2;

import java.util.Iterator;

public final class ListenerNotifier extends com.flurry.sdk.ProviderTask
{
    public final w2_2 owner;
    public final Object payload;

    /**
     * Posts a separate task per listener through the owner. The same payload reference goes to
     * every listener.
     */
    @Override
    public final void execute()
    {
        Iterator iterator = this.owner.l.iterator();
        while (true)
        {
            if (!iterator.hasNext())
            {
                return;
            }
            // Every entry in owner.l must be a DataListener or the cast throws.
            DataListener listener = (DataListener) iterator.next();

            owner.d(new com.flurry.sdk.ProviderTask()
            {
                @Override
                public final void execute()
                {
                    listener.onData(ListenerNotifier.this.payload);
                }
            });
        }
    }

    public ListenerNotifier(w2_2 owner, Object payload)
    {
        super();
        this.owner = owner;
        this.payload = payload;
    }
}
