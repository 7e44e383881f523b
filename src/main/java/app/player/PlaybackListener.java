/*
 * Callback with one method that receives a non-null Media3 CueGroup.
 */
package app.player;

import androidx.annotation.NonNull;

import androidx.media3.common.text.CueGroup;

public interface PlaybackListener
{
  void onEvent(@NonNull CueGroup args);
}
