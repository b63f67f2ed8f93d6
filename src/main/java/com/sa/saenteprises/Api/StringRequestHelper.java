package com.sa.saenteprises.Api;

import android.content.Context;
import android.util.Log;

import com.a.a.a.l;
import com.a.a.e;
import com.a.a.j;
import com.a.a.m;
import com.a.a.p;
import com.a.a.s;
import com.a.a.t;
import com.a.a.u;
import com.sa.saenterprises.R;

public final class StringRequestHelper {
    private static StringRequestHelper instance;
    Context context;

    public static StringRequestHelper getInstance() {
        if (instance == null) {
            instance = new StringRequestHelper();
        }
        return instance;
    }

    public final void getRequest(Context callerContext, String url, final ResponseListener responseListener) {
        System.out.println("URL : ".concat(String.valueOf(url)));
        String requestUrl = url;
        final Context errorContext = callerContext;
        l request = new l(0, requestUrl, new p.b_2() {
            @Override
            public final void a(Object obj) {
                String response = (String) obj;
                responseListener.onSuccess(response);
                Log.d("getJsonValue", "getJsonValue::".concat(String.valueOf(response)));
            }
        }, new p.a_2() {
            @Override
            public final void a(u error) {
                String message;
                if (error instanceof t) {
                    message = errorContext.getString(R.string.error_network_timeout);
                } else if ((error instanceof com.a.a.a_2) || (error instanceof s)) {
                    message = errorContext.getString(R.string.server_error);
                } else if (error instanceof j) {
                    message = errorContext.getString(R.string.network_error);
                } else if (error instanceof m) {
                    message = errorContext.getString(R.string.parse_error);
                } else {
                    message = errorContext.getString(R.string.server_error);
                }
                responseListener.onError(message);
            }
        });
        request.j = new e(60000);
        request.h = false;
        AppController.getInstance().addToRequestQueue(request, "string_req");
    }

    public final void postRequest(Context callerContext, String url, final ResponseListener responseListener) {
        String requestUrl = url;
        final Context errorContext = callerContext;
        l request = new l(1, requestUrl, new p.b_2() {
            @Override
            public final void a(Object obj) {
                responseListener.onSuccess((String) obj);
            }
        }, new p.a_2() {
            @Override
            public final void a(u error) {
                String message;
                if (error instanceof t) {
                    message = errorContext.getString(R.string.error_network_timeout);
                } else if ((error instanceof com.a.a.a_2) || (error instanceof s)) {
                    message = errorContext.getString(R.string.server_error);
                } else if (error instanceof j) {
                    message = errorContext.getString(R.string.network_error);
                } else if (error instanceof m) {
                    message = errorContext.getString(R.string.parse_error);
                } else {
                    message = errorContext.getString(R.string.server_error);
                }
                responseListener.onError(message);
            }
        });
        AppController.getInstance().addToRequestQueue(request, "string_req");
    }
}
