package app.loader;

import java.io.File;

import m.o0_2;

public interface FileEncoder<T> {

    /**
     * Implementations write data into file under options and return the outcome as a boolean.
     */
    boolean encode(@o0_2 T data, @o0_2 File file, @o0_2 Options options);
}
