/*
 * Checks that words from the speech recogniser choose a screen. say() launches the voice screen,
 * taps the mic, finds the recogniser started for a result and hands it one phrase. Each known
 * phrase must start its screen and finish the voice screen. Logout asks first in a dialog, and
 * unknown words toast and open nothing.
 */
package com.sa.saenteprises.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import com.sa.saenteprises.AppTest;
import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecognisActivityTest extends AppTest {

    /** Taps the mic and hands back what the speech recogniser heard. */
    private static VoiceRecognisActivity say(String heard) {
        VoiceRecognisActivity voice = launch(VoiceRecognisActivity.class);
        voice.findViewById(R.id.voice_off).performClick();
        // The tap shows the on image as listening starts.
        assertEquals(View.VISIBLE, voice.findViewById(R.id.voice_on).getVisibility());
        ShadowActivity.IntentForResult recogniser = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recogniser.intent.getAction());
        // The result carries a single phrase in EXTRA_RESULTS, the list of matches the screen
        // reads.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(heard)));
        shadowOf(voice).receiveResult(recogniser.intent, Activity.RESULT_OK, result);
        return voice;
    }

    @Test
    public void whatIsHeardOpensItsScreen() {
        // Phrases and screens pair by index and must stay aligned; my child count leads to
        // MainActivity.
        String[] heard = {"my account", "binary tree", "direct sale tree", "contact us", "my child count", "downline",
            "request epin", "pin list", "pay report"};
        Class<?>[] screens = {MemberProfile.class, BinaryTreeActivity.class, DirectSaleTree.class, ContactUs.class,
            MainActivity.class, DownlineActivity.class, RequestEpin.class, PinListActivity.class, PayReportActivity.class};
        for (int i = 0; i < heard.length; i++) {
            VoiceRecognisActivity voice = say(heard[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
            assertTrue(voice.isFinishing());
        }
    }

    @Test
    public void logoutAsksFirstAndAnythingElseIsNoMatch() {
        say("logout");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you would like to logout?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        VoiceRecognisActivity voice = say("good morning");
        assertEquals("No match Found", toast());
        // the last thing started is still the recogniser: no screen opens
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, nextStarted().getAction());
        assertFalse(voice.isFinishing());
    }
}
