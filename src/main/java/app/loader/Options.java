/*
 * Holds option values keyed by Option and acts as a cache key: updateDiskCacheKey feeds every
 * stored pair through its option's updater, and equality compares the stored maps. Lookups fall
 * back to the option's default when no value is stored, and set and remove return this so calls
 * can be chained.
 */
package app.loader;

import java.security.MessageDigest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Options implements Key {
    public final androidx.collection.ArrayMap<Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    public static <T> void updateOption(@NonNull Option<T> option, @NonNull Object value,
                                        @NonNull MessageDigest md) {
        // The unchecked cast relies on set pairing each value with an option of its own type.
        option.update((T) value, md);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            updateOption(key, value, digest);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // containsKey is checked rather than testing get for null, so only an absent option yields
        // its default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(@NonNull Options options) {
        // Entries from the other Options replace any here with an equal key, meaning the same
        // option key string.
        values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
    }

    public Options remove(@NonNull Option<?> key) {
        values.remove(key);
        return this;
    }

    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
