/*
 * Loads the logged-in member's downline with one Retrofit call and shows it through
 * DownlineAdapter. The adapter also gets a synthetic root entry built from the session's login id
 * and name. When the response has no body, the adapter gets the empty list created in onCreate and
 * a null root. The dialog is shown before the call and closed on every response and failure path.
 */
package com.sa.saenteprises.Activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Adapter.DownlineAdapter;
import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.Downline;
import com.sa.saenteprises.model.Downline.DownlineResponse;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownlineActivity extends AppCompatActivity {

    @BindView(R.id.dowline_list)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    LoadingDialog progressHelper;
    DownlineAdapter downlineAdapter;
    /**
     * Starts as an empty list, so the adapter always receives a non-null list even when the body
     * is null.
     */
    ArrayList<Downline> downlineList;
    SessionPrefs session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_acc_statement layout, which must contain dowline_list and toolbar or
        // ButterKnife.bind throws.
        setContentView(R.layout.activity_acc_statement);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        progressHelper = new LoadingDialog();
        session = new SessionPrefs(this);
        downlineList = new ArrayList<>();
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The int login id from the session is the only request argument.
        int reg_no = SessionPrefs.getLoginUserId();

        progressHelper.showProgress(this);
        RetrofitClient.getRetrofit().create(ApiInterface.class).getUserDownline(reg_no)
                .enqueue(new Callback<DownlineResponse>() {
                    @Override
                    public final void onResponse(Call<DownlineResponse> call, Response<DownlineResponse> response) {
                        Log.d("DownlineResponse1", response.toString());
                        // Dismissed before any parsing, so a response of any kind closes the
                        // dialog.
                        progressHelper.progressDialog.dismiss();
                        try {
                            Downline root = null;
                            if (response.body() != null) {
                                Log.d("DownlineResponse2", response.toString());
                                downlineList = response.body().downlineList;
                                // The root is a Downline that carries the session's login id and
                                // name as strings in extraValueOne and extraValueTwo;
                                // String.valueOf turns a null value into the text "null".
                                root = new Downline();
                                root.extraValueOne = String.valueOf(SessionPrefs.getLoginId());
                                root.extraValueTwo = String.valueOf(SessionPrefs.getLoginName());
                                Log.d("Rootid-", root.extraValueTwo);
                            }
                            // root is still null here when the body was null.
                            downlineAdapter = new DownlineAdapter(downlineList, DownlineActivity.this, root);
                            recyclerView.setAdapter(downlineAdapter);
                        } catch (Exception ex) {
                            progressHelper.progressDialog.dismiss();
                            ex.printStackTrace();
                            Log.d("DownlineResponse3", ex.getMessage());
                        }
                    }

                    @Override
                    public final void onFailure(Call<DownlineResponse> call, Throwable t) {
                        Log.d("DownlineResponse", t.toString());
                        // On failure no adapter is set, so the list stays blank and nothing is
                        // shown to the user.
                        progressHelper.progressDialog.dismiss();
                    }
                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up arrow, closes the screen as if Back were
        // pressed.
        onBackPressed();
        return super.onOptionsItemSelected(item);

    }


}
