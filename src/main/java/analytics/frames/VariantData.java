/*
 * A set of configuration values tagged with an Origin, a version and a revision, plus a JSON
 * object. Ordering and equality use only origin and version, so two data sets that differ only in
 * revision are equal and share a hash code.
 */
package analytics.frames;

import com.flurry.sdk.ConfigValue;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class VariantData
        implements Comparable
{
    public Map<String, ConfigValue> entries;
    public Origin origin;
    public int revision;
    public int version;
    public JSONObject json;

    public VariantData(Origin origin)
    {
        this.entries = new HashMap<>();
        this.origin = origin;
    }

    /**
     * The copy gets its own entries map, but the values and json object are shared with the
     * source.
     */
    public VariantData(VariantData variantData)
    {
        this.entries = new HashMap<>();
        this.origin = variantData.origin;
        this.version = variantData.version;
        this.revision = variantData.revision;
        this.json = variantData.json;
        this.entries = new HashMap<>(variantData.entries);
    }

    public final Set<Map.Entry<String, ConfigValue>> getEntries()
    {
        return this.entries.entrySet();
    }

    @Override
    public final int compareTo(Object obj)
    {
        // When origins differ, this sorts first only if it is the APP origin, and after otherwise.
        // With the same origin the result is the version difference, e.g. 3 against 5 gives -2.
        VariantData data = (VariantData) ((VariantData) obj);
        if (this.origin != data.origin)
        {
            return (this.origin == Origin.appOrigin ? -1 : 1);
        }
        return (this.version - data.version);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof VariantData))
        {
            return false;
        }
        VariantData variantData = (VariantData) obj;
        return ((this.origin == variantData.origin) && (this.version == variantData.version));
    }

    @Override
    public final int hashCode()
    {
        // Throws NullPointerException when origin is null.
        return (this.origin.hashCode() * 31 + this.version);
    }

    @Override
    public final String toString()
    {
        // E.g. origin APP, version 3, revision 7 gives "APP:3:7".
        return (this.origin + ":" + this.version + ":" + this.revision);
    }
}
