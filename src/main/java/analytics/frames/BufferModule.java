package analytics.frames;

import com.flurry.sdk.FrameConsumer;
import com.flurry.sdk.PipelineModule;
import com.flurry.sdk.ProviderTask;

public final class BufferModule extends PipelineModule
{

    public BufferModule(FrameConsumer next)
    {
        super("BufferModule", next);
    }

    /**
     * Wraps forward(data) in a task passed to runTask() instead of calling it directly.
     */
    @Override
    public final void receive(Frame data)
    {
        runTask(new ProviderTask()
        {
            @Override
            public final void execute()
            {
                BufferModule.this.forward(data);
            }
        });
    }

}
