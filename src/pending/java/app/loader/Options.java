package app.loader;

import java.security.MessageDigest;

import m.o0_2;
import m.q0_2;

/**
 * Equality, hash and digest all derive from the stored option-to-value entries.
 */
public final class Options implements Key {
    public final l0.a_2<Option<?>, Object> values = new mi.b_2<>();

    @SuppressWarnings("unchecked")
    public static <T> void updateOption(@o0_2 Option<T> option, @o0_2 Object value,
                                        @o0_2 MessageDigest md) {
        // Unchecked cast; set() ties each stored value's type to its option.
        option.update((T) value, md);
    }

    @Override
    public void updateDiskCacheKey(@o0_2 MessageDigest digest) {
        // Entries are visited in index order, and each option's updater decides what its entry
        // adds to the digest.
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.g(i);
            Object value = values.k(i);
            updateOption(key, value, digest);
        }
    }

    @SuppressWarnings("unchecked")
    @q0_2
    public <T> T get(@o0_2 Option<T> option) {
        // Checks containsKey, so a stored null is returned rather than the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(@o0_2 Options options) {
        values.h(options.values);
    }

    public Options remove(@o0_2 Option<?> key) {
        values.remove(key);
        return this;
    }

    @o0_2
    public <T> Options set(@o0_2 Option<T> option, @o0_2 T value) {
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
