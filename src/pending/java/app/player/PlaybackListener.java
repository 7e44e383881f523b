package app.player;

import nullness.NonNull;

import playback.PlaybackEvent;

/**
 * Receives playback events; args is annotated non-null for every call.
 */
public interface PlaybackListener
{
  void onEvent(@NonNull PlaybackEvent args);
}
