/*
 * Wraps a configuration source whose fields mean different things by kind. Kind 0 holds another
 * Variant and a ConfigStore, kind 1 holds a VariantSource with no content, and kind 2 holds a
 * cache File with a SerializerWrapper around a CacheSerializer. For a File, readFile and writeFile
 * stream it through the serializer in content, and any failure deletes the file, so the next read
 * finds none. get treats content as VariantData.
 */
package analytics.frames;

import android.util.Log;

import com.flurry.sdk.CacheSerializer;
import com.flurry.sdk.ConfigValue;
import com.flurry.sdk.Serializer;
import com.flurry.sdk.SerializerWrapper;
import com.flurry.sdk.StreamUtil;
import com.flurry.sdk.VariantSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Variant
{
    public Object file;
    public Object content;
    public final int kind;

    public ConfigValue get(String key)
    {
        // A null key or null content gives null, as does a missing key.
        if (key == null)
        {
            return null;
        }
        VariantData variantData = (VariantData) content;
        if (variantData != null)
        {
            return variantData.entries.get(key);
        }
        return null;
    }

    public Object readFile()
    {
        if (file == null)
        {
            return null;
        }
        // A missing file yields null without touching the serializer.
        if (!((File) file).exists())
        {
            ((File) file).getName();
            return null;
        }
        FileInputStream fileInputStream = null;
        boolean failure = false;
        Object result = null;
        try
        {
            fileInputStream = new FileInputStream((File) file);
            result = ((Serializer) content).read(fileInputStream);
        } catch (Exception ex)
        {
            ((File) file).getName();
            Log.getStackTraceString(ex);
            failure = true;
        } finally
        {
            StreamUtil.closeQuietly(fileInputStream);
            // On a read error the file is deleted and null is returned, so the next call finds no
            // file.
            if (failure)
            {
                ((File) file).getName();
                ((File) file).delete();
            }
        }

        return result;
    }

    public void writeFile(Object payload)
    {
        boolean failure = false;
        FileOutputStream fileOutputStream = null;
        try
        {
            // The parent directory must exist or be created first; otherwise the IOException below
            // goes to the catch and the file is deleted.
            if (!FileUtil.createParentDirectory((File) file))
            {
                throw (new IOException("Cannot create parent directory!"));
            }
            fileOutputStream = new FileOutputStream((File) file);
            ((Serializer) content).write(fileOutputStream, payload);

        } catch (Exception ex)
        {
            ((File) file).getName();
            Log.getStackTraceString(ex);
            failure = true;
        } finally
        {
            StreamUtil.closeQuietly(fileOutputStream);
            if (failure)
            {
                ((File) file).getName();
                ((File) file).delete();
            }
        }
    }

    public boolean delete()
    {
        // Returns false when no file is set, else the result of File.delete.
        if (file == null)
        {
            return false;
        }
        return ((File) file).delete();
    }

    public Variant()
    {
        this.kind = 1;
        this.file = new VariantSource(2);
    }

    @Override
    public String toString()
    {
        // Only kind 1 prints its content; the other kinds use the Object default.
        switch (this.kind)
        {
            case 0:
                return super.toString();
            case 1:
                return "Variant: {" + this.content + "}";
            case 2:
                return super.toString();
        }
        String string = super.toString();
        return string;
    }

    public Variant(File file, String cacheFolder, int cacheVersion, ResultFactory resultFactory)
    {
        this.kind = 2;
        this.file = file;
        this.content = new SerializerWrapper<>(new CacheSerializer<>(cacheFolder, cacheVersion, resultFactory));

    }

    public Variant(Variant variant, com.flurry.sdk.ConfigStore serializer)
    {
        this.kind = 0;
        this.file = variant;
        this.content = serializer;
    }
}
