/*
 * Lets a logged-in user request e-pins for a kit. onCreate fetches the kit list and the bank list
 * in parallel into two spinners, and picking a kit fetches that kit's price into a text field. A
 * radio group sets the payment mode and shows the bank section only for Cheque or Draft, and a
 * date picker fills the payment date. The request button checks the pin count and date, then sends
 * the kit id, pin count, date, bank, comment, price text and mode with the session's user id.
 * Spinner positions index the lists the server returned, and the values sent are whatever these
 * callbacks last stored in the fields.
 */
package com.sa.saenteprises.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.BankName;
import com.sa.saenteprises.model.EpinRequestReply;
import com.sa.saenteprises.model.KitDetail;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestEpin extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
  /**
   * Shown once in onCreate and again for each submit. Every kit-list and submit callback path
   * calls progressDialog.dismiss(), but the bank-list callbacks never do.
   */
  LoadingDialog progressHelper;
    @BindView(R.id.kit_Code)
    Spinner kit_list;
    @BindView(R.id.bank_list)
    Spinner bank_list;
    @BindView(R.id.comment)
     EditText comments;
    @BindView(R.id.no_epin)
    EditText edt_pinNo;
    @BindView(R.id.payment_date)
    EditText pay_date;
    @BindView(R.id.kit_price)
    TextView Kit_price;
    @BindView(R.id.pay_mode)
    RadioGroup radioGroup;
    @BindView(R.id.bankDetail_layout)
    LinearLayout linearLayout;
    ArrayAdapter<String> kitAdapter,bankAdapter;
    /**
     * Starts as Cash, matching the bank section that onCreate hides. Only onCheckedChanged changes
     * it.
     */
    String paymentMode = "Cash";
/**
 * Replaced by the server's list when it arrives. The kit spinner's labels are built from it in the
 * same order, so a spinner position is also an index into this list.
 */
ArrayList<KitDetail> kitList = new ArrayList<>();
/**
 * Holds the last price response. Only its first entry is ever read.
 */
ArrayList<EpinRequestReply.KitPrice>  kitPrices = new ArrayList<>();
/**
 * Replaced by the server's bank list. The bank spinner's names follow its order, so spinner
 * positions index it directly.
 */
