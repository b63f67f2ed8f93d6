/*
 * Lists the logged-in user's e-pins of the type chosen in a radio group: the "Available E-Pins"
 * button requests list type 1 and the "Used Topup E-pin" button requests type 2, matched by the
 * button's text. Nothing loads until a button is checked. Each choice closes any open dialog,
 * hides the list, opens a new dialog and enqueues one Retrofit call. The shared listType field
 * lets each callback tell whether its type is still the chosen one. An accepted reply with pins
 * fills the RecyclerView through a new EpinListAdapter and shows the list.
 */
package com.sa.saenteprises.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Adapter.EpinListAdapter;
import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.EpinDetail;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinListActivity extends AppCompatActivity {


    @BindView(R.id.pin_group)
    RadioGroup radioGroup;
    /**
     * Set from the checked id on each change, then compared by its text to pick a branch.
     */
    RadioButton selectedRadio;
    @BindView(R.id.rv_pinlist)
    RecyclerView recyclerView;
    @BindView(R.id.layout_list)
    HorizontalScrollView layout_list;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.RegBy)
    TextView reg_by;
    @BindView(R.id.RegDate)
    TextView reg_date;
     /**
      * Shared by both branches and all their callbacks; its progressDialog is the one that the
      * latest choice opened.
      */
     LoadingDialog loadingHelper;
    SessionPrefs session;
    /**
     * A new adapter is made for every accepted reply that has pins.
     */
    EpinListAdapter adapter;
    /**
     * Stays 0 until the first choice, then holds 1 or 2. Callbacks compare against it to drop
     * replies for a type no longer chosen.
     */
    int listType;
    /**
     * Replaced by each accepted reply and can become null when the server sends no list.
     */
    ArrayList<EpinDetail> pins;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_list);
        // Must follow setContentView, because the lookups search the inflated layout.
        ButterKnife.bind(this);
        loadingHelper = new LoadingDialog();
        setSupportActionBar(toolbar);
        // This title stays until a button is checked; each branch then replaces it.
        getSupportActionBar().setTitle("Pin list");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }
        pins = new ArrayList<>();
        session = new SessionPrefs(this);

        // Kept hidden until a reply brings at least one pin.
        layout_list.setVisibility(View.GONE);
        // Without a layout manager the RecyclerView would show no rows even after an adapter is
        // set.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // RadioGroup calls this only when the checked button changes, so tapping the already
        // checked button sends no new request.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedRadio = group.findViewById(checkedId);
                // The match is on the button's exact text, so changing a label in the layout means
                // changing this string too. Text that matches neither branch does nothing.
                if (selectedRadio.getText().toString().equals("Available E-Pins")) {
                    layout_list.setVisibility(View.GONE);
                    getSupportActionBar().setTitle("Available E-Pins");
                    // Set before the call is enqueued, so the check in onResponse compares against
                    // the type this request asked for.
                    listType = 1;
                    if (loadingHelper.progressDialog != null) { // the earlier type's dialog, if its reply is still due
                        loadingHelper.progressDialog.dismiss();
                    }
                    loadingHelper.showProgress(PinListActivity.this);
                    // The RegBy and RegDate headers are hidden for type 1 and shown again in the
                    // type 2 branch.
                    reg_by.setVisibility(View.GONE);
                    reg_date.setVisibility(View.GONE);
                    // Switching quickly sends a second call; a reply of a type no longer chosen is
                    // dropped, so only the chosen type fills the list.
                    Call<EpinDetail.EpinDetailResponse> call = RetrofitClient.getRetrofit()
                            .create(ApiInterface.class).getEpinList(SessionPrefs.getLoginUserId(), listType);
                    call.enqueue(new Callback<EpinDetail.EpinDetailResponse>() {
                        @Override
                        public void onResponse(Call<EpinDetail.EpinDetailResponse> call,
                                               Response<EpinDetail.EpinDetailResponse> response) {
                            // For example, choosing type 1 and then type 2 before the first reply
                            // sets listType to 2, so the type 1 reply returns here. The dialog
                            // opened by the type 2 choice stays open for its own reply.
                            if (listType != 1) {
                                return;
                            }
                            try {
                                // A null body makes this line throw into the catch below, which
                                // closes the dialog and says so.
                                pins = response.body().epinList;
                                // A non-null but empty list closes the dialog and leaves the list
                                // hidden, with no toast. For example, size 0 skips the block
                                // below.
                                if (pins != null) {
                                    loadingHelper.progressDialog.dismiss();
                                    if (pins.size() > 0) {
                                        layout_list.setVisibility(View.VISIBLE);
                                        // The new adapter replaces any earlier one, so rows from
                                        // the other type disappear.
                                        adapter = new EpinListAdapter(pins, PinListActivity.this);
                                        recyclerView.setAdapter(adapter);
                                    }
                                } else {

                                    // A null list, unlike an empty one, is reported to the user.
                                    Toast.makeText(PinListActivity.this, "No Pin Found", Toast.LENGTH_SHORT).show();
                                    loadingHelper.progressDialog.dismiss();
                                    layout_list.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                // Any exception here, a null body included, closes the dialog. The
                                // list stays hidden, because it was hidden when this type was
                                // chosen.
                                e.printStackTrace();
                                loadingHelper.progressDialog.dismiss();
                                Toast.makeText(PinListActivity.this, "Server Problem or Internet Issue", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<EpinDetail.EpinDetailResponse> call, Throwable t) {
                            // The dialog is closed and a toast shown. The list and its visibility
                            // stay as they were.
                            loadingHelper.progressDialog.dismiss();
                            Toast.makeText(PinListActivity.this, "Server Problem or Internet Issue", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (selectedRadio.getText().toString().equals("Used Topup E-pin")) {
                    getSupportActionBar().setTitle("Used E-Pins");
                    // Used pins show the two registration headers that type 1 hides.
                    reg_by.setVisibility(View.VISIBLE);
                    reg_date.setVisibility(View.VISIBLE);
                    // Rows from the earlier choice stay hidden until this type's reply arrives.
                    layout_list.setVisibility(View.GONE);
                    listType = 2;
                    if (loadingHelper.progressDialog != null) { // the earlier type's dialog, if its reply is still due
                        loadingHelper.progressDialog.dismiss();
                    }
                    // Opened after the previous dialog is closed, so at most the newest dialog
                    // stays visible.
                    loadingHelper.showProgress(PinListActivity.this);
                    Call<EpinDetail.EpinDetailResponse> call = RetrofitClient.getRetrofit().create(ApiInterface.class).getEpinList(SessionPrefs.getLoginUserId(), listType);
                    call.enqueue(new Callback<EpinDetail.EpinDetailResponse>() {
                        @Override
                        public void onResponse(Call<EpinDetail.EpinDetailResponse> call,
                                               Response<EpinDetail.EpinDetailResponse> response) {
                            // The same stale-reply rule as the type 1 branch, checked against type
                            // 2.
                            if (listType != 2) {
                                return;
                            }
                            try {
                                // As in the type 1 branch, a null body throws into the catch,
                                // which closes the dialog and shows the error toast.
                                pins = response.body().epinList;
                                if (pins != null) {
                                    loadingHelper.progressDialog.dismiss();
                                    if (pins.size() > 0) {
                                        layout_list.setVisibility(View.VISIBLE);
                                        adapter = new EpinListAdapter(pins, PinListActivity.this);
                                        recyclerView.setAdapter(adapter);
                                    }
                                } else {

                                    Toast.makeText(PinListActivity.this, "No Pin Found", Toast.LENGTH_SHORT).show();
                                    loadingHelper.progressDialog.dismiss();
                                    layout_list.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingHelper.progressDialog.dismiss();
                                Toast.makeText(PinListActivity.this, "Server Problem or Internet Issue", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<EpinDetail.EpinDetailResponse> call, Throwable t) {
                            // The dialog is closed and a toast is shown; the list and its
                            // visibility stay as they were.
                            loadingHelper.progressDialog.dismiss();
                            Toast.makeText(PinListActivity.this, "Server Problem or Internet Issue", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item id is checked, so any options item, the up arrow included, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
