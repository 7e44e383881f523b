/*
 * Wraps a byte array as a Glide resource, rejecting null at construction, with its length as the
 * size. get returns that same array, and recycle releases nothing.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    this.bytes = Preconditions.checkNotNull(bytes);
  }

  @Override
  public @NonNull Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public @NonNull byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
