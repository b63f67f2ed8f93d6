/*
 * Screen for a logged-in user to ask for a service and view earlier requests. onCreate loads two
 * things at once: the user's past requests into a RecyclerView, which also reveals the toggle
 * button when any exist, and the service catalogue into a spinner with a placeholder first entry.
 * The spinner listener turns a position into a service id. The submit button validates the form
 * and posts it before opening the success page, and the toggle button switches between the form
 * and the list by reading its own label.
 */
package com.sa.saenteprises.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Adapter.ServiceListAdapter;
import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.Service;
import com.sa.saenteprises.model.ServiceRequest;
import com.sa.saenterprises.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceRequestActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.service_list)
    Spinner service_list;
    @BindView(R.id.contact_name)
    EditText username;
    @BindView(R.id.user_nob)
    EditText mob;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.submit_query)
    Button submit_query;
    @BindView(R.id.service_img)
    ImageView service_img;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.btn_show)
    Button show_request;
    @BindView(R.id.request_view)
    RelativeLayout req_view;
    @BindView(R.id.req_service_list)
    HorizontalScrollView my_req_list;
    /**
     * Filled by the services response. Index i here is spinner position i + 1 because of the
     * placeholder.
     */
    ArrayList<Service> serviceList;
    /**
     * Replaced wholesale by the server's list and used only to build the adapter.
     */
    ArrayList<ServiceRequest> requestList;
    LoadingDialog progressHelper;
    /**
     * 0 means no service is chosen. Both the initial value and the placeholder position give 0,
     * and submit rejects it.
     */
    int selectedServiceId;
    SessionPrefs session;
    ServiceListAdapter serviceAdapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_request);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Shows the up arrow. Tapping it goes through onOptionsItemSelected to onBackPressed.
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        serviceList = new ArrayList<>();
        requestList = new ArrayList<>();
        progressHelper = new LoadingDialog();
        // Closed only by the services callbacks. The requests call does not touch the dialog.
        progressHelper.showProgress(this);
        session = new SessionPrefs(ServiceRequestActivity.this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // Pre-fills the contact name from the session, and the user may edit it.
        username.setText(SessionPrefs.getLoginName());
        submit_query.setOnClickListener(this);
        show_request.setOnClickListener(this);
        Picasso.get().load("https://images.example/service-banner").into(service_img);
        // The user id goes to the server as a string, here and in sendRequest.
        Call<ServiceRequest.ServiceRequestResponse> requestsCall = RetrofitClient.getRetrofit().create(ApiInterface.class).getServiceRequests(String.valueOf(SessionPrefs.getLoginUserId()));
        requestsCall.enqueue(new Callback<ServiceRequest.ServiceRequestResponse>() {
            @Override
            public void onResponse(Call<ServiceRequest.ServiceRequestResponse> call, Response<ServiceRequest.ServiceRequestResponse> response) {
                try {

                    if (response.body() != null) {
                        requestList = response.body().serviceRequests;
                        // A null serviceRequests list throws here, and the catch hides the toggle
                        // button. An empty list leaves the button as the layout set it.
                        if (requestList.size() > 0) {
                            show_request.setVisibility(View.VISIBLE);
                            serviceAdapter = new ServiceListAdapter(ServiceRequestActivity.this, requestList);
                            rv_list.setAdapter(serviceAdapter);
                            serviceAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    show_request.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ServiceRequest.ServiceRequestResponse> call, Throwable t) {
                Toast.makeText(ServiceRequestActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });

        Call<Service.ServicesResponse> call = RetrofitClient.getRetrofit().create(ApiInterface.class).getService();
        call.enqueue(new Callback<Service.ServicesResponse>() {
            @Override
            public void onResponse(Call<Service.ServicesResponse> call, Response<Service.ServicesResponse> response) {
                progressHelper.progressDialog.dismiss();
                try {

                    if (response.body() != null) {
                        serviceList = response.body().services;
                        List<String> serviceNames = new ArrayList<>();
                        // The placeholder takes index 0 and shifts each service name up by one, so
                        // services [A, B] give [Select Services, A, B].
                        serviceNames.add(0,"Select Services");
                        for (int i = 0; i < serviceList.size(); i++) {
                            serviceNames.add(i+1, serviceList.get(i).serviceName);
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(ServiceRequestActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                        service_list.setAdapter(dataAdapter);
                        dataAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Service.ServicesResponse> call, Throwable t) {
                progressHelper.progressDialog.dismiss();
                t.getMessage();
                Toast.makeText(ServiceRequestActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });

        service_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    // Position 0 stores 0. Any other position replaces it with the real id:
                    // position 2 with the list above reads serviceList.get(1).serviceId.
                    selectedServiceId = position;
                    if (position > 0) {
                        ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorPrimary));
                        selectedServiceId = serviceList.get(position - 1).serviceId;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, is treated as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void
    onClick(View v) {
        boolean status = false;
        switch (v.getId()) {
            case R.id.submit_query:
                // Checks run in order and stop at the first failure, so only one field shows an
                // error per tap.
                if (selectedServiceId == 0) {
                    Toast.makeText(this, "select a service", Toast.LENGTH_SHORT).show();
                    status = false;
                } else if (isTextEmpty(username)) {
                    username.setError("Username not empty");
                    status = false;
                } else if (mob.getText().toString().length() < 10 || isTextEmpty(mob)) {
                    mob.setError("Invalid mob no");
                    status = false;
                } else if (isTextEmpty(address)) {
                    address.setError("Address can't be empty");
                    status = false;
                } else {
                    status = true;
                }
                if (status) {
                    progressHelper.showProgress(this);
                    // The request carries the session user id, mobile, address and service id. The
                    // contact name field is checked above but not sent.
                    Call<Object> call = RetrofitClient.getRetrofit().create(ApiInterface.class).sendRequest(String.valueOf(SessionPrefs.getLoginUserId()), mob.getText().toString(), address.getText().toString(), selectedServiceId);
                    call.enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            try {
                                // Only a non-null body counts as success. It opens SuccessPage
                                // with success=request and finishes this screen, so back does not
                                // return to the form.
                                if (response.body() != null) {
                                    response.body();
                                    Intent intent = new Intent(ServiceRequestActivity.this,SuccessPage.class);
                                    intent.putExtra("success","request");
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs after both the success path and the exception path, so the
                            // dialog closes either way, including for a null body.
                            progressHelper.progressDialog.dismiss();
                        }
                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {
                            Toast.makeText(ServiceRequestActivity.this, "Server Error or Internet Issue", Toast.LENGTH_SHORT).show();
                            progressHelper.progressDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.btn_show:
                 // Both branches below set req_view again, so this first hide is overridden in
                 // every case.
                 req_view.setVisibility(View.GONE);
                // The label records which view is showing. "Request List" means the form is
                // visible, so this branch switches to the list and relabels the button "New
                // Request"; the else branch does the reverse.
                if(show_request.getText().equals("Request List")) {
                    req_view.setVisibility(View.GONE);
                    my_req_list.setVisibility(View.VISIBLE);
                    show_request.setText("New Request");
                    getDelegate().getSupportActionBar().setTitle("Request List");
                }else {
                    req_view.setVisibility(View.VISIBLE);
                    my_req_list.setVisibility(View.GONE);
                    show_request.setText("Request List");
                    getDelegate().getSupportActionBar().setTitle("Request For Service");
                }
                 break;
        }
    }

    /**
     * Whitespace-only input counts as filled, since the text is not trimmed.
     */
    private static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }
}
