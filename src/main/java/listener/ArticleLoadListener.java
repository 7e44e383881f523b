package listener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

/**
 * Receives the JSONArray answer of a {@link requests.GalleryJsonRequest}. Each implementation
 * overrides one success and one failure method; the defaults pass the other names on to it
 * (success: onResponse, onSuccess, onResult; failure: onErrorResponse, onFailure, onError).
 */
public interface ArticleLoadListener extends Response.Listener<JSONArray>, Response.ErrorListener {

    @Override
    default void onResponse(JSONArray response) {
        onSuccess(response);
    }

    default void onSuccess(JSONArray response) {
        onResult(response);
    }

    default void onResult(JSONArray response) {
    }

    @Override
    default void onErrorResponse(VolleyError error) {
        onFailure(error);
    }

    default void onFailure(VolleyError error) {
        onError(error);
    }

    default void onError(VolleyError error) {
    }
}
