/*
 * Walks the sign-up screen through its checks against the stub server. Toasts are cleared before
 * each tap on sign up, so the toast that comes back, or null when a check reports through a field
 * error, shows which check stopped it. The main test fills the fields one at a time in the order
 * the screen checks them. The sponsor lookup starts when the sponsor field loses focus. A full
 * sign-up shows the new login id, and logging in with it fills the session and the profile.
 */
package com.sa.saenteprises.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sa.saenteprises.AppTest;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends AppTest {

    /** Opens the sign-up screen from login, as the user does, once its states have loaded. */
    private static SignUpActivity signUp() throws Exception {
        SessionPrefs.prefs.edit().putBoolean(SessionPrefs.saveDetailKey, true).commit();
        launch(LoginActivity.class).findViewById(R.id.goto_signup).performClick();
        // The two seconds run anything the tap posted with a delay before the started screen is
        // followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SignUpActivity screen = (SignUpActivity) follow();
        Spinner states = screen.findViewById(R.id.statelist_spinner);
        // The state spinner gets its adapter only once the states reply has come, so every test
        // starts from a loaded list.
        idleUntil(() -> states.getAdapter() != null);
        return screen;
    }

    private static void type(SignUpActivity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Taps sign up and gives the toast it showed, or null. */
    private static String tapSignUp(SignUpActivity screen) {
        // Clearing earlier toasts means a null result says this tap showed none.
        ShadowToast.reset();
        screen.findViewById(R.id.sign_up).performClick();
        return toast();
    }

    /** Picks a row: setSelection(int)'s shadow calls the listener besides the real layout, so use the other form. */
    private static void choose(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        // Idling runs the work the selection listener leaves on the main looper, such as starting
        // the city load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newMemberIsRegisteredThroughTheChecksAndLogsIn() throws Exception {
        SignUpActivity screen = signUp();
        Spinner states = screen.findViewById(R.id.statelist_spinner);
        Spinner cities = screen.findViewById(R.id.citylist_spinner);
        // Row 0 is the prompt, so real states start at 1; row 2 is the one chosen below.
        assertEquals("Select State", states.getAdapter().getItem(0));
        assertEquals("Maharashtra", states.getAdapter().getItem(2));

        // With nothing filled in, the sponsor side is the first check and is reported by toast.
        assertEquals("Select sponsor side", tapSignUp(screen));
        screen.findViewById(R.id.side_right).performClick();
        // The missing first name is reported as a field error, not a toast, so no toast is shown.
        assertNull(tapSignUp(screen));
        assertEquals("Field required", ((EditText) screen.findViewById(R.id.fname)).getError());
        type(screen, R.id.fname, "Neha");
        type(screen, R.id.lastname, "Rao");
        assertEquals("Enter a password", tapSignUp(screen));
        type(screen, R.id.user_pas, "neha-pass");
        assertEquals("select your state", tapSignUp(screen));
        choose(states, 2);
        // Choosing a state loads its cities, so the wait is on a non-empty city adapter.
        idleUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        assertEquals("Pune", cities.getAdapter().getItem(2));
        assertEquals("select your city", tapSignUp(screen));
        choose(cities, 2);
        assertNull(tapSignUp(screen));
        assertEquals("DOB required", ((EditText) screen.findViewById(R.id.dob)).getError());

        screen.findViewById(R.id.dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 7 is August, and the field shows day first:
        // 9/8/1995.
        picker.updateDate(1995, 7, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9/8/1995", ((EditText) screen.findViewById(R.id.dob)).getText().toString());
        // Five digits fail the mobile check; the ten-digit number typed next passes it.
        type(screen, R.id.mobile_no, "98765");
        assertNull(tapSignUp(screen));
        assertEquals("Invalid mob no", ((EditText) screen.findViewById(R.id.mobile_no)).getError());
        type(screen, R.id.mobile_no, "9876500007");
        assertEquals("Enter Sposor id", tapSignUp(screen));
        EditText sponsor = screen.findViewById(R.id.spponsorid);
        // The lookup is tied to focus: the sponsor field is focused, filled, and then left for the
        // first name field, which starts the check.
        sponsor.requestFocus();
        sponsor.setText("SA100003");
        screen.findViewById(R.id.fname).requestFocus();
        TextView sponsorName = screen.findViewById(R.id.sponser_name);
        // The sponsor name line turns visible only once the lookup reply has arrived.
        idleUntil(() -> sponsorName.getVisibility() == View.VISIBLE);
        assertEquals("Sponsor Name : Meena Iyer", sponsorName.getText().toString());
        screen.findViewById(R.id.rb_female).performClick();
        type(screen, R.id.address, "9 Hill Road");
        type(screen, R.id.pin_code, "411001");
        type(screen, R.id.email, "neha.rao@example.com");

        // The toast of the final tap is not checked; success is read from the layouts instead.
        tapSignUp(screen);
        View success = screen.findViewById(R.id.success_layout);
        idleUntil(() -> success.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.signup_main).getVisibility());
        // The stub gives the new member the next login id, SA100007, which the login below uses.
        assertEquals("LogIn Id : SA100007", ((TextView) screen.findViewById(R.id.loginId)).getText().toString());

        screen.findViewById(R.id.gologin).performClick();
        LoginActivity login = (LoginActivity) follow();
        ((EditText) login.findViewById(R.id.member_id)).setText("SA100007");
        ((EditText) login.findViewById(R.id.member_pass)).setText("neha-pass");
        login.findViewById(R.id.member_login).performClick();
        // The wait is on the stored login id, which login stores before it starts MainActivity.
        idleUntil(() -> SessionPrefs.getLoginId() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The stored user id is the regno 1007, matching the number in the login id.
        assertEquals(1007, SessionPrefs.getLoginUserId());
        assertEquals("Neha Rao", SessionPrefs.getLoginName());
        MemberProfile profile = launch(MemberProfile.class);
        idleUntil(() -> ((TextView) profile.findViewById(R.id.member_name)).getText().length() > 0);
        assertEquals("neha.rao@example.com", ((TextView) profile.findViewById(R.id.member_mail)).getText().toString());
    }

    /**
     * A sponsor id the stub does not know is refused when the field loses focus. It is refused
     * again at sign up once every other field is valid, so the success layout stays hidden.
     */
    @Test
    public void unknownSponsorIsRefused() throws Exception {
        SignUpActivity screen = signUp();
        EditText sponsor = screen.findViewById(R.id.spponsorid);
        sponsor.requestFocus();
        sponsor.setText("SA999999");
        ShadowToast.reset();
        screen.findViewById(R.id.fname).requestFocus();
        idleUntil(() -> toast() != null);
        assertEquals("Invalid Sponsor Id", toast());

        screen.findViewById(R.id.side_left).performClick();
        type(screen, R.id.fname, "Neha");
        type(screen, R.id.user_pas, "neha-pass");
        choose(screen.findViewById(R.id.statelist_spinner), 1);
        Spinner cities = screen.findViewById(R.id.citylist_spinner);
        idleUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        choose(cities, 1);
        screen.findViewById(R.id.dob).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, R.id.mobile_no, "9876500007");
        tapSignUp(screen);
        idleUntil(() -> toast() != null);
        assertEquals("Invalid Sponsor Id", toast());
        assertEquals(View.GONE, screen.findViewById(R.id.success_layout).getVisibility());
    }
}
