/*
 * Shows the logged-in member's network summary counts, loaded from the server once per screen
 * creation. onCreate binds the views, hides the result layout, opens a progress dialog and
 * enqueues one Retrofit request keyed by the stored login user id. The callback writes the
 * returned values into the TextViews and makes the layout visible. The layout's visibility then
 * serves as the success flag: while it is still hidden, the dialog is closed and an error toast
 * shown. Any options item, the up arrow included, leaves the screen.
 */
package com.sa.saenteprises.Activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.MemberDetails;
import com.sa.saenterprises.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkOverview extends AppCompatActivity {
    @BindView(R.id.LeftChild)
    TextView LeftChild;
    @BindView(R.id.LeftRightTotalUnpaidID)
    TextView LeftRightTotalUnpaidID;
    @BindView(R.id.LeftTotalUnpaid)
    TextView LeftTotalUnpaid;
    @BindView(R.id.RightChild)
    TextView RightChild;
    @BindView(R.id.RightTotalUnpaid)
    TextView RightTotalUnpaid;
    @BindView(R.id.TotalDirect)
    TextView TotalDirect;
    @BindView(R.id.TotalDirectPaid)
    TextView TotalDirectPaid;
    @BindView(R.id.TotalLeftBV)
    TextView TotalLeftBV;
    @BindView(R.id.TotalLeftDirect)
    TextView TotalLeftDirect;
    @BindView(R.id.TotalLeftDirectPaid)
    TextView TotalLeftDirectPaid;
    @BindView(R.id.TotalLeftRightChild)
    TextView TotalLeftRightChild;
    @BindView(R.id.TotalLrftRightUpgradedID)
    TextView TotalLrftRightUpgradedID;
    @BindView(R.id.TotalRightBV)
    TextView TotalRightBV;
    @BindView(R.id.TotalRightDirect)
    TextView TotalRightDirect;
    @BindView(R.id.TotalRightDirectPaid)
    TextView TotalRightDirectPaid;
    @BindView(R.id.TotalUpgradedLeft)
    TextView TotalUpgradedLeft;
    @BindView(R.id.TotalUpgradedRight)
    TextView TotalUpgradedRight;
    @BindView(R.id.total_repurchasebv)
    TextView total_repurchasebv;
    /**
     * Hidden until a response fills the views; onResponse reads its visibility to decide whether
     * to report an error.
     */
    @BindView(R.id.downlinetitle)
    LinearLayout linearLayout;
    @BindView(R.id.imgtop)
    ImageView imageView;
    /**
     * Constructed in onCreate before the user id is read through the static getLoginUserId call.
     */
    SessionPrefs session;
     /**
      * Its progressDialog is opened in onCreate and closed on each path through the callbacks:
      * success, empty or missing data, exception and failure.
      */
     LoadingDialog loadingHelper;
    /**
     * Replaced by each response's list.
     */
    ArrayList<MemberDetails> networkItems;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_overview);
        // Must come after setContentView, because every @BindView lookup searches the inflated
        // layout.
        ButterKnife.bind(this);
        session = new SessionPrefs(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because the toolbar was set as the action bar on
        // the line before. The up arrow it shows is handled by onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }

        // Picasso fetches the header image asynchronously and sets it into imageView when it
        // arrives, independent of the data request.
        Picasso.get().load("http://images.example/images/networkview.png").into(imageView);
        // Starts hidden so that the check after the loop can tell whether any data arrived.
        linearLayout.setVisibility(View.GONE);
        loadingHelper = new LoadingDialog();
        // Shown before the call is enqueued, so the dialog is already open when either callback
        // dismisses it.
        loadingHelper.showProgress(this);
        // The int id is sent to the API as a String.
        final int userId = SessionPrefs.getLoginUserId();
        Call<MemberDetails.MemberDetailsResponse> call = RetrofitClient
                .getRetrofit().create(ApiInterface.class).getNetworkModel(String.valueOf(userId));
        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread,
        // so they can change views directly.
        call.enqueue(new Callback<MemberDetails.MemberDetailsResponse>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(Call<MemberDetails.MemberDetailsResponse> call, Response<MemberDetails.MemberDetailsResponse> response) {
                try {
                    // Retrofit gives a null body for non-2xx responses, and then no view is
                    // changed: that and an empty list close the dialog below and say so.
                    if (response.body() != null) {
                        networkItems = response.body().memberDetails;
                        // Each element writes to the same views, so only the last one stays on
                        // screen. For example, with three elements the views end up showing index
                        // 2, and dismiss runs three times; dismissing a dialog that is already
                        // closed has no effect. A null list throws here and lands in the catch
                        // below.
                        for (int i = 0; i < networkItems.size(); i++) {
                            MemberDetails details = networkItems.get(i);
                            LeftChild.setText(details.leftChild);
                            LeftRightTotalUnpaidID.setText(details.leftRightUnpaidId);
                            LeftTotalUnpaid.setText(details.leftTotalUnpaid);
                            RightChild.setText(details.rightChild);
                            RightTotalUnpaid.setText(details.rightTotalUnpaid);
                            TotalDirect.setText(details.totalDirect);
                            TotalDirectPaid.setText(details.totalDirectPaid);
                            TotalLeftBV.setText(details.totalLeftBv);
                            TotalLeftDirect.setText(details.totalLeftDirect);
                            TotalLeftDirectPaid.setText(details.totalLeftDirectPaid);
                            TotalLeftRightChild.setText(details.totalLeftRightChild);
                            TotalLrftRightUpgradedID.setText(details.totalLeftRightUpgradedId);
                            TotalRightBV.setText(details.totalRightBv);
                            TotalRightDirect.setText(details.totalRightDirect);
                            TotalRightDirectPaid.setText(details.totalRightDirectPaid);
                            TotalUpgradedLeft.setText(details.totalUpgradedLeft);
                            TotalUpgradedRight.setText(details.totalUpgradedRight);
                            loadingHelper.progressDialog.dismiss();
                            // Making the layout visible is what stops the check below from
                            // reporting an error.
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Still hidden means the body was null or the list was empty.
                    if (linearLayout.getVisibility() != View.VISIBLE) {
                        loadingHelper.progressDialog.dismiss();
                        Toast.makeText(NetworkOverview.this, "Server problem or internet issue", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Reached for any exception in the block, for example a null memberDetails
                    // list failing at size(). The layout is hidden again in case some views were
                    // already filled.
                    loadingHelper.progressDialog.dismiss();
                    linearLayout.setVisibility(View.GONE);
                    Toast.makeText(NetworkOverview.this, "Server problem or internet issue", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<MemberDetails.MemberDetailsResponse> call, Throwable t) {
                loadingHelper.progressDialog.dismiss();
                linearLayout.setVisibility(View.GONE);
                Toast.makeText(NetworkOverview.this, "Server problem or internet issue", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item id is checked, so every options item, not just the up arrow, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
