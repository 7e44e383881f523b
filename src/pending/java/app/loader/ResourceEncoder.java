package app.loader;

import androidx.annotation.NonNull;

import app.loader.c_2;

import rh.v_2;

/**
 * Writes v_2 resources to files, inheriting encode from FileEncoder.
 */
public interface ResourceEncoder<T> extends FileEncoder<v_2<T>> {
    @NonNull
    c_2 getEncodeStrategy(@NonNull Options options);
}
