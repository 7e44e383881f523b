package com.eldera.eleksyon.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldera.eleksyon.LottoActivity;

/**
 * Hands the lotto feed to the screen that asked for it: the body to parseResults, a failed
 * request to showRetry.
 */
public class LottoResponseListener implements Response.Listener<String>, Response.ErrorListener {

    private final LottoActivity activity;

    public LottoResponseListener(LottoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.parseResults(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showRetry();
    }
}
