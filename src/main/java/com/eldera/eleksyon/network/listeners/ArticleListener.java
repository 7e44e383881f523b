package com.eldera.eleksyon.network.listeners;

import com.eldera.eleksyon.widgets.DetailsWidgetReadActivity;

import java.lang.ref.WeakReference;

import listeners.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gallery answer of the widget's story screen: its "tag_stub" names the story photo gallery,
 * which the screen then loads. Held weakly so a pending request does not keep the screen alive.
 */
public class ArticleListener implements ResponseCallback<String> {
	private final WeakReference<DetailsWidgetReadActivity> activityRef;

	public ArticleListener(DetailsWidgetReadActivity activity) {
		activityRef = new WeakReference<>(activity);
	}

	@Override
	public void onResponse(String response) {
		DetailsWidgetReadActivity activity = activityRef.get();
		if (activity == null) return;
		try {
			activity.loadPhotoGallery(new JSONObject(response).getString("tag_stub"));
		} catch (JSONException ignored) {
		}
	}
}
