/*
 * Player listener that joins three inherited listener interfaces and adds callbacks for video size
 * changes and for decode errors, whose exception may be null.
 */
package app.player;

import nullness.NonNull;
import nullness.Nullable;

import app.player3.Player;

import listeners.PlayerEventListener;
import listeners.PlayerStateListener;

import render.RenderListener;

public interface VideoListener2 extends PlayerEventListener, RenderListener, PlayerStateListener
{
  void onSizeChanged(int width, int height, int rotationDegrees, float pixelWidthHeightRatio);
  void onDecodeError(@NonNull Player player, @Nullable Exception ex);
}
