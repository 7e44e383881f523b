package com.eldera.eleksyon.utilities;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Fetches a story's JSON text in the background and hands it to the callback on the main thread.
 * Nothing is handed on when the fetch fails.
 */
public class ArticleJsonTask extends AsyncTask<Void, Void, String> {

	public interface ResultCallback {
		void onResult(String result);
	}

	private final Context context;
	private final ResultCallback callback;
	private final String url;

	public ArticleJsonTask(Context context, ResultCallback callback, String url) {
		this.context = context;
		this.callback = callback;
		this.url = url;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			return JsonFetcher.fetch(url);
		} catch (Exception e) {
			AppLog.log("ArticleJsonTask", "Exception: " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			callback.onResult(result);
		}
	}
}
