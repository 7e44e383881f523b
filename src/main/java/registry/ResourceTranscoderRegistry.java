/*
 * get returns every matching transcoder across buckets, while getTranscodeClasses returns only the
 * distinct output classes. Entries within a bucket keep insertion order, with prepended ones
 * first. setKeys reorders the buckets, and the key order set there decides which transcoders come
 * first in the results.
 */
package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.loader.ResourceDecoder;

import androidx.annotation.NonNull;

/**
 * Holds transcoders in named buckets; lookups follow the order of the bucket keys.
 */
public class ResourceTranscoderRegistry {

    /**
     * Bucket order used by every lookup; a bucket that is named here but has no entries yet is
     * skipped.
     */
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<Entry<?, ?>>> entries = new HashMap<>();

    public synchronized <T, R> void append(@NonNull String bucket, @NonNull ResourceDecoder<T, R>
            transcoder, @NonNull Class<T> decodedClass, @NonNull Class<R> transcodedClass) {
        // Added to the end of its bucket, so it comes after that bucket's earlier entries.
        getOrCreateEntries(bucket).add(new Entry<>(decodedClass, transcodedClass, transcoder));
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<ResourceDecoder<T, R>> get(@NonNull Class<T>
                                                                         decodedClass, @NonNull Class<R> transcodedClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList<>();
        // Results follow the bucket order first and then the entry order within each bucket.
        for (String bucket : keys) {
            List<Entry<?, ?>> entries = this.entries.get(bucket);
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                if (entry.handles(decodedClass, transcodedClass)) {
                    result.add((ResourceDecoder<T, R>) entry.transcoder);
                }
            }
        }
        return result;
    }

    @NonNull
    public final synchronized List<Entry<?, ?>> getOrCreateEntries(@NonNull String bucket) {
        // A bucket seen for the first time goes to the end of the key order.
        if (!keys.contains(bucket)) {
            keys.add(bucket);
        }

        List<Entry<?, ?>> entries = this.entries.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            this.entries.put(bucket, entries);
        }
        return entries;
    }

    /**
     * Returns the distinct transcoded classes of all entries that handle the given classes.
     */
    @NonNull
    public synchronized <T, R> List<Class<R>>
    getTranscodeClasses(@NonNull Class<T> decodedClass, @NonNull Class<R> transcodedClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();

        for (String bucket : keys) {
            List<Entry<?, ?>> entries = this.entries.get(bucket);
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                if (entry.handles(decodedClass, transcodedClass)
                        && !transcodeClasses.contains(entry.transcodedClass)) {
                    transcodeClasses.add((Class<R>) entry.transcodedClass);
                }
            }
        }

        return transcodeClasses;
    }

    public synchronized <T, R> void prepend(@NonNull String bucket, @NonNull ResourceDecoder<T, R>
            transcoder, @NonNull Class<T> decodedClass, @NonNull Class<R> transcodedClass) {
        // Inserted at the front of its bucket only, so earlier buckets still come before it.
        getOrCreateEntries(bucket).add(0, new Entry<>(decodedClass, transcodedClass, transcoder));
    }

    public synchronized void setKeys(@NonNull List<String> keys) {
        // Keys passed in come first in their given order, and known keys left out follow in their
        // old order. Example: [a, b, c] with setKeys([c, x]) becomes [c, x, a, b].
        List<String> previousKeys = new ArrayList<>(this.keys);
        this.keys.clear();
        for (String key : keys) {
            this.keys.add(key);
        }
        for (String previousKey : previousKeys) {
            if (!keys.contains(previousKey)) {
                this.keys.add(previousKey);
            }
        }
    }

    public static class Entry<T, R> {
        public final Class<T> decodedClass;
        public final Class<R> transcodedClass;
        public final ResourceDecoder<T, R> transcoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull Class<R> transcodedClass, ResourceDecoder<T, R> transcoder) {
            this.decodedClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }

        public boolean handles(@NonNull Class<?> decodedClass, @NonNull Class<?> transcodedClass) {
            // The requested decoded class must be a subclass of the entry's input, and the
            // requested output a superclass of the entry's output. Example: an entry for Bitmap to
            // BitmapDrawable handles a request for Bitmap to Drawable.
            return this.decodedClass.isAssignableFrom(decodedClass) && transcodedClass.isAssignableFrom(this
                    .transcodedClass);
        }
    }
}
