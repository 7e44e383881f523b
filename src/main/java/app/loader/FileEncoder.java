/*
 * Writes a value of type T to a file using options, returning a boolean.
 */
package app.loader;

import java.io.File;

import androidx.annotation.NonNull;

public interface FileEncoder<T> {

    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
