package registry;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.annotation.Nullable;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

/**
 * Caches load paths by data, resource and transcode class.
 *
 * <p>A triple without a valid load path is stored as {@link #EMPTY_PATH}.
 */
public class LoadPathCache {
    /**
     * Sentinel stored for a triple known to have no load path, so a cached miss differs from the
     * null "not cached" result.
     */
    public static final LoadPath<?, ?, ?> EMPTY_PATH =
            new LoadPath<>(Object.class, Object.class, Object.class,
                    Collections.singletonList(new DecodePath<>(Object.class, Object.class,
                            Object.class, Collections.EMPTY_LIST,
                            UnitTranscoder.get(), null)),
                    null);

    public final ArrayMap<MultiClassKey,
            LoadPath<?, ?, ?>> cache = new ArrayMap<>();

    public final AtomicReference<MultiClassKey> keyRef =
            new AtomicReference<>();

    /**
     * Returns a load path corresponding to the given set of classes and null if a corresponding
     * load path has not been successfully cached. Otherwise returns the load path itself, or a
     * value that returns {@code true} for {@link #isEmptyPath(LoadPath)} if there is no valid load
     * path for the given triple.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass,
            Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        // The key goes back to the pool only after the lookup, for reuse by the next getKey.
        keyRef.set(key);
        return result;
    }

    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass,
                    Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            // A fresh key is stored because the pooled key is mutated by later lookups and would
            // corrupt the map entry.
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_PATH : path);
        }
    }

    public final MultiClassKey getKey(Class<?> dataClass,
                                       Class<?> resourceClass, Class<?> transcodeClass) {
        // Taking the pooled key clears the slot, so a concurrent caller allocates its own key
        // instead of mutating this one.
        MultiClassKey key = keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
