/*
 * Base of the app's Robolectric tests. Before each test it starts the stub server fresh and resets
 * the app's singletons. After each test it stops the server and cancels banner timers left
 * running. Its static helpers seed a logged-in session, launch screens, follow started intents and
 * idle the main looper until a condition holds, failing after 15 seconds.
 */
package com.sa.saenteprises;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.bumptech.glide.Glide;
import com.sa.saenteprises.SaShop.ShopFragment.HomeFragment;
import com.sa.saenteprises.SaShop.database.DatabaseManager;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import stubserver.MemberServiceStub;

/**
 * What every test of the app shares: the stub server on a fresh copy of its data, a fresh session
 * and cart database, starting screens as the app does, and running the main looper until the app
 * has handled a reply.
 */
public abstract class AppTest {
    /**
     * The stub running for this test, replaced in startServer; tests set its failing flag and read
     * its plainCalls.
     */
    protected MemberServiceStub server;

    @Before
    public void startServer() throws Exception {
        // Retrofit hands its callbacks to the main looper, as on a device, only where java.vm.name is "Dalvik".
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        // The property is restored right after the class has loaded, so only Platform's own check
        // sees Dalvik.
        System.setProperty("java.vm.name", vm);
        server = MemberServiceStub.startFresh();
        // The app keeps its preferences and cart database in singletons: bind them to this test's app.
        new SessionPrefs(RuntimeEnvironment.getApplication());
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static instance field drops the manager an earlier test left behind.
        instance.set(null, null);
        // Android creates the manifest's content providers at start, Robolectric does not: Picasso.get() needs its one.
        // Picasso and Glide are made afresh, as for a fresh app: a load an earlier test left under way had its
        // reply dropped with that test's looper, and a later load of the same picture would wait on it for ever.
        // (Not shut down: the last test's screens may still ask them for a picture.)
        // EventBus too: earlier tests' screens are never stopped, so they would still get this test's events.
        for (Field singleton : new Field[]{Picasso.class.getDeclaredField("singleton"), Glide.class.getDeclaredField("glide"),
            EventBus.class.getDeclaredField("defaultInstance")}) {
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        // The provider is registered under the authority built from the application id and the
        // Picasso package.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.sa.saenterprises.com.squareup.picasso");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // HomeFragment stops its banner timer only when its view goes, and this test's screens stay shown: left running, it would turn
        // a shown banner, and so load its picture through Glide, while the next test's app is still being set up.
        Field timer = HomeFragment.class.getDeclaredField("sliderTimer");
        timer.setAccessible(true);
        // Every lifecycle stage is searched, since this test's screens may be in any of them.
        for (Stage stage : Stage.values()) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                // Screens that are not a FragmentActivity have no support fragments and are
                // skipped.
                for (Fragment f : screen instanceof FragmentActivity
                        ? ((FragmentActivity) screen).getSupportFragmentManager().getFragments() : List.<Fragment>of()) {
                    if (f instanceof HomeFragment && timer.get(f) != null) {
                        ((Timer) timer.get(f)).cancel();
                    }
                }
            }
        }
    }

    /**
     * Indexed by regno minus 1001, so member 1003 takes the third name.
     */
    private static final String[] NAMES = {"Asha Verma", "Ravi Kumar", "Meena Iyer", "Karan Shah"};

    /** What LoginActivity stores for member regno 1001..1004 (seed data). */
    public static void loggedIn(int regno) {
        SessionPrefs session = new SessionPrefs(RuntimeEnvironment.getApplication());
        session.setLoggedIn(true);
        // regno must be 1001 to 1004; any other value falls outside NAMES and throws
        // ArrayIndexOutOfBoundsException.
        session.setLoginName(NAMES[regno - 1001]);
        // The ship address value is the member's number, for example 1 for 1001.
        session.setShipAdd(regno - 1000);
        session.setLoginImage("http://images.example/members/" + regno + ".png");
        // The login id is SA10000 followed by regno minus 1000, so 1003 gives SA100003; the
        // pattern holds only for regnos up to 1009.
        SessionPrefs.prefs.edit().putInt(SessionPrefs.loginUserIdKey, regno)
                .putString(SessionPrefs.loginIdKey, "SA10000" + (regno - 1000)).commit();
    }

    /** Starts a screen with its intent and brings it to the resumed state. */
    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the screen is drawn when
        // this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The intent of the screen the app started last (and forgets it), failing when none was started. */
    public static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so two calls give two different
        // starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** Starts the screen the app asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity follow() throws ClassNotFoundException {
        Intent intent = nextStarted();
        // The class is looked up from the intent's component, so the intent must name an explicit
        // class.
        return launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static String toast() {
        // Gives null when no toast has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Idles the main looper until the condition holds (the reply of a background call is posted there). */
    public static void idleUntil(BooleanSupplier condition) {
        // The limit of 15000 is wall-clock milliseconds, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // idle() runs only the tasks already posted. A reply coming from another thread may be
            // posted later, which is why this loops.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            try {
                // The short sleep gives background threads time to post their replies.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
