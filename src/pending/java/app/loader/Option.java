package app.loader;

import java.security.MessageDigest;

import m.o0_2;
import m.q0_2;

/**
 * Options are equal by key alone; the default value and updater play no part.
 */
public final class Option<T> {
    /**
     * Shared no-op updater; options built with it add nothing to a digest.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(
                        @o0_2 byte[] keyBytes, @o0_2 Object value, @o0_2 MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final T defaultValue;
    public final CacheKeyUpdater<T> updater;
    public final String key;
    /**
     * Filled lazily; threads that race here may each encode, but they store equal bytes.
     */
    public volatile byte[] cachedKeyBytes;

    @o0_2
    public static <T> Option<T> of(@o0_2 String name, @q0_2 T defaultValue, @o0_2 CacheKeyUpdater<T> updater) {
        return new Option<>(name, defaultValue, updater);
    }

    @o0_2
    public static <T> Option<T> ofUpdater(@o0_2 String name, @o0_2 CacheKeyUpdater<T> updater) {
        // With a null default, Options.get returns null for an unset option.
        return new Option<>(name, null, updater);
    }

    @o0_2
    @SuppressWarnings("unchecked")
    public static <T> CacheKeyUpdater<T> emptyUpdater() {
        // One instance serves every T; the cast holds because update never reads value.
        return (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    @o0_2
    public static <T> Option<T> ofKey(@o0_2 String key) {
        return new Option<>(key, null, emptyUpdater());
    }

    @o0_2
    public static <T> Option<T> ofKeyAndDefault(@o0_2 String key, @o0_2 T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
    }

    public Option(@o0_2 String key, @q0_2 T defaultValue, @o0_2 CacheKeyUpdater<T> updater) {
        this.key = mi.m_2.c(key);
        this.defaultValue = defaultValue;
        this.updater = mi.m_2.e(updater);
    }

    @q0_2
    public T getDefaultValue() {
        return defaultValue;
    }

    @o0_2
    public final byte[] getKeyBytes() {
        if (cachedKeyBytes == null) {
            // Encoded as UTF-8, so key "ab" yields the bytes 0x61 0x62.
            cachedKeyBytes = key.getBytes(Key.CHARSET);
        }
        return cachedKeyBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    public void update(@o0_2 T value, @o0_2 MessageDigest messageDigest) {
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
        void update(@o0_2 byte[] keyBytes, @o0_2 T value, @o0_2 MessageDigest messageDigest);
    }
}
