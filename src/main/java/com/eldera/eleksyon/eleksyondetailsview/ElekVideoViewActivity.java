/*
 * Activity that plays the YouTube video whose id arrives in the youtube_id extra, through either
 * the player-service fragment or a fallback from YoutubeFragmentFactory. Playback events are
 * mirrored onto the app-wide RadioPlaybackControl from AppController by calling invokePausePlay
 * only from a matching state. fullscreenExitAction is shared state: the fullscreen callbacks set
 * or clear it, back press runs it, and focus changes use it to decide whether to reapply the
 * hidden-UI flags.
 */
package com.eldera.eleksyon.eleksyondetailsview;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;

import com.eldera.eleksyon.DrawerConfig;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.utilities.AppController;
import com.eldera.eleksyon.youtube.YoutubeFragmentFactory;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import media.RadioPlaybackControl;

public class ElekVideoViewActivity extends AppCompatActivity
        implements YouTubePlayer.PlaybackEventListener,
        YouTubePlayer.OnFullscreenListener,
        YoutubeFragmentFactory.FullscreenListener,
        YoutubeFragmentFactory.PlayerEventListener {

    /**
     * Non-null only while a player is fullscreen; holds how to leave fullscreen for whichever
     * player entered it.
     */
    private Runnable fullscreenExitAction;

    private String getEmbedConfig(String configId) {
        return getString(R.string.yt_embed_config);
    }

    /**
     * Adds a {@link YouTubePlayerFragment} player fragment when the player service is available,
     * otherwise the fallback fragment.
     */

    private void addPlayerFragment(String youTubeVideoId) {
        Fragment fragment;
        if (YouTubeInitializationResult.SUCCESS ==
                YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this)) {
            YouTubePlayerFragment ytPlayerFragment = new YouTubePlayerFragment();
            fragment = ytPlayerFragment;
            // All settings are applied before the transaction below adds the fragment.
            ytPlayerFragment.setDeveloperKey(DrawerConfig.getPlayerKey());
            ytPlayerFragment.setEmbedConfigProvider(id -> getEmbedConfig(id));
            ytPlayerFragment.setFullscreen(false);
            ytPlayerFragment.setOnFullscreenListener(this);
            ytPlayerFragment.setVideoId(youTubeVideoId);
            ytPlayerFragment.setPlaybackEventListener(this);
        } else {
            fragment = YoutubeFragmentFactory.newInstance(youTubeVideoId, -1);
        }
        // The fragment goes into android.R.id.content, so it fills the window without this
        // activity setting a layout.
        getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    @Override
    public void onEnterFullscreen(WebChromeClient.CustomViewCallback callback) {
        // For the factory fragment, leaving fullscreen is done by telling the WebChromeClient
        // callback that its custom view is hidden.
        fullscreenExitAction = () -> {
            callback.onCustomViewHidden();
        };
        // 4102 is the same flag value used in onFullscreen and onWindowFocusChanged.
        getWindow().getDecorView().setSystemUiVisibility(4102);
    }


    @Override
    public void onPlaybackEvent(YouTubePlayerFragment player, YouTubePlayer event) {
        // STARTED and PLAYING call invokePausePlay() only when the shared controller reports PLAYING. STOPPED
        // and SUSPENDED call it only when it reports PAUSED.
        RadioPlaybackControl instance_controller = AppController.getPlayer();
        // Example: STARTED while the controller reports PLAYING calls invokePausePlay once; a
        // following PLAYING event calls it again only if the controller still reports PLAYING.
        PlaybackState state1 = instance_controller.getCurrentPlaybackState();
        switch (event.getType()) {
            case STARTED:
            case PLAYING:
                if (state1 == PlaybackState.PLAYING) {
                    instance_controller.invokePausePlay();
                }
                break;
            case STOPPED:
                if (state1 == PlaybackState.PAUSED) {
                    instance_controller.invokePausePlay();
                }
                break;
            case SUSPENDED:
                if (state1 == PlaybackState.PAUSED) {
                    instance_controller.invokePausePlay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onExitFullscreen() {
        fullscreenExitAction = null;
        // Visibility 0 clears the flags set on entering fullscreen.
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    @Override
    public void onFullscreen(YouTubePlayerFragment player, boolean isFullscreen) {
        if (isFullscreen) {
            // On this path, leaving fullscreen asks the player fragment itself to drop fullscreen.
            fullscreenExitAction = () -> {
                player.setFullscreen(false);
            };
            getWindow().getDecorView().setSystemUiVisibility(4102);
        } else {
            fullscreenExitAction = null;
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onPlayerStateChanged(int playerState) {
        RadioPlaybackControl instance_controller = AppController.getPlayer();
        PlaybackState state1 = instance_controller.getCurrentPlaybackState();
        // Codes 0 and 2 call invokePausePlay only when the controller reports PAUSED, code 1 only
        // when it reports PLAYING; other codes are ignored.
        switch (playerState) {
            case 2:
            case 0:
                if (state1 == PlaybackState.PAUSED) {
                    instance_controller.invokePausePlay();
                }
                break;
            case 1:
                if (state1 == PlaybackState.PLAYING) {
                    instance_controller.invokePausePlay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity only when no fullscreen exit is pending; otherwise it runs
        // the stored exit instead.
        if (fullscreenExitAction == null) {
            super.onBackPressed();
        } else {
            fullscreenExitAction.run();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids a second player.
        if (savedInstanceState == null) {
            addPlayerFragment(getIntent().getStringExtra("youtube_id"));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the fullscreen flags whenever the window regains focus while a fullscreen exit
        // is pending.
        if (hasFocus && fullscreenExitAction != null) {
            getWindow().getDecorView().setSystemUiVisibility(4102);
        }
    }
}
