/*
 * Holds one AgentModule, created when the holder is constructed.
 */
package analytics.frames;

import com.flurry.sdk.AgentModule;

public final class AgentHolder
{
    public AgentModule agent;

    public AgentHolder()
    {
        this.agent = new AgentModule();
    }
}
