/*
 * Robolectric tests for the ContactUs screen, built on the AppTest helpers launch, idleUntil,
 * follow, nextStarted and toast. They cover a full query submission leading to SuccessPage, the
 * field checks that stop at the first invalid field, and the intents started by the call, mail and
 * office buttons.
 */
package com.sa.saenteprises.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sa.saenteprises.AppTest;
import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest extends AppTest {

    /**
     * Sets the text and returns the field, so a test can later read the error shown on it.
     */
    private static EditText field(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.setText(text);
        return field;
    }

    @Test
    public void queryIsSentAndTheContactSuccessPageShows() throws Exception {
        ContactUs contact = launch(ContactUs.class);
        field(contact, R.id.contact_name, "Asha Verma");
        field(contact, R.id.contact_mail, "asha.verma@mail.example");
        field(contact, R.id.user_nob, "9876500001");
        field(contact, R.id.query_text, "Where is my order?");
        contact.findViewById(R.id.submit_query).performClick();
        // Waits until ContactUs finishes itself, which it does only after the query is sent.
        idleUntil(contact::isFinishing);
        Activity success = follow();
        assertEquals(SuccessPage.class, success.getClass());
        // SuccessPage is expected to get "contact" under the "success" extra, and with it to show
        // text_success and hide send_succes.
        assertEquals("contact", success.getIntent().getStringExtra("success"));
        assertEquals(View.VISIBLE, success.findViewById(R.id.text_success).getVisibility());
        assertEquals(View.GONE, success.findViewById(R.id.send_succes).getVisibility());
    }

    @Test
    public void checksStopAtTheFirstBadFieldWithItsMessage() {
        ContactUs contact = launch(ContactUs.class);
        View submit = contact.findViewById(R.id.submit_query);
        submit.performClick();
        // An empty form fails on the name first, so only the name carries an error after the first
        // click.
        assertEquals("Username not empty", ((EditText) contact.findViewById(R.id.contact_name)).getError().toString());
        field(contact, R.id.contact_name, "Asha Verma");
        // An address without a dot in the domain part is expected to fail the mail check.
        EditText mail = field(contact, R.id.contact_mail, "asha.verma@mail");
        submit.performClick();
        assertEquals("Invalid mail Id", mail.getError().toString());
        mail.setText("asha.verma@mail.example");
        // Five digits is expected to fail the mobile check; the ten-digit number below passes.
        EditText mobile = field(contact, R.id.user_nob, "98765");
        submit.performClick();
        assertEquals("Invalid mob no", mobile.getError().toString());
        mobile.setText("9876500001");
        submit.performClick();
        assertEquals("Message can't be empty", ((EditText) contact.findViewById(R.id.query_text)).getError().toString());
        // A form that never passed every check must not finish the screen.
        assertFalse(contact.isFinishing());
    }

    @Test
    public void callMailAndOfficeStartTheirIntents() {
        ContactUs contact = launch(ContactUs.class);
        // without the call permission the tap only asks for it
        contact.findViewById(R.id.call_us).performClick();
        // The first tap only asks for the permission, so the intent it starts is not a call.
        assertNotEquals(Intent.ACTION_CALL, nextStarted().getAction());
        // After the permission is granted, the same tap starts ACTION_CALL with the tel: number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.call_us).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100123", call.getDataString());

        contact.findViewById(R.id.mail_us).performClick();
        // The started intent carries the mail intent under EXTRA_INTENT, so the test unwraps it
        // before checking the address and subject.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Customer Query", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        contact.findViewById(R.id.offic_add).performClick();
        Intent map = nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Only the geo: prefix with the coordinates is checked; the text after "q=" is left open.
        assertTrue(map.getDataString().startsWith("geo:12.345678,76.543210?q="));
    }
}
