/*
 * Checks where the splash screen leads after its delay. On a fresh install, started from the
 * launcher intent, it finishes and opens login, which shows a dialog. Once firstLaunchKey is
 * stored as true, it opens the main screen instead. Four seconds of looper time are idled so that
 * the splash's delayed step runs.
 */
package com.sa.saenteprises.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sa.saenteprises.AppTest;
import com.sa.saenteprises.Utils.SessionPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTest {

    @Test
    public void freshInstallLaunchEndsOnLoginWithTheContactDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is the one the package manager gives for this package, so the splash
        // starts as it would from the home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Splash splash = launch(Splash.class, launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        Activity screen = follow();
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void launchAfterTheFirstOpensMain() {
        SessionPrefs.prefs.edit().putBoolean(SessionPrefs.firstLaunchKey, true).commit();
        Splash splash = launch(Splash.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
