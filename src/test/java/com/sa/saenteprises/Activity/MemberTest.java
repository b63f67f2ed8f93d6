/*
 * Helpers the member screen tests use on top of AppTest: opening a screen from the main screen's
 * drawer, and reading texts and row counts from screens and lists.
 */
package com.sa.saenteprises.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sa.saenteprises.AppTest;
import com.sa.saenterprises.R;


import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The back-office screens' tests: the drawer that opens the screens. */
public abstract class MemberTest extends AppTest {

    /** Opens the main screen, picks the drawer item and starts the screen it asks for. */
    static Activity fromDrawer(int item) throws Exception {
        // A fresh main screen is set up on each call. follow() then launches whatever the drawer
        // action asked to start.
        MainActivity main = launch(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return follow();
    }

    /** Lets layout passes and animations run. */
    static void settle() {
        // One second of looper time is idled, which also runs posts delayed within that second.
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
        // Gives -1 while the list has no adapter, so a wait on any count, even 0, holds only once
        // an adapter is set.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The first row as bound (after settle()). */
    static View row(Activity screen, int list) {
        // findViewHolderForAdapterPosition gives null until row 0 is laid out, so calling this
        // before settle() throws NullPointerException.
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(0).itemView;
    }
}
