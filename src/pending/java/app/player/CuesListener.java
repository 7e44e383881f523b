package app.player;

import nullness.NonNull;

import media.Cues;

public interface CuesListener
{
  /**
   * Receives cue updates; args is annotated non-null for every call.
   */
  void onCues(@NonNull Cues args);
}
