/*
 * Application subclass that stores itself in a static field on creation. It lazily builds one
 * Volley request queue, cleared of cached entries when first made, and every string request is
 * added to that queue with a tag. getInstance returns null until Application.onCreate has run.
 */
package com.sa.saenteprises.Api;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {
    public static final String TAG = "AppController";
    private static AppController instance;
    private RequestQueue requestQueue;

    public static synchronized AppController getInstance() {
        return instance;
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
            // Clearing right after creation starts the queue with no cached responses from an
            // earlier run.
            requestQueue.getCache().clear();
        }
        return requestQueue;
    }

    public final <T> void addToRequestQueue(StringRequest request, String tag) {
        // An empty or null tag falls back to TAG, so every queued request carries some tag.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
