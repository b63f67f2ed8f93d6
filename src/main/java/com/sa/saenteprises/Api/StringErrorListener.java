/*
 * Volley error listener that turns a failed request into a readable message and passes it to a
 * ResponseListener. It reads its context from the StringRequestHelper it was given. The message is
 * therefore resolved with whichever context that helper's latest getRequest or postRequest stored.
 */
package com.sa.saenteprises.Api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sa.saenterprises.R;

public final class StringErrorListener implements Response.ErrorListener {
    final StringRequestHelper helper;
    final ResponseListener listener;

    public StringErrorListener(StringRequestHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    // Maps the request error to a user-facing message using the helper's context.
    @Override
    public final void onErrorResponse(VolleyError error) {
        Context context;
        int messageId;
        // Timeouts are tested first. Auth and server failures, and any error type not matched
        // below, fall back to the generic server message.
        if (error instanceof TimeoutError) {
            context = helper.context;
            messageId = R.string.error_network_timeout;
        } else if (!(error instanceof AuthFailureError) && !(error instanceof ServerError)) {
            if (error instanceof NetworkError) {
                context = helper.context;
                messageId = R.string.network_error;
            } else if (error instanceof ParseError) {
                context = helper.context;
                messageId = R.string.parse_error;
            } else {
                context = helper.context;
                messageId = R.string.server_error;
            }
        } else {
            context = helper.context;
            messageId = R.string.server_error;
        }
        String message = context.getString(messageId);
        listener.onError(message);
    }
}
