/*
 * Named origins: every constructed Origin registers itself in origins by name, and the static
 * block creates the APP and KILLSWITCH entries.
 */
package analytics.frames;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class Origin
{
    public static final Map<String, Origin> origins;
    public static final Map<String, Origin> registry;
    public static final Origin appOrigin;

    static
    {
        origins = new HashMap<>();
        registry = new HashMap<>();
        appOrigin = new Origin("APP");
        new Origin("KILLSWITCH");
    }

    public String name;

    public Origin(String name)
    {
        this.name = name;
        // A second Origin with the same name replaces the first in the map.
        origins.put(name, this);
    }


    @Override
    public final String toString()
    {
        return this.name;
    }

    public static Collection<Origin> getOrigins()
    {
        return origins.values();
    }
}
