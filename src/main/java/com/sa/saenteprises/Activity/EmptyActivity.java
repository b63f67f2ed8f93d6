/*
 * Shows a retry screen for when no connection is available. ButterKnife fills the retry view, and
 * each tap on it briefly shows the loading dialog and checks the network through DbUtils, then
 * opens MainActivity if a connection exists or shows a toast if not.
 */
package com.sa.saenteprises.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Utils.DbUtils;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenterprises.R;

public class EmptyActivity extends AppCompatActivity {
    @BindView(R.id.retry)
    TextView retry;
    LoadingDialog loader;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        // bind fills the @BindView field from the layout, so it must run after setContentView.
        ButterKnife.bind(EmptyActivity.this);
        loader = new LoadingDialog();
        retry.setOnClickListener(v -> {
            loader.showProgress(EmptyActivity.this);
            // The check runs synchronously on the UI thread, so on both branches the dialog is
            // dismissed right after it is shown; this screen is not finished when MainActivity
            // starts.
            if (DbUtils.isNetworkAvailable(this)) {
                loader.progressDialog.dismiss();
                Intent intent = new Intent(EmptyActivity.this, MainActivity.class);
                startActivity(intent);
            } else {
                loader.progressDialog.dismiss();
                Toast.makeText(EmptyActivity.this, "No Internet Found", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
