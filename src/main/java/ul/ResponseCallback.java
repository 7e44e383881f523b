package ul;

import com.android.volley.VolleyError;

/**
 * The text form of {@link listeners.ResponseCallback}. Each implementation overrides one success
 * and one failure method; the defaults pass the other names on to it (success: onResponse,
 * onSuccess; failure: onErrorResponse, onFailure, onError).
 */
public interface ResponseCallback extends listeners.ResponseCallback<String> {

    @Override
    default void onResponse(String response) {
        onSuccess(response);
    }

    default void onSuccess(String response) {
    }

    @Override
    default void onErrorResponse(VolleyError error) {
        onFailure(error);
    }

    default void onFailure(VolleyError error) {
        onError(error);
    }
}
