package app.network

/**
 * Volley's error type: an HTTP failure carries the status code in networkResponse.
 */
typealias HttpError = com.android.volley.VolleyError
