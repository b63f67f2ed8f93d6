/*
 * Drives the no-connection screen's retry button under Robolectric. While both mobile and Wi-Fi
 * are reported down, a tap must only show a toast and start nothing. Once Wi-Fi comes back, the
 * same tap must start the main screen.
 */
package com.sa.saenteprises.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sa.saenteprises.AppTest;
import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class EmptyActivityTest extends AppTest {

    /**
     * Replaces the shadow's NetworkInfo for one network type so that its detailed state and its
     * coarse state agree on connected or not; subtype 0 and available true stay fixed.
     */
    private static void network(ShadowConnectivityManager connectivity, int type, boolean connected) {
        connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void retryStaysWithoutNetworkAndOpensMainWhenItIsBack() {
        EmptyActivity screen = launch(EmptyActivity.class);
        ShadowConnectivityManager connectivity =
                shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE));
        network(connectivity, ConnectivityManager.TYPE_MOBILE, false);
        network(connectivity, ConnectivityManager.TYPE_WIFI, false);
        screen.findViewById(R.id.retry).performClick();
        assertEquals("No Internet Found", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Only Wi-Fi is brought back and mobile stays down, so one live network is enough for
        // retry to proceed.
        network(connectivity, ConnectivityManager.TYPE_WIFI, true);
        screen.findViewById(R.id.retry).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
