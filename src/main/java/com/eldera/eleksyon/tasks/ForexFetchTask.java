package com.eldera.eleksyon.tasks;

import android.os.AsyncTask;

import com.eldera.eleksyon.callbacks.FetchCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the forex feed at the given url in the background and hands its text to the callback on
 * the main thread. A status other than 200, or any error on the way, is reported as a failure.
 */
public class ForexFetchTask extends AsyncTask<Void, Void, String> {
    private final FetchCallback callback;
    private final String url;
    private String errorMessage;

    public ForexFetchTask(FetchCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                errorMessage = "HTTP " + connection.getResponseCode();
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            errorMessage = e.getMessage();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String response) {
        callback.onForexFetched(response != null, response, errorMessage);
    }
}
