/*
 * Shows a static about screen whose only control is a back arrow, bound by ButterKnife, that
 * leaves the screen when tapped.
 */
package com.sa.saenteprises.Activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenterprises.R;

public class About extends AppCompatActivity {

    @BindView(R.id.back_about)
    ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);


        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the theme's
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // The view is bound only after ButterKnife.bind above, so the listener must be attached
        // after that call.
        imageView.setOnClickListener(view -> {
            onBackPressed();
            finish();
        });
    }

}
