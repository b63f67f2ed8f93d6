/*
 * Shows the logo with a zoom-in animation and then, after a fixed delay, opens either MainActivity
 * or LoginActivity depending on SessionPrefs.isFirstLaunch(). onCreate posts the delayed routing
 * to the shared handler, and onDestroy removes it from that same handler.
 */
package com.sa.saenteprises.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

public class Splash extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);



        // Kept in a field; the delayed check below calls the static isFirstLaunch rather than this
        // instance.
        session = new SessionPrefs(this);


        // The animation lasts 1500 ms and repeat(0) plays it only once, so it ends well before the
        // 4000 ms routing delay.
        YoYo.with(Techniques.ZoomIn)
                .duration(1500)
                .repeat(0)
                .playOn(findViewById(R.id.img_logo));



        // After 4 seconds, MainActivity opens when isFirstLaunch() is true and LoginActivity opens
        // otherwise. finish() keeps the splash out of the back stack. Leaving earlier cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                if (SessionPrefs.isFirstLaunch()) {
                    startActivity(new Intent(Splash.this, MainActivity.class));

                } else {
                    startActivity(new Intent(Splash.this, LoginActivity.class));

                }

                finish();
            }
        }, 4000);

    }



    private SessionPrefs session;
    /**
     * Created when the activity is constructed, on the main thread, so the posted routing also
     * runs on the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, which cancels the routing if
        // the screen is destroyed before the delay ends.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
