/*
 * Keeps resource encoders in a list and returns the first one whose class is a supertype of the
 * requested resource class; prepend puts an encoder ahead of earlier ones.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

import app.loader.ResourceEncoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceEncoderRegistry {
    public final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <Z> void append(@NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        entries.add(new Entry<>(resourceClass, encoder));
    }

    @Nullable
    public synchronized <Z> ResourceEncoder<Z> get(@NonNull Class<Z> resourceClass) {
        // The size is read once; this is still consistent because the method holds the lock, which
        // append and prepend also need.
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = entries.get(i);
            // For example, an entry registered for Object.class handles any class, so it also
            // catches requests meant for entries added after it.
            if (entry.handles(resourceClass)) {
                @SuppressWarnings("unchecked")
                ResourceEncoder<Z> encoder = (ResourceEncoder<Z>) entry.encoder;
                return encoder;
            }
        }
        return null;
    }

    public synchronized <Z> void prepend(@NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        entries.add(/*index=*/ 0, new Entry<Z>(resourceClass, encoder));
    }

    public static final class Entry<T> {
        public final Class<T> dataClass;

        public final ResourceEncoder<T> encoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
