/*
 * Process-wide helper that sends Volley string requests through AppController's shared queue and
 * reports each outcome to a ResponseListener. On success it passes the body; on failure it passes
 * a message chosen by error type. Each call stores its caller's context in the shared context
 * field, which StringErrorListener reads. GET requests get a longer timeout and skip the cache,
 * while POST requests keep Volley's defaults. AppController must exist before any request, since
 * both methods go through its static instance.
 */
package com.sa.saenteprises.Api;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.sa.saenterprises.R;

public final class StringRequestHelper {
    /**
     * Created lazily on the first getInstance call and then reused for every request.
     */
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
        // Overwritten on every call, so it holds the context of the latest request, not
        // necessarily the one whose callback is running.
        context = callerContext;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public final void onResponse(String response) {
                responseListener.onSuccess(response);
                Log.d("getJsonValue", "getJsonValue::".concat(String.valueOf(response)));
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                String message;
                // The order matters: timeouts first, then auth and server errors, then network and
                // parse errors, with anything else shown as a server error. For example, Volley's
                // NoConnectionError is a NetworkError, so it shows network_error. Each message is
                // resolved with the callerContext captured by this call.
                if (error instanceof TimeoutError) {
                    message = callerContext.getString(R.string.error_network_timeout);
                } else if ((error instanceof AuthFailureError) || (error instanceof ServerError)) {
                    message = callerContext.getString(R.string.server_error);
                } else if (error instanceof NetworkError) {
                    message = callerContext.getString(R.string.network_error);
                } else if (error instanceof ParseError) {
                    message = callerContext.getString(R.string.parse_error);
                } else {
                    message = callerContext.getString(R.string.server_error);
                }
                responseListener.onError(message);
            }
        });
        // Sets a 60000 ms initial timeout with Volley's default retry count and backoff
        // multiplier. Because retries add to that, a slow request can run past 60 s before the
        // timeout message appears.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is turned off, so each GET goes to the network instead of reusing a stored
        // response.
        request.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(request, "string_req");
    }

    public final void postRequest(Context callerContext, String url, final ResponseListener responseListener) {
        context = callerContext;
        // Same flow as getRequest, but without the custom retry policy or cache setting, and the
        // response is not logged.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public final void onResponse(String response) {
                responseListener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                String message;
                if (error instanceof TimeoutError) {
                    message = callerContext.getString(R.string.error_network_timeout);
                } else if ((error instanceof AuthFailureError) || (error instanceof ServerError)) {
                    message = callerContext.getString(R.string.server_error);
                } else if (error instanceof NetworkError) {
                    message = callerContext.getString(R.string.network_error);
                } else if (error instanceof ParseError) {
                    message = callerContext.getString(R.string.parse_error);
                } else {
                    message = callerContext.getString(R.string.server_error);
                }
                responseListener.onError(message);
            }
        });
        AppController.getInstance().addToRequestQueue(request, "string_req");
    }
}
