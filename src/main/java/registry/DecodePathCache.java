/*
 * Maps three classes to a cached list of classes, reusing one lookup key between calls.
 */
package registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

/**
 * Caches lists of classes keyed by a triple of classes.
 */
public class DecodePathCache {
    /**
     * Holds at most one spare key; get takes it out, so two threads never fill in the same
     * instance.
     */
    public final AtomicReference<MultiClassKey> keyRef =
            new AtomicReference<>();

    public final ArrayMap<MultiClassKey,
            List<Class<?>>> cache = new ArrayMap<>();

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }

    /**
     * Returns the cached list of classes for the given classes or null if nothing is cached.
     */
    @Nullable
    public List<Class<?>> get(@NonNull Class<?> dataCls, @NonNull Class<?> decodedCls,
                 @NonNull Class<?> requestedCls) {
        List<Class<?>> result;
        // Taking the key out leaves null behind, so a concurrent get builds a fresh key instead.
        MultiClassKey key = keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(dataCls, decodedCls, requestedCls);
        } else {
            key.set(dataCls, decodedCls, requestedCls);
        }
        synchronized (cache) {
            result = cache.get(key);
        }
        // Handing the key back lets the next get reuse it rather than allocate a new one.
        keyRef.set(key);
        return result;
    }

    public void put(@NonNull Class<?> dataCls, @NonNull Class<?> decodedCls,
                    @NonNull Class<?> requestedCls, @NonNull List<Class<?>> path) {
        synchronized (cache) {
            // A new key is stored because the pooled key is changed on every get and would corrupt
            // the map entry.
            cache.put(new MultiClassKey(dataCls, decodedCls, requestedCls), path);
        }
    }
}
