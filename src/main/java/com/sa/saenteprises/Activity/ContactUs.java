/*
 * Contact screen with four actions. Office opens a map at fixed coordinates, call-us dials a fixed
 * number once CALL_PHONE is granted, and mail-us opens an email chooser. Submit runs validateForm
 * and, if it passes, submitQuery, which posts the four form fields through Retrofit. A reply with
 * a body opens SuccessPage marked "contact" and finishes this screen. The two static helpers take
 * the activity as a parameter and read its bound fields directly.
 */
package com.sa.saenteprises.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.CustomerRegistrationResponse;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUs extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.submit_query)
    Button submit_query;
    @BindView(R.id.mail_us)
    TextView mail_us;
    @BindView(R.id.call_us)
    TextView call_us;
    @BindView(R.id.contact_name)
    EditText username;
    @BindView(R.id.contact_mail)
    EditText mail;
    @BindView(R.id.user_nob)
    EditText mob;
    @BindView(R.id.query_text)
    EditText query;
    @BindView(R.id.offic_add)
    LinearLayout officeadd;
    SessionPrefs session;
    ArrayList<String> pendingMessages = new ArrayList<>();
    int counter = 0;

    /**
     * True for a field with no text; spaces count as text.
     */
    private static boolean isEmpty(EditText etText) {
        return TextUtils.isEmpty(etText.getText().toString());
    }

    /**
     * Checks name, email, mobile and message in that order. It stops at the first failure, so only
     * one field shows an error per tap.
     */
    static boolean validateForm(ContactUs contactUs) {
        if (isEmpty(contactUs.username)) {
            contactUs.username.setError("Username not empty");
            return false;
        }
        // The whole email text must match Android's address pattern; an empty field fails here.
        if (!Patterns.EMAIL_ADDRESS.matcher(contactUs.mail.getText().toString()).matches()) {
            contactUs.mail.setError("Invalid mail Id");
            return false;
        }
        // Only the length is compared, so any text of 10 or more characters passes. For example,
        // "98765" (5 characters) gets the error.
        if (contactUs.mob.getText().toString().length() < 10) {
            contactUs.mob.setError("Invalid mob no");
            return false;
        }
        if (isEmpty(contactUs.query)) {
            contactUs.query.setError("Message can't be empty");
            return false;
        }
        return true;
    }

    /**
     * Builds the request from the current field text, so it must run after validateForm has
     * passed.
     */
    static void submitQuery(ContactUs contactUs) {

        ApiInterface apiInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);
        Call<CustomerRegistrationResponse.ContactUsResponse> call = apiInterface.sendQuery(contactUs.username.getText().toString(), contactUs.mail.getText().toString(),
                contactUs.mob.getText().toString(), contactUs.query.getText().toString());
        call.enqueue(new Callback<CustomerRegistrationResponse.ContactUsResponse>() {
            @Override
            public void onResponse(Call<CustomerRegistrationResponse.ContactUsResponse> call, Response<CustomerRegistrationResponse.ContactUsResponse> response) {
                try {
                    // Only a non-null body leads to SuccessPage. A null body shows nothing, and
                    // the form stays on screen.
                    if (response.body() != null) {
                        Log.d("responseContact", response.body().contactUsResult);
                        Intent intent = new Intent(contactUs, SuccessPage.class);
                        // SuccessPage receives "contact" under the key "success" and finishes this
                        // activity so back skips the form.
                        intent.putExtra("success", "contact");
                        contactUs.startActivity(intent);
                        contactUs.finish();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<CustomerRegistrationResponse.ContactUsResponse> call, Throwable t) {
                // Network or conversion failures only toast; the entered text is kept for a retry.
                Toast.makeText(contactUs, "Server Error or Internet Issue", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        session = new SessionPrefs(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        officeadd.setOnClickListener(v -> {
            String geoLocation = "12.345678,76.543210";
            String label = "Sample Office.";
            // The geo URI combines the coordinates, the label query encoded by Uri.encode and zoom
            // 16, giving geo:<coords>?q=<encoded coords(label)>&z=16.
            String uriBegin = "geo:" + geoLocation;
            String query = geoLocation + "(" + label + ")";
            String encodedQuery = Uri.encode(query);
            String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
            Uri uri = Uri.parse(uriString);
            Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW, uri);
            ContactUs.this.startActivity(mapIntent);
        });
        submit_query.setOnClickListener(v -> {
            // A request is sent only when every validation step passes.
            if (ContactUs.validateForm(ContactUs.this)) {
                ContactUs.submitQuery(ContactUs.this);
            }
        });

        call_us.setOnClickListener(v -> {
            // ACTION_CALL dials directly and needs the CALL_PHONE runtime permission, checked
            // next.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:5550100123"));
            if (ActivityCompat.checkSelfPermission(ContactUs.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Requests the permission with request code 10 and returns without dialing. The
                // call happens only on a later tap once permission is granted.
                ActivityCompat.requestPermissions(ContactUs.this, new String[]{Manifest.permission.CALL_PHONE}, 10);
                return;
            }
            try {
                startActivity(callIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getApplicationContext(), "yourActivity is not founded", Toast.LENGTH_SHORT).show();
            }
        });

        mail_us.setOnClickListener(v -> {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // Wrapped in a chooser so the user picks the mail app, with the recipient and subject
            // prefilled.
            emailIntent.setType("text/html");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Customer Query");
            startActivity(Intent.createChooser(emailIntent, "Send Email"));
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, goes back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
