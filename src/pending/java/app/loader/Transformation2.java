package app.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import rh.v_2;

/**
 * As a Key, each transformation must contribute to the disk cache key.
 */
public interface Transformation2<T> extends Key {

    @NonNull
    v_2<T> transform(@NonNull Context context, @NonNull v_2<T> resource, int outWidth, int outHeight);

}
