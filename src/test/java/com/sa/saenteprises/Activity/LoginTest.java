/*
 * Covers the login screen: the contact-details dialog shown while none are saved, member login
 * with the session written to SessionPrefs, the messages for empty fields, a wrong password, a
 * failing server and a stopped one, the guest skip, and password reset by mobile number ending on
 * SuccessPage. Every test talks to the shared fake server from AppTest. All but the first set the
 * saved-details flag before launch, so the contact dialog stays away.
 */
package com.sa.saenteprises.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.sa.saenteprises.AppTest;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    /** The login screen once its contact details have been given, as on every launch after the first. */
    private static LoginActivity login() {
        // commit writes synchronously, so the flag is already stored when the activity starts and
        // reads it.
        SessionPrefs.prefs.edit().putBoolean(SessionPrefs.saveDetailKey, true).commit();
        return launch(LoginActivity.class);
    }

    private static void logIn(LoginActivity screen, String id, String password) {
        ((EditText) screen.findViewById(R.id.member_id)).setText(id);
        ((EditText) screen.findViewById(R.id.member_pass)).setText(password);
        // Clearing earlier toasts lets callers wait on toast() != null for the reply to this click
        // alone.
        ShadowToast.reset();
        screen.findViewById(R.id.member_login).performClick();
    }

    @Test
    public void contactDetailsAreSubmittedOnceAndCloseTheDialog() {
        // The flag is not set here, so the screen opens with its contact dialog, which is the
        // latest shown dialog.
        LoginActivity screen = launch(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.u_number)).setText("98765");
        dialog.findViewById(R.id.save_detail).performClick();
        // With only the number filled, the completeness check fails first.
        assertEquals("fill all field", toast());
        ((EditText) dialog.findViewById(R.id.u_name)).setText("Neha Rao");
        ((EditText) dialog.findViewById(R.id.u_state)).setText("Karnataka");
        ((EditText) dialog.findViewById(R.id.u_city)).setText("Mysuru");
        dialog.findViewById(R.id.save_detail).performClick();
        // Email and address are still empty here, yet the reply concerns the five-digit number, so
        // the mobile check runs before any check on those two fields.
        assertEquals("invalid mob no", toast());

        ((EditText) dialog.findViewById(R.id.u_number)).setText("9876512345");
        ((EditText) dialog.findViewById(R.id.u_email)).setText("neha@mail.example");
        ((EditText) dialog.findViewById(R.id.u_address)).setText("3 Palace Road");
        dialog.findViewById(R.id.save_detail).performClick();
        // The submission is asynchronous; the dialog only closes once the server has answered, and
        // the success toast comes with it.
        idleUntil(() -> !dialog.isShowing());
        assertEquals("Successfully Submit", toast());
        assertTrue(SessionPrefs.isSaveDetail());
        screen.finish();
    }

    @Test
    public void memberLogsInAndTheSessionIsStored() {
        // The fake server accepts this id and password pair and returns member 1002 with the
        // profile values asserted below.
        logIn(login(), "SA100002", "pass1002");
        // The login id is stored last among the awaited steps here, so waiting on it waits for the
        // reply to be saved.
        idleUntil(() -> SessionPrefs.getLoginId() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(SessionPrefs.isLoggedIn());
        assertEquals(1002, SessionPrefs.getLoginUserId());
        assertEquals("SA100002", SessionPrefs.getLoginId());
        assertEquals("Ravi Kumar", SessionPrefs.getLoginName());
        assertEquals(2, SessionPrefs.getShipAdd());
        assertEquals("http://images.example/members/1002.png", SessionPrefs.getLoginImage());
        // The fake server lists its plain calls, and the login must not be among them under this
        // name.
        assertFalse(server.plainCalls.contains("_login"));
    }

    @Test
    public void wrongPasswordEmptyFieldAndNoServerAreReported() {
        LoginActivity screen = login();
        logIn(screen, "SA100002", "");
        assertEquals("fill all field", toast());
        logIn(screen, "SA100002", "pass1003");
        // A refused password and, below, a server error both produce the same toast, so the user
        // cannot tell the two apart.
        idleUntil(() -> toast() != null);
        assertEquals("Login fail !", toast());
        server.failing = true;
        logIn(screen, "SA100002", "pass1002");
        idleUntil(() -> toast() != null);
        assertEquals("Login fail !", toast());
        // The loading dialog must be dismissed on an error reply too, not only on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the server stopped, the request fails to connect and gets its own message, distinct
        // from a refused login.
        server.stop();
        logIn(screen, "SA100002", "pass1002");
        idleUntil(() -> toast() != null);
        assertEquals("Network Problem or Server issue", toast());
        // None of the three failures may leave a session behind.
        assertFalse(SessionPrefs.isLoggedIn());
    }

    @Test
    public void guestEntryOpensMainLoggedOut() throws Exception {
        // Skipping login starts MainActivity with no session, so its drawer header offers login
        // instead of a member name.
        login().findViewById(R.id.skip_login).performClick();
        MainActivity main = (MainActivity) follow();
        assertFalse(SessionPrefs.isLoggedIn());
        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertEquals("Go to Login",
                ((TextView) drawer.getHeaderView(0).findViewById(R.id.member_name)).getText().toString());
    }

    @Test
    public void passwordResetByMobileShowsTheNumberAndReturnsToLogin() throws Exception {
        LoginActivity screen = login();
        screen.findViewById(R.id.goto_reset).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText mobile = sheet.findViewById(R.id.reset_id);
        // Six digits fail the local length check with no request sent, so the toast is read at
        // once without waiting.
        mobile.setText("987650");
        sheet.findViewById(R.id.btn_reset).performClick();
        assertEquals("Invalid Mob.no", toast());
        mobile.setText("9123456789");
        // Reset here because the next toast arrives asynchronously and the wait below must not see
        // the previous one.
        ShadowToast.reset();
        sheet.findViewById(R.id.btn_reset).performClick();
        idleUntil(() -> toast() != null);
        assertEquals("Mobile no is not Registered with us", toast());

        // No reset before this click: the test waits on the login screen finishing rather than on
        // a toast.
        mobile.setText("9876500003");
        sheet.findViewById(R.id.btn_reset).performClick();
        idleUntil(screen::isFinishing);
        SuccessPage page = (SuccessPage) follow();
        assertEquals("Your Password has been sent to your Mob. No. 9876500003",
                ((TextView) page.findViewById(R.id.send_succes)).getText().toString());
        page.findViewById(R.id.goto_main).performClick();
        // Leaving SuccessPage starts a fresh login screen and finishes the page itself.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
