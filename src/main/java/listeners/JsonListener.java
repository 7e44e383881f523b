package listeners;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import ul.ResponseListener;

/**
 * Hands the answer of a {@link vl.JsonRequest} to a {@link Callback}, such as a content launcher.
 */
public class JsonListener implements ResponseListener {

    public interface Callback {
        void onObjectLoaded(JSONObject json);

        void onError(Exception error);
    }

    private final Callback callback;

    public JsonListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        callback.onObjectLoaded(response);
    }

    @Override
    public void onError(VolleyError error) {
        callback.onError(error);
    }
}
