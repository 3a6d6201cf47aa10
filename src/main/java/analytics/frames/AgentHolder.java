package analytics.frames;

/**
 * Holds one agent created at construction; the field is public and can be replaced.
 */
public final class AgentHolder
{
    public com.flurry.sdk.AgentModule agent;

    public AgentHolder()
    {
        this.agent = new com.flurry.sdk.AgentModule();
    }
}
