package analytics.frames;

import com.flurry.sdk.FrameConsumer;
import com.flurry.sdk.fk;
import com.flurry.sdk.ProviderTask;

public final class BufferModule extends fk
{

    public BufferModule(FrameConsumer next)
    {
        super("BufferModule", next);
    }

    /**
     * Wraps n(data) in a task passed to d() instead of calling it directly.
     */
    @Override
    public final void k(Frame data)
    {
        d(new ProviderTask()
        {
            @Override
            public final void execute()
            {
                BufferModule.this.n(data);
            }
        });
    }

}
