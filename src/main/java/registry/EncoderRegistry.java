/*
 * Keeps file encoders in a list and returns the first one whose class accepts the requested data
 * class, so list order decides which encoder wins.
 */
package registry;

import app.loader.FileEncoder;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EncoderRegistry {
    public final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <T> void append(@NonNull Class<T> dataClass, @NonNull FileEncoder<T> encoder) {
        entries.add(new Entry<>(dataClass, encoder));
    }

    @Nullable
    public synchronized <T> FileEncoder<T> get(@NonNull Class<T> dataClass) {
        for (Entry<?> entry : entries) {
            // Matching is by assignability: an entry for Object.class handles a request for
            // String.class, so it wins if it comes first.
            if (entry.handles(dataClass)) {
                //noinspection unchecked
                return (FileEncoder<T>) entry.encoder;
            }
        }
        return null;
    }

    public synchronized <T> void prepend(@NonNull Class<T> dataClass, @NonNull FileEncoder<T> encoder) {
        // Inserted at the front, so it takes precedence over every entry added earlier.
        entries.add(/*index=*/ 0, new Entry<>(dataClass, encoder));
    }

    public static final class Entry<T> {
        public final Class<T> handledType;

        public final FileEncoder<T> encoder;

        public Entry(@NonNull Class<T> handledType, @NonNull FileEncoder<T> encoder) {
            this.handledType = handledType;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            return handledType.isAssignableFrom(dataClass);
        }
    }
}
