/*
 * A Robolectric test of the DrplPlan screen. It checks that the preload WebView loads the plan
 * page at once and the visible one only after six seconds of main-looper time. It then starts a
 * download on the visible page and checks the request handed to the DownloadManager and the toast
 * shown.
 */
package com.sa.saenteprises.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.sa.saenteprises.AppTest;
import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrplPlanTest extends AppTest {

    @Test
    public void planLoadsInBothViewsAndAFileDownloadGoesToTheDownloadManager() {
        DrplPlan plan = launch(DrplPlan.class, new Intent(RuntimeEnvironment.getApplication(), DrplPlan.class));
        WebView preload = plan.findViewById(R.id.drpl_load);
        WebView page = plan.findViewById(R.id.drpl_plan);
        assertEquals("http://plan.example/Default.aspx", shadowOf(preload).getLastLoadedUrl());
        // Right after launch only the preload view has loaded anything.
        assertNull(shadowOf(page).getLastLoadedUrl());
        // Advancing the main looper by six seconds runs the delayed load into the visible WebView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("http://plan.example/Default.aspx", shadowOf(page).getLastLoadedUrl());

        // the page offers a file, as a tap on a download link in it does
        shadowOf(page).getDownloadListener().onDownloadStart("http://docs.example/images/Welcome%20To.pdf", "Mozilla/5.0",
                "attachment; filename=\"Welcome To.pdf\"", "application/pdf", 1024);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) plan.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request means the single onDownloadStart call enqueued one download.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("http://docs.example/images/Welcome%20To.pdf", shadowOf(request).getUri().toString());
        assertEquals("application/pdf", shadowOf(request).getMimeType().toString());
        // The name comes from the Content-Disposition header, "Welcome To.pdf" with a space, not
        // from the URL's escaped "Welcome%20To.pdf".
        assertEquals("Welcome To.pdf", shadowOf(request).getDestination().getLastPathSegment());
        // The user is told about the download through a toast with this exact text.
        assertEquals("Downloading File", toast());
    }
}
