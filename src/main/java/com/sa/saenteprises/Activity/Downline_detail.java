/*
 * Pages through one member's downline fifteen entries at a time, for the ChildId passed in the
 * launching intent. onCreate loads page 1. The next and previous buttons move currentPage, show
 * the dialog and reload after a 2-second delay. loadDownline replaces the adapter with each
 * returned page. It hides Next when a page comes back shorter than requested and hides Previous on
 * page 1.
 */
package com.sa.saenteprises.Activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Adapter.DownlineListAdapter;
import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.model.DownlineMember;
import com.sa.saenteprises.model.DownlineMember.DownlineDetailsResponse;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Downline_detail extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.rv_downline)
    RecyclerView recyclerView;
    @BindView(R.id.previous_page)
    TextView PreviousPage;
    @BindView(R.id.next_page)
    TextView NextPage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    LoadingDialog progressHelper;
    DownlineListAdapter adapter;
    ArrayList<DownlineMember> downlineItems;
    LinearLayoutManager layoutManager;
    String childId;
    /**
     * pageSize is fixed at 15 for every request; itemCount holds the size of the last page
     * received.
     */
    int currentPage, itemCount, pageSize = 15;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // This starting value of 15 is overwritten by the first successful response.
        itemCount = 15;
        currentPage = 1;

        Bundle extras = getIntent().getExtras();
        // The activity must be started with a ChildId extra; with no extras at all, getExtras()
        // returns null and this line throws.
        childId = extras.getString("ChildId");

        downlineItems = new ArrayList<>();
        PreviousPage.setOnClickListener(this);
        progressHelper = new LoadingDialog();
        NextPage.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The first page loads at once, without the 2-second delay the buttons use.
        progressHelper.showProgress(this);
        loadDownline(childId, currentPage, pageSize);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_page:
                // No upper bound is checked here; Next is hidden once a short page arrives, which
                // stops further clicks.
                currentPage = currentPage + 1;
                progressHelper.showProgress(this);
                // The dialog is shown for 2000 ms, closed, and only then is the request sent, so
                // the page number used is whatever currentPage holds when the delay ends.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public final void run() {
                        progressHelper.progressDialog.dismiss();

                        loadDownline(childId, currentPage, pageSize);
                    }
                }, 2000);
                break;
            case R.id.previous_page:
                // Previous is ignored on page 1, so currentPage never drops below 1.
                if (currentPage > 1) {
                    currentPage = currentPage - 1;
                    progressHelper.showProgress(this);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public final void run() {
                            progressHelper.progressDialog.dismiss();
                            loadDownline(childId, currentPage, pageSize);
                        }
                    }, 2000);
                }
                break;
        }
    }

    /**
     * Requests one page and replaces what is shown instead of appending to it, and it adjusts the
     * Next and Previous buttons from the page size and number.
     */
    private void loadDownline(final String childId, final int page, final int size) {
        ApiInterface apiService = RetrofitClient.getRetrofit().create(ApiInterface.class);
        Call<DownlineDetailsResponse> call = apiService.getDownlineDetails(childId, page, size);
        call.enqueue(new Callback<DownlineDetailsResponse>() {
            @Override
            public final void onResponse(Call<DownlineDetailsResponse> call, Response<DownlineDetailsResponse> response) {
                try {
                    Log.d("list-------", String.valueOf(response.toString()));
                    if (response.body() != null) {
                        downlineItems = response.body().downlineDetails;
                        itemCount = downlineItems.size();
                        // A page shorter than requested is the last one
                        if (itemCount < size) {
                            NextPage.setEnabled(false);
                            NextPage.setVisibility(View.GONE);
                            Toast.makeText(Downline_detail.this, "No More Data to Load", Toast.LENGTH_SHORT).show();
                            progressHelper.progressDialog.dismiss();
                        } else {
                            NextPage.setEnabled(true);
                            NextPage.setVisibility(View.VISIBLE);
                        }
                        // Previous is shown on every page after the first, whatever the response
                        // size.
                        if (page == 1) {
                            PreviousPage.setVisibility(View.GONE);
                        } else {
                            PreviousPage.setVisibility(View.VISIBLE);
                        }
                        Log.d("list-------", String.valueOf(downlineItems.size()));
                        // An empty page leaves the previous adapter in place, so the rows from the
                        // last non-empty page stay on screen while currentPage has already moved
                        // on.
                        if (downlineItems.size() != 0) {
                            try {
                                adapter = new DownlineListAdapter(Downline_detail.this, downlineItems);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                progressHelper.progressDialog.dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            Toast.makeText(Downline_detail.this, "No data to load", Toast.LENGTH_SHORT).show();
                            progressHelper.progressDialog.dismiss();
                        }

                    } else {
                        // A null body keeps the current list and buttons unchanged.
                        Toast.makeText(Downline_detail.this, "No Detail Found", Toast.LENGTH_SHORT).show();
                        progressHelper.progressDialog.dismiss();
                    }
                } catch (Exception ex) {
                    progressHelper.progressDialog.dismiss();
                    ex.printStackTrace();
                }

            }

            @Override
            public final void onFailure(Call<DownlineDetailsResponse> call, Throwable t) {
                // currentPage keeps the value the click set, so a later click moves on from that
                // page.
                progressHelper.progressDialog.dismiss();
                Toast.makeText(Downline_detail.this, "Server issue or Internet issue", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
