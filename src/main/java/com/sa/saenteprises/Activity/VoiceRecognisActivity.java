/*
 * Turns a spoken command into navigation. Tapping the voice_off animation swaps it for voice_on
 * and launches the platform speech recognizer with request code 1234. onActivityResult receives
 * the candidates, shows the first one in a toast, then walks an ordered keyword chain to choose a
 * screen to open, finishing this one. A logout keyword instead asks for confirmation and, on Yes,
 * clears the "sae_Pref" preferences and opens the login screen. Tapping voice_on only puts the
 * animations back in their idle state.
 */
package com.sa.saenteprises.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import java.util.ArrayList;

public class VoiceRecognisActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.voice_on)
    LottieAnimationView btn_on;
    @BindView(R.id.voice_off)
    LottieAnimationView btn_off;
    @BindView(R.id.text_query)
    TextView textView;
    @BindView(R.id.back)
    ImageView imageView;

    SessionPrefs session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_recognis);
        // Must run after setContentView, because it looks up the @BindView ids in the layout just
        // set; the fields stay null until it does.
        ButterKnife.bind(this);

        session = new SessionPrefs(this);

        btn_on.setOnClickListener(this);
        btn_off.setOnClickListener(this);
        imageView.setOnClickListener(this);

        // Idle state shows only the off animation; onClick always makes one of the two VISIBLE and
        // the other GONE.
        btn_off.setVisibility(View.VISIBLE);
        btn_on.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // 1234 must match the request code used in onClick; a cancelled or failed recognition
        // returns another result code and is ignored, leaving the screen as it is.
        if (reqCode == 1234 && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first candidate is shown, as feedback; the routing below looks at all
            // candidates.
            Toast.makeText(this, matches.get(0), Toast.LENGTH_SHORT).show();

            // Matching runs on the whole list's toString, e.g. "[show profile, show profiles]", so
            // a keyword in any candidate counts. Tests are case-sensitive substring checks and the
            // first matching branch wins, so the direct-sale branch comes before the "tree" one.
            if (matches.toString().contains("account") || matches.toString().contains("profile")) {
                startActivity(new Intent(this, MemberProfile.class));
                // Calling finish after startActivity takes this screen off the back stack, so
                // pressing back in the opened screen does not return here; each branch below that
                // opens a screen directly does the same.
                finish();
            } else if (matches.toString().contains("income") || matches.toString().contains("bv") || matches.toString().contains("child")) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else if (matches.toString().contains("direct") || matches.toString().contains("sale tree")) {
                startActivity(new Intent(this, DirectSaleTree.class));
                finish();
            } else if (matches.toString().contains("binary") || matches.toString().contains("tree")) {
                startActivity(new Intent(this, BinaryTreeActivity.class));
                finish();
            } else if (matches.toString().contains("company") || matches.toString().contains("about")) {
                startActivity(new Intent(this, About.class));
                finish();
            } else if (matches.toString().contains("Contact") || matches.toString().contains("contact") || matches.toString().contains("support") || matches.toString().contains("help")) {
                startActivity(new Intent(this, ContactUs.class));
                finish();
            } else if (matches.toString().contains("downline")) {
                startActivity(new Intent(this, DownlineActivity.class));
                finish();
            } else if (matches.toString().contains("request") || matches.toString().contains("epin")) {
                startActivity(new Intent(this, RequestEpin.class));
                finish();
            } else if (matches.toString().contains("logout") || matches.toString().contains("close")) {
                // Because "account" is tested first, saying "close account" opens the profile
                // screen, not this dialog; "close" on its own lands here, and the activity stays
                // open until the user answers.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure you would like to logout?");
                // With cancelable off, back and outside taps do not dismiss the dialog; only Yes
                // or No close it.
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears every key in the "sae_Pref" file; apply updates memory at once
                        // and writes to disk in the background.
                        getSharedPreferences("sae_Pref", MODE_PRIVATE).edit().clear().apply();
                        finish();
                        // finish only marks this activity to close, so startActivity still works
                        // from it, and the login screen opens without voice search beneath it.
                        Intent intent = new Intent(VoiceRecognisActivity.this, LoginActivity.class);
                        startActivity(intent);
                        dialog.cancel();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // No just closes the dialog; the voice screen stays open and can be used
                        // again.
                        dialog.cancel();
                    }
                });
                AlertDialog logoutDialog = builder.create();
                logoutDialog.show();
            } else if (matches.toString().contains("password") || matches.toString().contains("change") || matches.toString().contains("set new")) {
                startActivity(new Intent(this, ChangePasswordActivity.class));
                finish();
            } else if (matches.toString().contains("report") || matches.toString().contains("payout") || matches.toString().contains("E account") || matches.toString().contains("pay")) {
                startActivity(new Intent(this, PayReportActivity.class));
                finish();
            } else if (matches.toString().contains("available") || matches.toString().contains("used") || matches.toString().contains("pin") || matches.toString().contains("pinlist")) {
                startActivity(new Intent(this, PinListActivity.class));
                finish();
            } else if (matches.toString().contains("network") || matches.toString().contains("total")) {
                startActivity(new Intent(this, NetworkOverview.class));
                finish();
            } else{
                // Nothing matched, so the screen stays, with voice_on still showing from the tap
                // that started recognition; tapping it restores the idle state.
                Toast.makeText(this, "No match Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.voice_on:
                btn_off.setVisibility(View.VISIBLE);
                btn_on.setVisibility(View.GONE);
                break;
            case R.id.voice_off:
                btn_on.setVisibility(View.VISIBLE);
                btn_off.setVisibility(View.GONE);
                // The free-form language model is meant for open phrases; EXTRA_PROMPT is the text
                // the recognizer shows while it listens.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech recognition demo");
                // The result comes back to onActivityResult under this same code.
                startActivityForResult(intent, 1234);
                break;
        }
    }
}
