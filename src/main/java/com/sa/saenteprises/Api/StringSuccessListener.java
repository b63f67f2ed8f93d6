package com.sa.saenteprises.Api;

import com.a.a.p;

public final class StringSuccessListener implements p.b_2 {
    final StringRequestHelper helper;
    final ResponseListener listener;

    public StringSuccessListener(StringRequestHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void a(Object obj) {
        String response = (String) obj;
        listener.onSuccess(response);
    }
}
