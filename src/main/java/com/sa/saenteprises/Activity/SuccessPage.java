/*
 * Shows a confirmation message chosen by the "success" intent extra and sends the user onward when
 * the icon is tapped. A value containing "contact" shows the contact text and leads to
 * MainActivity. A value containing "request" shows the request message and also leads to
 * MainActivity. Any other value shows a password-sent message with the "mob" extra and leads to
 * LoginActivity.
 */
package com.sa.saenteprises.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenterprises.R;

public class SuccessPage extends AppCompatActivity {

    @BindView(R.id.goto_main)
    ImageView gotomain;
    @BindView(R.id.send_succes)
    TextView reset;
    @BindView(R.id.text_success)
    TextView contact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_page);
        ButterKnife.bind(this);


        // Both texts start hidden, so if reading the extra fails below, neither message is shown.
        reset.setVisibility(View.GONE);
        contact.setVisibility(View.GONE);


       // Declared final so the click listener below routes on the same value that chose the
       // message.
       final String success = getIntent().getExtras().getString("success");

    try {

        // "contact" is tested first, so a value containing both words takes the contact branch.
        if (success.contains("contact")) {
            reset.setVisibility(View.GONE);
            contact.setVisibility(View.VISIBLE);
        } else if (success.contains("request")) {
            String mob_no = getIntent().getExtras().getString("mob");

            reset.setText("Your Request has submitted successfully ");

            reset.setVisibility(View.VISIBLE);
            contact.setVisibility(View.GONE);

        }else {

            String mob_no = getIntent().getExtras().getString("mob");

            // The number comes straight from the "mob" extra and is added to the message text.
            reset.setText("Your Password has been sent to your Mob. No. " + mob_no);

            reset.setVisibility(View.VISIBLE);
            contact.setVisibility(View.GONE);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }


        gotomain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // With no success value, no activity is started and the screen just closes.
                if (success!=null){

                    if (success.contains("contact")||success.contains("request")){

                        startActivity(new Intent(SuccessPage.this, MainActivity.class));


                    }else{

                        startActivity(new Intent(SuccessPage.this, LoginActivity.class));
                    }
                }


                // Runs in every case, so this page never stays in the back stack after the icon is
                // tapped.
                SuccessPage.this.finish();

            }
        });
    }
}
