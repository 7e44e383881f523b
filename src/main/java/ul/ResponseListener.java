package ul;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Receives the JSONObject answer of a {@link vl.JsonRequest}. Callers name the two outcomes in
 * several ways; each implementation overrides one success and one failure method, and the
 * defaults pass every other name on to it (success: onResponse, onSuccess; failure:
 * onErrorResponse, onFailure, onError).
 */
public interface ResponseListener extends Response.Listener<JSONObject>, Response.ErrorListener {

    @Override
    default void onResponse(JSONObject response) {
        onSuccess(response);
    }

    default void onSuccess(JSONObject response) {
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
