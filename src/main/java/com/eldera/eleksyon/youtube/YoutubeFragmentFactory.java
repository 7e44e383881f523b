package com.eldera.eleksyon.youtube;

import android.app.Fragment;
import android.webkit.WebChromeClient;

import app.fragments2.YoutubeWebViewFragment;

/**
 * The web player of the old video screen: the app's YoutubeWebViewFragment (the "youtube_template.htm"
 * page in a WebView). An activity that implements these listeners hears its fullscreen view and its
 * player states.
 */
public final class YoutubeFragmentFactory {
	private YoutubeFragmentFactory() {
	}

	/** Fullscreen view of the web player: shown with the callback that hides it, and hidden. */
	public interface FullscreenListener extends YoutubeWebViewFragment.CustomViewListener {
		void onEnterFullscreen(WebChromeClient.CustomViewCallback callback);

		void onExitFullscreen();

		@Override
		default void onCustomViewShown(WebChromeClient.CustomViewCallback callback) {
			onEnterFullscreen(callback);
		}

		@Override
		default void onCustomViewHidden() {
			onExitFullscreen();
		}
	}

	/** Player states of the page (0 ended, 1 playing, 2 paused, ...). */
	public interface PlayerEventListener extends YoutubeWebViewFragment.PlayerStateListener {
	}

	/** The web player for the video; heightMode is a pixel height or a LayoutParams constant. */
	public static Fragment newInstance(String videoId, int heightMode) {
		return YoutubeWebViewFragment.Companion.newInstance(videoId, heightMode);
	}
}
