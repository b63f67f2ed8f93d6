/*
 * Shows the logged-in member's account statement as a list. onCreate builds the session helper and
 * an empty list, and puts up the loading dialog. onCreateView inflates the layout, gives the
 * RecyclerView a vertical LinearLayoutManager and sends one getStatement request for the id from
 * SessionPrefs.getLoginUserId. Every path of the Retrofit callback dismisses the dialog, then
 * either attaches an AccountStatementAdapter over the returned entries or shows a toast. The
 * dialog is made in onCreate and closed in the callback, so the callback depends on onCreate
 * having run first, which the fragment lifecycle guarantees.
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
import com.sa.saenteprises.Adapter.AccountStatementAdapter;
import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.AccountStatement;
import com.sa.saenteprises.model.AccountStatement.AccountStatementResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment listing the member's account statement entries.
 */
public final class AccountStatementFragment extends Fragment {

    SessionPrefs sessionManager;
    ArrayList<AccountStatement> statements;
    LoadingDialog progressHelper;
    RecyclerView recyclerView;
    AccountStatementAdapter accountAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionPrefs(getActivity());
        statements = new ArrayList<>();
        progressHelper = new LoadingDialog();
        // The dialog is shown before any view exists, and it stays up until a request callback
        // below dismisses it.
        progressHelper.showProgress(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_frag_acc_statement, container, false);
        recyclerView = view.findViewById(R.id.acc_statment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The id is read each time the view is created, so a recreated view sends a new request
        // for whoever is logged in at that moment.
        int id = SessionPrefs.getLoginUserId();
        // enqueue runs the call off the main thread. Retrofit on Android delivers the callbacks on
        // the main thread, which is what lets them touch the dialog, the RecyclerView and Toasts.
        RetrofitClient.getRetrofit().create(ApiInterface.class)
                .getStatement(id)
                .enqueue(new Callback<AccountStatementResponse>() {
                    @Override
                    public void onResponse(Call<AccountStatementResponse> call, Response<AccountStatementResponse> response) {
                        // String.valueOf turns a null body into the text "null", so this log line
                        // cannot throw before the try.
                        Log.d("accStatementresopnse", String.valueOf(response.body()));
                        // Any exception in this block falls to the catch, which still dismisses
                        // the dialog and says no data was found. That includes a null statementList
                        // making size() throw.
                        try {
                            progressHelper.progressDialog.dismiss();
                            // Retrofit leaves body null for a non-2xx status. Such a response
                            // lands in the else branch with the No E-Account Statement toast, not
                            // in onFailure.
                            if (response.body() != null) {
                                // Replaces the empty list made in onCreate with the list from the
                                // response.
                                statements = response.body().statementList;
                                // For example, a list of 3 entries builds an adapter showing those
                                // 3 rows. A list of 0 entries leaves the RecyclerView without an
                                // adapter and shows No Data Found.
                                if (statements.size() > 0) {
                                    accountAdapter = new AccountStatementAdapter(statements, getActivity());
                                    recyclerView.setAdapter(accountAdapter);
                                } else
                                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(getActivity(), "No E-Account Statement ", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("accStatementresopnse", e.getMessage());
                            progressHelper.progressDialog.dismiss();
                            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountStatementResponse> call, Throwable t) {
                        // Reached when the request fails in transport or the body cannot be
                        // converted, so no Response exists. The dialog is still dismissed here.
                        progressHelper.progressDialog.dismiss();
                        Toast.makeText(getActivity(), "Network Problem", Toast.LENGTH_SHORT).show();
                    }
                });
        return view;
    }

}
