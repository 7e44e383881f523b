/*
 * Sends a GET for a URL through the shared Volley request queue and passes the outcome to a
 * ResultCallback2: the body text on success, null on any error.
 */
package com.eldera.eleksyon.utilities;

import android.content.Context;

import app.gallery.data.VolleyManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import ul.ResponseCallback;

import vl.StringRequest;

public class ServerRequest {

    public interface ResultCallback2 {
        void onResult(String result);
    }

    /**
     * Construction queues the request, so creating the object is the whole call; callback is
     * invoked without a null check.
     */
    public ServerRequest(Context context, ResultCallback2 callback, String url) {

        // method 0 is GET
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url, new ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onResult(null);
            }

            @Override
            public void onResponse(String response) {
                callback.onResult(response);
            }
        });
        VolleyManager.INSTANCE.addToRequestQueue(stringRequest);
    }

}
