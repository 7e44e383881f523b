/*
 * Describes one named setting that can be stored in Options: a non-empty key, an optional default
 * and an updater that folds a value into a disk cache digest. Identity rests on the key alone, so
 * equals and hashCode ignore the default and the updater. update hands the updater the key's UTF-8
 * bytes along with the value, letting the digest tell options apart by name.
 */
package app.loader;

import java.security.MessageDigest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Option<T> {
    /**
     * Shared no-op updater; options built with it leave the disk cache key unchanged whatever
     * value they hold.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final T defaultValue;
    public final CacheKeyUpdater<T> updater;
    public final String key;
    /**
     * Filled lazily by getKeyBytes; volatile so a written array is visible to other threads, and a
     * race at worst encodes the same key twice.
     */
    public volatile byte[] cachedKeyBytes;

    @NonNull
    public static <T> Option<T> of(@NonNull String name, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> updater) {
        return new Option<>(name, defaultValue, updater);
    }

    @NonNull
    public static <T> Option<T> ofUpdater(@NonNull String name, @NonNull CacheKeyUpdater<T> updater) {
        return new Option<>(name, null, updater);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> CacheKeyUpdater<T> emptyUpdater() {
        // The unchecked cast holds for any T because the shared updater never reads its value.
        return (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    @NonNull
    public static <T> Option<T> ofKey(@NonNull String key) {
        return new Option<>(key, null, emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> ofKeyAndDefault(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
    }

    public Option(@NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> updater) {
        // The key must be non-empty and the updater non-null; a violation throws here, at
        // construction.
        this.key = com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = com.bumptech.glide.util.Preconditions.checkNotNull(updater);
    }

    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    @NonNull
    public final byte[] getKeyBytes() {
        if (cachedKeyBytes == null) {
            cachedKeyBytes = key.getBytes(Key.CHARSET);
        }
        return cachedKeyBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Two options with the same key but different defaults or updaters compare equal, so
            // in Options one replaces the other's stored value.
            return key.equals(other.key);
        }
        return false;
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
