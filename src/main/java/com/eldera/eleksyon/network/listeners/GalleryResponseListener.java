package com.eldera.eleksyon.network.listeners;

import com.eldera.eleksyon.FavoritesArticleActivity;

import java.lang.ref.WeakReference;

import listeners.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gallery answer of a saved story's screen: its "tag_stub" names the story photo gallery,
 * which the screen then loads. Held weakly so a pending request does not keep the screen alive.
 */
public class GalleryResponseListener implements ResponseCallback<String> {
	private final WeakReference<FavoritesArticleActivity> activityRef;

	public GalleryResponseListener(FavoritesArticleActivity activity) {
		activityRef = new WeakReference<>(activity);
	}

	@Override
	public void onResponse(String response) {
		FavoritesArticleActivity activity = activityRef.get();
		if (activity == null) return;
		try {
			activity.loadStoryGallery(new JSONObject(response).getString("tag_stub"));
		} catch (JSONException ignored) {
		}
	}
}
