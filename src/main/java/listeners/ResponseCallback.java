package listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Receives the answer of a {@link vl.StringRequest}: onResponse with the body, onError with the
 * failure.
 */
public interface ResponseCallback<T> extends Response.Listener<T>, Response.ErrorListener {

    @Override
    default void onErrorResponse(VolleyError error) {
        onError(error);
    }

    default void onError(VolleyError error) {
    }
}
