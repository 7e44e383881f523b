package com.eldera.eleksyon.network.listeners;

import com.eldera.eleksyon.FavoritesArticleActivity;

import java.lang.ref.WeakReference;

import listener.ArticleLoadListener;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The story photo gallery of a saved story's screen: each item becomes a slide (image
 * base_url2 + "640_" + base_filename, title, description as caption), then the slideshow starts.
 * An item lacking a key ends the parse; the slideshow then does not start.
 */
public class StoryPhotoGalleryResponseListener implements ArticleLoadListener {
	private final WeakReference<FavoritesArticleActivity> activityRef;

	public StoryPhotoGalleryResponseListener(FavoritesArticleActivity activity) {
		activityRef = new WeakReference<>(activity);
	}

	@Override
	public void onResponse(JSONArray array) {
		FavoritesArticleActivity activity = activityRef.get();
		if (activity == null) return;
		try {
			for (int i = 0; i < array.length(); i++) {
				activity.galleryPhotos.add(GalleryListener.toPhoto(array.getJSONObject(i)));
			}
			activity.initGallery();
		} catch (JSONException ignored) {
		}
	}
}
