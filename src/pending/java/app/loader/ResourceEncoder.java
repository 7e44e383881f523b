package app.loader;

import m.o0_2;

import app.loader.c_2;

import rh.v_2;

/**
 * Writes v_2 resources to files, inheriting encode from FileEncoder.
 */
public interface ResourceEncoder<T> extends FileEncoder<v_2<T>> {
    @o0_2
    c_2 getEncodeStrategy(@o0_2 Options options);
}
