package com.eldera.eleksyon.network.listeners;

import com.eldera.eleksyon.models.PhotoEntry;
import com.eldera.eleksyon.widgets.DetailsWidgetReadActivity;

import java.lang.ref.WeakReference;

import listener.ArticleLoadListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The story photo gallery of the widget's story screen: each item becomes a slide (image
 * base_url2 + "640_" + base_filename, title, description as caption), then the slideshow starts.
 * An item lacking a key ends the parse; the slideshow then does not start.
 */
public class GalleryListener implements ArticleLoadListener {
	private final WeakReference<DetailsWidgetReadActivity> activityRef;

	public GalleryListener(DetailsWidgetReadActivity activity) {
		activityRef = new WeakReference<>(activity);
	}

	static PhotoEntry toPhoto(JSONObject item) throws JSONException {
		PhotoEntry photo = new PhotoEntry();
		photo.title = item.getString("title");
		photo.caption = item.getString("description");
		photo.imageUrl = item.getString("base_url2") + "640_" + item.getString("base_filename");
		return photo;
	}

	@Override
	public void onResponse(JSONArray array) {
		DetailsWidgetReadActivity activity = activityRef.get();
		if (activity == null) return;
		try {
			for (int i = 0; i < array.length(); i++) {
				activity.photos.add(toPhoto(array.getJSONObject(i)));
			}
			activity.startPhotoSequence();
		} catch (JSONException ignored) {
		}
	}
}
