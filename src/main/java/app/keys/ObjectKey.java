/*
 * Wraps any non-null object as a Glide cache key: equals and hashCode defer to the wrapped object,
 * and the disk cache key digests its toString text in Key.CHARSET.
 */
package app.keys;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key
{
    public final Object object;

    public ObjectKey(Object obj)
    {
        Preconditions.checkNotNull(obj);
        object = obj;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messagedigest)
    {
        // Two objects that print the same share one disk entry even when equals says they differ.
        messagedigest.update(object.toString().getBytes(Key.CHARSET));
    }

    public final boolean equals(Object obj)
    {
        if (obj instanceof ObjectKey)
        {
            return object.equals(((ObjectKey) obj).object);
        } else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        return object.hashCode();
    }

    public final String toString()
    {
        return "ObjectKey{object=" + object + '}';
    }
}
