package com.sa.saenteprises.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sa.saenteprises.AppTest;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The back-office screens' tests: a member logged in as the login stores it, and the drawer that opens the screens. */
public abstract class MemberTest extends AppTest {

    /** What a device gives the app and Robolectric does not (until AppTest does it for every test). */
    @Before
    public void likeADevice() throws Exception {
        // Android creates the manifest's content providers at start: Picasso.get() needs its one.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.sa.saenterprises.com.squareup.picasso");
        // Retrofit hands its callbacks to the main looper, as on a device, only where java.vm.name is "Dalvik".
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
    }

    private static final String[] NAMES = {"Asha Verma", "Ravi Kumar", "Meena Iyer", "Karan Shah"};

    /** What LoginActivity stores for member regno 1001..1004 (seed data). */
    static void loggedIn(int regno) {
        SessionPrefs session = new SessionPrefs(RuntimeEnvironment.getApplication());
        session.setLoggedIn(true);
        session.setLoginName(NAMES[regno - 1001]);
        session.setShipAdd(regno - 1000);
        session.setLoginImage("http://images.example/members/" + regno + ".png");
        SessionPrefs.prefs.edit().putInt(SessionPrefs.loginUserIdKey, regno)
                .putString(SessionPrefs.loginIdKey, "SA10000" + (regno - 1000)).commit();
    }

    /** Opens the main screen, picks the drawer item and starts the screen it asks for. */
    static Activity fromDrawer(int item) throws Exception {
        MainActivity main = launch(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return follow();
    }

    /** Lets layout passes and animations run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int rows(Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The first row as bound (after settle()). */
    static View row(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(0).itemView;
    }
}
