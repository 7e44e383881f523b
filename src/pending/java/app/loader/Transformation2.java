package app.loader;

import android.content.Context;

import m.o0_2;

import rh.v_2;

/**
 * As a Key, each transformation must contribute to the disk cache key.
 */
public interface Transformation2<T> extends Key {

    @o0_2
    v_2<T> transform(@o0_2 Context context, @o0_2 v_2<T> resource, int outWidth, int outHeight);

}
