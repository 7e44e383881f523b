package com.eldera.eleksyon.api.requests;

import com.android.volley.toolbox.StringRequest;
import com.eldera.eleksyon.api.LottoResponseListener;

/**
 * The lotto feed as text; one listener takes both the answer and the error.
 */
public class LottoStringRequest extends StringRequest {

    public LottoStringRequest(int method, String url, LottoResponseListener listener) {
        super(method, url, listener, listener);
    }
}
