package com.sa.saenteprises.Api;

import android.app.Application;
import android.text.TextUtils;

import com.a.a.a.l;
import com.a.a.a.m;
import com.a.a.o;

public class AppController extends Application {
    public static final String TAG = "AppController";
    private static AppController instance;
    private o requestQueue;

    public static synchronized AppController getInstance() {
        return instance;
    }

    private o getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = m.a(getApplicationContext());
            requestQueue.a.b();
        }
        return requestQueue;
    }

    public final <T> void addToRequestQueue(l request, String tag) {
        request.l = TextUtils.isEmpty(tag) ? TAG : tag;
        getRequestQueue().a(request);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