ArrayList<BankName> bankList = new ArrayList<>();
    /**
     * Stays 0 until the kit spinner reports a selection, and is sent as-is on submit.
     */
    int selectedKitId;
    /**
     * Reset to "" on submit when the mode is Cash.
     */
    String selectedBankName = "";
    SessionPrefs session;
    @BindView(R.id.btn_transfer)
    Button btn_request;
    @BindView(R.id.back_icon)
    ImageView back_icon;
    @BindView(R.id.success_layout)
    RelativeLayout succeslayout;
    @BindView(R.id.epin_layout)
    RelativeLayout epinlayout;
    @BindView(R.id.gomain)
    ImageView imageView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_epin);
      ButterKnife.bind(this);
        session = new SessionPrefs(RequestEpin.this);
        progressHelper = new LoadingDialog();
        // The dialog opened here is closed by the kit-list callbacks only. The bank call runs
        // alongside it and does not touch the dialog.
        progressHelper.showProgress(RequestEpin.this);
        // Window.setStatusBarColor exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }
         // Bank details start hidden because the default mode is Cash.
         linearLayout.setVisibility(View.GONE);
        // Retrofit's enqueue runs the request off the main thread and delivers callbacks on the
        // main thread on Android, so these callbacks can update views directly.
        Call<KitDetail.KitDetailsResponse> kitCall = RetrofitClient.getRetrofit().create(ApiInterface.class).getKitList();
        kitCall.enqueue(new Callback<KitDetail.KitDetailsResponse>() {
            @Override
            public void onResponse(Call<KitDetail.KitDetailsResponse> call, Response<KitDetail.KitDetailsResponse> response) {
                try {

                    progressHelper.progressDialog.dismiss();
                    if (response.body() != null) {
                        // A null kitDetails leaves kitList null, and the spinner gets no adapter.
                        kitList = response.body().kitDetails;
                        if (kitList != null) {
                            String[] kitCodes = new String[kitList.size()];
                            for (int i = 0; i < kitList.size(); i++) {
                                kitCodes[i] = kitList.get(i).kitCode;
                            }
                            kitAdapter = new ArrayAdapter<>(RequestEpin.this, android.R.layout.simple_list_item_1, kitCodes);
                            kit_list.setAdapter(kitAdapter);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressHelper.progressDialog.dismiss();
                }

            }
            @Override
            public void onFailure(Call<KitDetail.KitDetailsResponse> call, Throwable t) {
                progressHelper.progressDialog.dismiss();
            }
        });

        // Bank names load independently of the kit list. Failures are only logged, so the bank
        // spinner can stay empty while the rest of the form still works.
        Call<BankName.BankDetailsResponse> bankCall = RetrofitClient.getRetrofit().create(ApiInterface.class).getBankname();
        bankCall.enqueue(new Callback<BankName.BankDetailsResponse>() {
            @Override
            public void onResponse(Call<BankName.BankDetailsResponse> call, Response<BankName.BankDetailsResponse> response) {
                Log.d("response", response.toString());
                try {

                    if (response.body() != null) {
                        bankList = response.body().bankList;
                        if (bankList != null) {
                            String[] bankNames = new String[bankList.size()];
                            for (int i = 0; i < bankList.size(); i++) {
                                bankNames[i] = bankList.get(i).bankName;
                            }
                            bankAdapter = new ArrayAdapter<>(RequestEpin.this, android.R.layout.simple_list_item_1, bankNames);
                            bank_list.setAdapter(bankAdapter);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Call<BankName.BankDetailsResponse> call, Throwable t) {
                Log.d("response", t.toString());
            }
        });

        radioGroup.setOnCheckedChangeListener(this);
       pay_date.setOnClickListener(this);
        btn_request.setOnClickListener(this);
        back_icon.setOnClickListener(this);
        imageView.setOnClickListener(this);
        bank_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The position maps straight to bankList because the adapter's names were built
                // from it in order.
                String bankName = bankList.get(position).bankName;
                Log.d("response", String.valueOf(bankName));
                selectedBankName = bankName;


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        kit_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorPrimary));
                // The spinner also reports position 0 once the adapter is set, so the first kit's
                // price is fetched without any user action. Every later selection fetches again,
                // after clearing the previous kit's price.
                selectedKitId = kitList.get(position).kitId;
                Kit_price.setText("");
                Log.d("response", String.valueOf(selectedKitId));

               // The kit id goes to getKitAmount. The reply's first price fills Kit_price, and
               // that displayed text is what submit later sends.
               Call<EpinRequestReply.KitAmountResponse> call = RetrofitClient.getRetrofit().create(ApiInterface.class).getKitAmount(selectedKitId);
                call.enqueue(new Callback<EpinRequestReply.KitAmountResponse>() {
                    @Override
                    public void onResponse(Call<EpinRequestReply.KitAmountResponse> call, Response<EpinRequestReply.KitAmountResponse> response) {

                        try {

                            if (response.body() != null) {
                                Log.d("response", response.toString());
                                kitPrices = response.body().kitAmounts;
                                // Only the first entry is shown. An empty or null list throws, the
                                // exception is caught, and the price stays empty.
                                Kit_price.setText(kitPrices.get(0).kitPrice);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onFailure(Call<EpinRequestReply.KitAmountResponse> call, Throwable t) {

                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The mode is chosen by comparing the button's label text, so the layout's labels must
        // read exactly Cash, Cheque or Draft. Any other label leaves paymentMode and the bank
        // section unchanged.
        RadioButton checkedButton = group.findViewById(checkedId);
        if (checkedButton.getText().equals("Cash")) {
            paymentMode  = "Cash";
            linearLayout.setVisibility(View.GONE);
        }
        if (checkedButton.getText().equals("Cheque")) {
            paymentMode  = "Cheque";
            linearLayout.setVisibility(View.VISIBLE);
        }
        if (checkedButton.getText().equals("Draft")) {
            paymentMode  = "Draft";
            linearLayout.setVisibility(View.VISIBLE);
        }
    }
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, hence the +1. Day 5 with monthOfYear 2 becomes 5/3/
            // followed by the year.
            pay_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_date:
                // The picker always opens at a fixed starting date, not today and not the date
                // already in the field.
                new DatePickerDialog(RequestEpin.this, date, 2019, 0, 1).show();
                break;
            case R.id.btn_transfer:
                if (paymentMode.equals("Cash")) {
                    selectedBankName = "";
                }
                boolean status =  true;
                // Because of the else-if, only one error is reported per click. A missing pin
                // count hides a missing date until the next tap.
                if(isTextEmpty(edt_pinNo)) {
                    edt_pinNo.setError("No of pin required");
                    edt_pinNo.setFocusableInTouchMode(true);
                    status =  false;
                }else if(isTextEmpty(pay_date)) {
                    Toast.makeText(this, "Select payment Date", Toast.LENGTH_SHORT).show();
                    status =  false;
                }   

                if(status) {
                    progressHelper.showProgress(this);
                    // The price goes as the text shown. That text is empty while the price fetch
                    // is pending or after it failed.
                    Call<EpinRequestReply> call = RetrofitClient.getRetrofit().create(ApiInterface.class).requestEpin(SessionPrefs.getLoginUserId(), selectedKitId, edt_pinNo.getText().toString(), pay_date.getText().toString(), selectedBankName, comments.getText().toString(), Kit_price.getText().toString(), paymentMode);
                    call.enqueue(new Callback<EpinRequestReply>() {
                        @Override
                        public void onResponse(Call<EpinRequestReply> call, Response<EpinRequestReply> response) {
                            Log.d("response_url", response.toString());
                            try {
                                progressHelper.progressDialog.dismiss();
                                // With a body, the whole form layout is hidden. A null body only
                                // closes the dialog and leaves the form as it was.
                                if (response.body() != null) {
                                    String result = response.body().epinRequestResult;
                                    epinlayout.setVisibility(View.GONE);
                                    Log.d("Respomse--3", result);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressHelper.progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<EpinRequestReply> call, Throwable t) {
                            progressHelper.progressDialog.dismiss();
                            Toast.makeText(RequestEpin.this, "Server Error or Internet Issue", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;

            case R.id.gomain:
                  // Both navigation icons start MainActivity without finishing this one, so the
                  // request screen stays on the back stack.
                  Intent intent = new Intent(this, MainActivity.class);
                  startActivity(intent);
                break;
            case R.id.back_icon:
                  intent = new Intent(this, MainActivity.class);
                  startActivity(intent);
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
