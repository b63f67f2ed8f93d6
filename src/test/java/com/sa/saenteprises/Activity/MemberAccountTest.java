/*
 * Tests the member-only screens reached from the main screen's account tab or its drawer, all
 * backed by the shared fake server. Most tests set a member with loggedIn, open a screen, then use
 * idleUntil to wait for the asynchronous replies to change the views. settle is called before
 * reading list rows. Failure paths set server.failing for error replies or call server.stop for no
 * connection, and then expect each screen's loading dialog to be dismissed and a toast or a field
 * error to appear. Member 1002 is the case with no pins and no payouts.
 */
package com.sa.saenteprises.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Dashboard, profile, passwords, e-pins, service requests and pay report of a logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class MemberAccountTest extends MemberTest {

    /** The account tab of the main screen, then one of its entries. */
    private static Activity fromAccountTab(int entry) throws Exception {
        // The activity is not set up with a logged-in session here; callers call loggedIn first.
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.btm_nav_account);
        // Lets the account fragment be attached before its entry is looked up and clicked.
        settle();
        main.findViewById(entry).performClick();
        return follow();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String error(Activity screen, int id) {
        // String.valueOf turns a missing error into the text "null", so assertEquals always
        // compares two strings.
        return String.valueOf(((EditText) screen.findViewById(id)).getError());
    }

    @Test
    public void dashboardShowsNewsAndFiguresAndStoresTheKitPrice() throws Exception {
        loggedIn(1001);
        Activity dash = fromAccountTab(R.id.u_dashboard);
        // Waits on both the main layout and the news text, since they may be filled in separate
        // steps.
        idleUntil(() -> dash.findViewById(R.id.main_layoutq).getVisibility() == View.VISIBLE
                && text(dash, R.id.showNews).startsWith("Payout released: the March 2024 payout"));
        // ids and expected are parallel arrays matched by index.
        int[] ids = {R.id.showpersonal_bv, R.id.showGroup_bv, R.id.left_pv, R.id.rightpv, R.id.showtotal_left,
            R.id.showtotal_right, R.id.showtotal_member, R.id.showtotal_income, R.id.CurrentPVLEFT, R.id.CurrentPVRIGHT,
            R.id.PreviousPVLEFT, R.id.PreviousPVRIGHT};
        String[] expected = {"50", "150", "20", "170", "2", "3", "5", "1192.50", "0", "120", "20", "50"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(dash, ids[i]));
        }
        // Loading the dashboard also stores the kit price in SessionPrefs.
        assertEquals("5000.00", SessionPrefs.getPkit());
        // The next arrow hides l1 and shows l4; the previous arrow then shows l2 and hides l3.
        dash.findViewById(R.id.img_next).performClick();
        assertEquals(View.GONE, dash.findViewById(R.id.l1).getVisibility());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.l4).getVisibility());
        dash.findViewById(R.id.img_pre).performClick();
        assertEquals(View.VISIBLE, dash.findViewById(R.id.l2).getVisibility());
        assertEquals(View.GONE, dash.findViewById(R.id.l3).getVisibility());
        String[] heard = {"direct sale tree", "contact us"};
        Class<?>[] screens = {DirectSaleTree.class, ContactUs.class};
        for (int i = 0; i < heard.length; i++) {
            dash.findViewById(R.id.img_mic).performClick();
            // The mic starts a recogniser for a result. The test feeds back a one-phrase list, and
            // the dashboard must open the screen that the phrase names.
            ShadowActivity.IntentForResult recogniser = shadowOf(dash).getNextStartedActivityForResult();
            shadowOf(dash).receiveResult(recogniser.intent, Activity.RESULT_OK, new Intent()
                    .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(heard[i]))));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void dashboardWithoutTheServerSaysSo() {
        loggedIn(1001);
        server.stop();
        launch(MemberDashboard.class);
        // A stopped server gives this toast; nothing else is checked.
        idleUntil(() -> "Server response or Internet issue".equals(toast()));
    }

    @Test
    public void aServerErrorClosesTheLoadingDialogOfEachScreen() throws Exception {
        loggedIn(1001);
        server.failing = true;
        // Each of these screens opens with a loading dialog that must close when the server
        // answers with an error.
        for (Class<? extends Activity> screen : List.of(MemberDashboard.class, MemberProfile.class, RequestEpin.class)) {
            launch(screen);
            idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // showedToast looks at every toast since the last reset, so one of the three screens
        // showing it is enough.
        assertTrue(ShadowToast.showedToast("Server response or Internet issue"));
        Activity change = launch(ChangePasswordActivity.class);
        // Both password kinds are submitted against the failing server, and each must still close
        // its dialog.
        for (int kind : new int[] {R.id.login_password, R.id.security_password}) {
            change.findViewById(kind).performClick();
            type(change, R.id.old_pass, "pass1001");
            type(change, R.id.new_pass, "fresh2024");
            type(change, R.id.conf_pass, "fresh2024");
            change.findViewById(R.id.btn_changePass).performClick();
            idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        Activity pins = launch(PinListActivity.class);
        pins.findViewById(R.id.available_pins).performClick();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Stopping the server here moves from an error reply to no connection, which this screen
        // reports in its own wording.
        server.stop();
        pins.findViewById(R.id.used_pins).performClick();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Server Problem or Internet Issue", toast());
    }

    @Test
    public void profileShowsTheMemberAndOpensThePictureUpload() throws Exception {
        loggedIn(1001);
        Activity profile = fromAccountTab(R.id.u_account);
        idleUntil(() -> text(profile, R.id.member_name).equals("Asha Verma"));
        assertEquals("Login Id : SA100001", text(profile, R.id.Login_id));
        assertEquals("9876500001", text(profile, R.id.member_mob));
        profile.findViewById(R.id.user_img).performClick();
        Intent upload = nextStarted();
        // The upload screen is named by class name, and its extra carries the upload page address
        // for member 1001.
        assertEquals("com.sa.saenteprises.Utils.UploadImageWebView", upload.getComponent().getClassName());
        assertEquals("https://portal.example/ProflePic.aspx?Regno=1001", upload.getStringExtra("imguploa"));
        // The profile finishes as soon as the upload opens; pressing back on it opens the main
        // screen.
        assertTrue(profile.isFinishing());
        profile.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void changedLoginPasswordThenLogsIn() throws Exception {
        loggedIn(1001);
        Activity screen = fromDrawer(R.id.nav_changepas);
        type(screen, R.id.old_pass, "pass1001");
        type(screen, R.id.new_pass, "fresh2024");
        type(screen, R.id.conf_pass, "fresh2024");
        screen.findViewById(R.id.btn_changePass).performClick();
        idleUntil(() -> screen.findViewById(R.id.success_layout).getVisibility() == View.VISIBLE);

        // The fake server keeps the changed password, so a later login with it within the same
        // test succeeds.
        Activity login = launch(LoginActivity.class);
        type(login, R.id.member_id, "SA100001");
        type(login, R.id.member_pass, "fresh2024");
        // Clearing earlier started intents lets peekNextStartedActivity see only what the login
        // click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        login.findViewById(R.id.member_login).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void changePasswordChecksFieldsAndTheOldPasswordOfEachKind() throws Exception {
        loggedIn(1001);
        Activity screen = fromDrawer(R.id.nav_changepas);
        // An empty form is refused locally with a toast.
        screen.findViewById(R.id.btn_changePass).performClick();
        assertEquals("fill all field", toast());
        type(screen, R.id.old_pass, "pass1001");
        type(screen, R.id.new_pass, "fresh2024");
        type(screen, R.id.conf_pass, "fresh2025");
        screen.findViewById(R.id.btn_changePass).performClick();
        // A mismatched confirmation is reported as an error on the confirm field, not as a toast.
        assertEquals("Password not match", error(screen, R.id.conf_pass));
        for (int kind : new int[] {R.id.login_password, R.id.security_password}) {
            screen.findViewById(kind).performClick();
            // The old password is wrong for both kinds. After the server refuses it, the old field
            // is emptied, so waiting for an empty field waits for the reply.
            type(screen, R.id.old_pass, "txn1001x");
            type(screen, R.id.conf_pass, "fresh2024");
            screen.findViewById(R.id.btn_changePass).performClick();
            idleUntil(() -> text(screen, R.id.old_pass).isEmpty());
            assertEquals("Invalid Old Password", error(screen, R.id.old_pass));
            assertEquals(View.GONE, screen.findViewById(R.id.success_layout).getVisibility());
        }
    }

    @Test
    public void pinListShowsAvailableAndUsedPins() throws Exception {
        loggedIn(1001);
        Activity screen = fromDrawer(R.id.nav_pinlist);
        screen.findViewById(R.id.available_pins).performClick();
        // The fake server gives member 1001 three available pins and two used ones.
        idleUntil(() -> rows(screen, R.id.rv_pinlist) == 3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_list).getVisibility());
        settle();
        assertEquals("4821-7730-1956", text(row(screen, R.id.rv_pinlist), R.id.pin_no));
        screen.findViewById(R.id.used_pins).performClick();
        idleUntil(() -> rows(screen, R.id.rv_pinlist) == 2);
        settle();
        assertEquals("SA100002", text(row(screen, R.id.rv_pinlist), R.id.pin_registed));
    }

    @Test
    public void pinListOfAMemberWithoutPinsSaysSo() throws Exception {
        loggedIn(1002);
        Activity screen = fromDrawer(R.id.nav_pinlist);
        screen.findViewById(R.id.used_pins).performClick();
        // Member 1002 has no used pins: a toast, and the list layout stays hidden.
        idleUntil(() -> "No Pin Found".equals(toast()));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_list).getVisibility());
    }

    /** RequestEpin as voice navigation opens it (a plain intent), once its kits have loaded. */
    private static Activity requestEpin() {
        Activity screen = launch(RequestEpin.class);
        // The first kit's price appears once the kit list has loaded, so callers can rely on the
        // spinner being filled.
        idleUntil(() -> text(screen, R.id.kit_price).equals("2000.00"));
        return screen;
    }

    @Test
    public void epinRequestWithChequeIsSent() throws Exception {
        loggedIn(1001);
        Activity screen = requestEpin();
        ((Spinner) screen.findViewById(R.id.kit_Code)).setSelection(1);
        idleUntil(() -> text(screen, R.id.kit_price).equals("5000.00"));
        screen.findViewById(R.id.pay_cheque).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bankDetail_layout).getVisibility());
        // Paying by cheque shows the bank fields and loads three bank entries; paying by cash
        // hides them again.
        idleUntil(() -> ((Spinner) screen.findViewById(R.id.bank_list)).getCount() == 3);
        screen.findViewById(R.id.pay_cash).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.bankDetail_layout).getVisibility());
        screen.findViewById(R.id.pay_cheque).performClick();
        ((Spinner) screen.findViewById(R.id.bank_list)).setSelection(1);
        screen.findViewById(R.id.payment_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month index 2 is shown as 3, and the field puts
        // the day first.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("5/3/2024", text(screen, R.id.payment_date));
        type(screen, R.id.no_epin, "2");
        type(screen, R.id.comment, "paid at the branch");
        screen.findViewById(R.id.btn_transfer).performClick();
        // A successful request hides epin_layout; the loading dialog must be closed by then too.
        idleUntil(() -> screen.findViewById(R.id.epin_layout).getVisibility() == View.GONE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void epinRequestNeedsACountAndADate() throws Exception {
        loggedIn(1001);
        Activity screen = requestEpin();
        screen.findViewById(R.id.btn_transfer).performClick();
        // The pin count is checked first as a field error, the date next as a toast; neither case
        // sends a request or shows a dialog.
        assertEquals("No of pin required", error(screen, R.id.no_epin));
        type(screen, R.id.no_epin, "2");
        screen.findViewById(R.id.btn_transfer).performClick();
        assertEquals("Select payment Date", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.epin_layout).getVisibility());
    }

    @Test
    public void serviceRequestIsSentAndListedAfterwards() throws Exception {
        loggedIn(1001);
        Activity screen = fromDrawer(R.id.nav_req_service);
        Spinner services = screen.findViewById(R.id.service_list);
        // Five entries with a placeholder at index 0. The list button stays hidden while the
        // member has no requests.
        idleUntil(() -> services.getCount() == 5);
        assertEquals("Select Services", services.getItemAtPosition(0));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_show).getVisibility());
        services.setSelection(2);
        settle();
        type(screen, R.id.user_nob, "9876500001");
        type(screen, R.id.address, "12 MG Road, Bengaluru");
        screen.findViewById(R.id.submit_query).performClick();
        // A successful submit finishes this screen and opens SuccessPage marked with the "request"
        // extra.
        idleUntil(screen::isFinishing);
        Activity done = follow();
        assertEquals(SuccessPage.class, done.getClass());
        assertEquals("request", done.getIntent().getStringExtra("success"));

        Activity again = fromDrawer(R.id.nav_req_service);
        // On the second visit the list button appears, since the fake server now holds the request
        // made above.
        idleUntil(() -> again.findViewById(R.id.btn_show).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.btn_show).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.req_service_list).getVisibility());
        assertEquals(1, rows(again, R.id.rv_list));
        settle();
        assertEquals("Mobile Recharge", text(row(again, R.id.rv_list), R.id.request_for));
        assertEquals("Pending", text(row(again, R.id.rv_list), R.id.status));
    }

    @Test
    public void serviceRequestChecksItsFields() throws Exception {
        loggedIn(1001);
        Activity screen = fromDrawer(R.id.nav_req_service);
        Spinner services = screen.findViewById(R.id.service_list);
        idleUntil(() -> services.getCount() == 5);
        screen.findViewById(R.id.submit_query).performClick();
        // Checks run in this order: service, name, mobile length, address. Each click stops at the
        // first failure.
        assertEquals("select a service", toast());
        services.setSelection(1);
        settle();
        // The name is emptied explicitly, so the name check is reached whatever the screen put in
        // the field.
        type(screen, R.id.contact_name, "");
        screen.findViewById(R.id.submit_query).performClick();
        assertEquals("Username not empty", error(screen, R.id.contact_name));
        type(screen, R.id.contact_name, "Asha Verma");
        type(screen, R.id.user_nob, "98765");
        screen.findViewById(R.id.submit_query).performClick();
        assertEquals("Invalid mob no", error(screen, R.id.user_nob));
        type(screen, R.id.user_nob, "9876500001");
        screen.findViewById(R.id.submit_query).performClick();
        assertEquals("Address can't be empty", error(screen, R.id.address));
        // None of the failed checks may submit or leave the screen.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void payReportShowsPayoutsAndAccountEntries() throws Exception {
        loggedIn(1001);
        Activity screen = fromDrawer(R.id.nav_bonus);
        TabLayout tabs = screen.findViewById(R.id.report_tab);
        assertEquals("Payout Incentive", tabs.getTabAt(0).getText().toString());
        assertEquals("E-Account", tabs.getTabAt(1).getText().toString());
        // Both tabs load together: two payouts and three account entries.
        idleUntil(() -> rows(screen, R.id.incentive_list) == 2 && rows(screen, R.id.acc_statment) == 3);
        settle();
        assertEquals("855.00", text(row(screen, R.id.incentive_list), R.id.net_income));
        assertEquals("Payout 1 credited", text(row(screen, R.id.acc_statment), R.id.acc_remark));
        for (Dialog loading : ShadowDialog.getShownDialogs()) { // one for each tab
            assertFalse(loading.isShowing());
        }
    }

    @Test
    public void payReportOfAMemberWithoutPayoutsSaysSo() throws Exception {
        loggedIn(1002);
        fromDrawer(R.id.nav_bonus);
        // Member 1002 gets one toast per tab, and at least one of them must be this message.
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("No Data Found"));
    }
}
