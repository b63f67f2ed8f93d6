/*
 * Volley success listener that passes the raw response string unchanged to the wrapped
 * ResponseListener's onSuccess. It is the success-side counterpart of StringErrorListener.
 */
package com.sa.saenteprises.Api;

import com.android.volley.Response;

public final class StringSuccessListener implements Response.Listener<String> {
    final StringRequestHelper helper;
    final ResponseListener listener;

    public StringSuccessListener(StringRequestHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void onResponse(String response) {
        listener.onSuccess(response);
    }
}
