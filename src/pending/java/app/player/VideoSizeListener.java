package app.player;

import nullness.NonNull;

import media.VideoSize;

public interface VideoSizeListener
{
  /**
   * Receives new video sizes; args is annotated non-null for every call.
   */
  void onVideoSizeChanged(@NonNull VideoSize args);
}
