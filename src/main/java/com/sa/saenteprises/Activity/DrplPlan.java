/*
 * Shows a web plan page in a WebView. A second WebView starts loading the same page at once, and
 * the main view loads it after 6 seconds. Both views run JavaScript. Links in the main view open
 * inside it, and its file downloads go to the system DownloadManager, which saves them in the
 * app's external Downloads folder with the page's cookies and user agent.
 */
package com.sa.saenteprises.Activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenterprises.R;

public class DrplPlan extends AppCompatActivity {

    @BindView(R.id.drpl_plan)
    WebView webView;
    @BindView(R.id.drpl_load)
    WebView preloadWebView;

    String welcomePdfUrl = "http://docs.example/images/Welcome To.pdf";

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_mrsm_plan layout must contain both drpl_plan and drpl_load, or
        // ButterKnife.bind throws.
        setContentView(R.layout.activity_mrsm_plan);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.green));
        }

        // The second view starts its load right away, before its settings are set on the lines
        // below.
        preloadWebView.loadUrl("http://plan.example/Default.aspx");

        Handler handler = new Handler();
        // The main view loads only after 6000 ms, so all of its settings, its client and its
        // download listener are in place before then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("http://plan.example/Default.aspx");
            }
        }, 6000);   //6 seconds



        // Only the main view gets this client; links in the preload view are handled by WebView's
        // default behavior.
        webView.setWebViewClient(new PlanWebViewClient());


        WebSettings webSettings = webView.getSettings();
        WebSettings preloadSettings = preloadWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        preloadSettings.setJavaScriptEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        preloadWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Cache and history are cleared here, before the delayed load runs.
        webView.clearCache(true);
        webView.clearHistory();

        // Hand file downloads from the page to the system download manager
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                request.setMimeType(mimetype);

                // The page's cookies are forwarded so the download request carries the same web
                // session as the page.
                String cookies = CookieManager.getInstance().getCookie(url);

                request.addRequestHeader("cookie", cookies);

                request.addRequestHeader("User-Agent", userAgent);

                request.setDescription("Downloading file...");

                // The guessed file name is used both as the notification title and as the saved
                // file's name.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));

                request.allowScanningByMediaScanner();

                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                // Saved under the app's own external files directory rather than the shared
                // Downloads folder.
                request.setDestinationInExternalFilesDir(DrplPlan.this, Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));

                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

                dm.enqueue(request);

                Toast.makeText(getApplicationContext(), "Downloading File", //To notify the Client that the file is being downloaded

                        Toast.LENGTH_LONG).show();

            }

        });
    }

    /**
     * The page callbacks only call super; shouldOverrideUrlLoading loads every link in the same
     * view and returns true, so navigation never leaves the app for a browser.
     */
    public final class PlanWebViewClient extends WebViewClient {

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }
}
