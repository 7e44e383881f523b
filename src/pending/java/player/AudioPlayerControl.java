/*
 * Adds a nullable PlaybackListener setter and a mute switch to MediaControl.
 */
package player;

import nullness.Nullable;

import app.player.PlaybackListener;

import media.MediaControl;

public interface AudioPlayerControl extends MediaControl {

    void setSession(@Nullable PlaybackListener listener);

    void setMuted(boolean flag);

}
