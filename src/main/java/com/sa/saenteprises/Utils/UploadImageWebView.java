/*
 * Shows a page in a WebView, using the URL passed in the "imguploa" string extra. JavaScript is
 * enabled, and a plain WebViewClient keeps link navigation inside the view.
 */
package com.sa.saenteprises.Utils;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.sa.saenterprises.R;

/**
 * Opens the profile-picture upload page given under the "imguploa" extra (MemberProfile and the
 * shop's account tab pass it) in a WebView.
 */
public class UploadImageWebView extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image_web_view);
        webView = findViewById(R.id.upload_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, link taps and redirects load in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("imguploa"));
    }
}
