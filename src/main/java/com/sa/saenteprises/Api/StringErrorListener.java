package com.sa.saenteprises.Api;

import android.content.Context;

import com.a.a.j;
import com.a.a.m;
import com.a.a.p;
import com.a.a.s;
import com.a.a.t;
import com.a.a.u;
import com.sa.saenterprises.R;

public final class StringErrorListener implements p.a_2 {
    final StringRequestHelper helper;
    final ResponseListener listener;

    public StringErrorListener(StringRequestHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    // Maps the request error to a user-facing message using the helper's context.
    @Override
    public final void a(u error) {
        Context context;
        int messageId;
        if (error instanceof t) {
            context = helper.context;
            messageId = R.string.error_network_timeout;
        } else if (!(error instanceof com.a.a.a_2) && !(error instanceof s)) {
            if (error instanceof j) {
                context = helper.context;
                messageId = R.string.network_error;
            } else if (error instanceof m) {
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
