package app.loader;

import java.io.IOException;

import m.o0_2;
import m.q0_2;

import rh.v_2;

public interface ResourceDecoder<T, Z> {
    /**
     * Both methods may throw IOException while inspecting or reading source.
     */
    boolean handles(@o0_2 T source, @o0_2 Options options) throws IOException;

    @q0_2
    v_2<Z> decode(@o0_2 T source, int width, int height, @o0_2 Options options)
            throws IOException;
}
