/*
 * Shows the logged-in member's payout incentives as a list. onCreate makes the session helper and
 * an empty list, and puts up the loading dialog. onCreateView inflates the layout, sets a vertical
 * LinearLayoutManager on the RecyclerView and sends one getIncentive request for the id from
 * SessionPrefs.getLoginUserId. The callback dismisses the dialog on every path, then either
 * attaches an IncentiveAdapter over the returned list or shows a toast saying why nothing is
 * listed.
 */
package com.sa.saenteprises.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sa.saenterprises.R;
import com.sa.saenteprises.Adapter.IncentiveAdapter;
import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.Incentive;
import com.sa.saenteprises.model.Incentive.IncentiveResponse;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment listing the member's payout incentives.
 */
public final class IncentiveFragment extends Fragment {

    SessionPrefs sessionManager;
    ArrayList<Incentive> incentives;
    LoadingDialog progressHelper;
    RecyclerView recyclerView;
    IncentiveAdapter incentiveAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws NullPointerException right here if the fragment has no activity,
        // instead of passing null into SessionPrefs.
        sessionManager = new SessionPrefs(Objects.requireNonNull(getActivity()));
        incentives = new ArrayList<>();
        progressHelper = new LoadingDialog();
        // The dialog is dismissed only from the request callbacks in onCreateView.
        progressHelper.showProgress(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_frag_incentive, container, false);

        recyclerView = view.findViewById(R.id.incentive_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        int id = SessionPrefs.getLoginUserId();
        RetrofitClient.getRetrofit()
                .create(ApiInterface.class)
                .getIncentive(id)
                .enqueue(new Callback<IncentiveResponse>() {
                    @Override
                    public void onResponse(Call<IncentiveResponse> call, Response<IncentiveResponse> response) {
                        // Any exception below goes to the catch, which still dismisses the dialog
                        // and shows No Data to load. That includes size() on a null incentiveList.
                        try {
                            progressHelper.progressDialog.dismiss();
                            // A non-2xx status arrives here with a null body and shows No payout
                            // Record Found. Only transport or conversion failures go to onFailure.
                            if (response.body() != null) {

                                Log.d("inenttiveResponse2", response.toString());
                                ArrayList<Incentive> incentiveList = response.body().incentiveList;
                                // For example, 5 entries give an adapter showing those 5. An empty
                                // list leaves the RecyclerView without an adapter and shows No
                                // Data Found.
                                if (incentiveList.size() > 0) {
                                    // This adapter takes the context first and the list second,
                                    // the reverse of the argument order AccountStatementAdapter
                                    // uses.
                                    incentiveAdapter = new IncentiveAdapter(getActivity(), incentiveList);
                                    recyclerView.setAdapter(incentiveAdapter);

                                } else
                                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();

                            } else
                                Toast.makeText(getActivity(), "No payout Record Found", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("inenttiveResponse3", e.getMessage());
                            Toast.makeText(getActivity(), "No Data to load", Toast.LENGTH_SHORT).show();
                            progressHelper.progressDialog.dismiss();

                        }
                    }

                    @Override
                    public void onFailure(Call<IncentiveResponse> call, Throwable t) {
                        progressHelper.progressDialog.dismiss();
                        Toast.makeText(getActivity(), "Network error", Toast.LENGTH_SHORT).show();
                        // Failures from this screen are logged under the tag DownlineResponse, not
                        // under the inenttiveResponse tags used above.
                        Log.d("DownlineResponse", t.toString());
                    }
                });

        return view;
    }
}
