/*
 * Checks that a request to a port where nothing listens ends in onError with the app's
 * network_error text. The one-element array lets the anonymous listener hand its result back, and
 * the main looper is idled until it does.
 */
package com.sa.saenteprises.Api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sa.saenteprises.AppTest;
import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class StringRequestHelperTest extends AppTest {

    @Test
    public void refusedConnectionReachesOnErrorWithTheNetworkErrorText() throws Exception {
        int port;
        // Port 0 asks the system for any free port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort(); // free again once closed: nothing listens there
        }
        Application app = RuntimeEnvironment.getApplication();
        final String[] got = new String[1];
        StringRequestHelper.getInstance().getRequest(app, "http://127.0.0.1:" + port + "/x", new ResponseListener() {
            @Override
            public void onError(String error) {
                got[0] = "error: " + error;
            }

            @Override
            public void onSuccess(String result) {
                got[0] = "success: " + result;
            }
        });
        idleUntil(() -> got[0] != null);
        assertEquals("error: " + app.getString(R.string.network_error), got[0]);
    }
}
