/*
 * Callback with one method that receives a non-null Media3 VideoSize.
 */
package app.player;

import androidx.annotation.NonNull;

import androidx.media3.common.VideoSize;

public interface VideoSizeListener
{
  void onVideoSizeChanged(@NonNull VideoSize args);
}
