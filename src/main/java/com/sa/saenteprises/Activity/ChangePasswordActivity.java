/*
 * Lets the user change either the login or the security password. A radio group sets passwordType,
 * and the button first checks that all three fields are filled and that the new and confirm fields
 * match. It then shows the progress dialog and sends one of two Retrofit requests, chosen by
 * passwordType. The reply text decides whether the old-password field gets an error or the form is
 * swapped for the success layout. The same activity handles clicks for back, go-to-main and
 * submit.
 */
package com.sa.saenteprises.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.PasswordResponses;
import com.sa.saenterprises.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Suppressing NewApi lets the status-bar colour calls below run with no SDK check, unlike the
 * other screens.
 */
@SuppressLint("NewApi")
public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.change_pass)
    RadioGroup radioGroup;
    @BindView(R.id.old_pass)
    EditText edt_oldPass;
    @BindView(R.id.new_pass)
    EditText edt_newPass;
    @BindView(R.id.conf_pass)
    EditText edt_confPass;
    @BindView(R.id.btn_changePass)
    Button button;
    @BindView(R.id.back)
    ImageView backpress;
    @BindView(R.id.password_layout)
    RelativeLayout passlayout;
    @BindView(R.id.success_layout)
    RelativeLayout successlayout;
    @BindView(R.id.gotomain)
    ImageView gotomain;
    SessionPrefs session;
    // 1 = login password, 2 = security password
    int passwordType = 1;
    LoadingDialog loadingDialog;

    /**
     * Returns true for a field with no text; whitespace-only text counts as filled.
     */
    private static boolean isEmpty(EditText etText) {
        return TextUtils.isEmpty(etText.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        session =new SessionPrefs(this);
        loadingDialog = new LoadingDialog();
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        // The checked button's label text picks the type. A label that matches neither string
        // leaves passwordType unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton.getText().toString().equals("Login Password")){
                passwordType =1;
               }else if(radioButton.getText().toString().equals("Security Password")){
                    passwordType =2;
                }
            }
        });

        backpress.setOnClickListener(this);
        gotomain.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One handler serves all three clickable views, switching on the clicked view's id.
        switch (v.getId()){
            case R.id.back:
                onBackPressed();
                break;

            case R.id.gotomain:
                // Opens MainActivity and finishes this screen, so back does not return to the
                // success view.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;

            case R.id.btn_changePass:
                // allFilled becomes true only when all three fields have text. Otherwise only the toast is
                // shown.
                boolean allFilled = false;
                if (isEmpty(edt_oldPass) || isEmpty(edt_newPass) || isEmpty(edt_confPass)) {
                   Toast.makeText(this, "fill all field", Toast.LENGTH_SHORT).show();
                } else {
                    allFilled = true;
                }
                if(allFilled) {
                    // The comparison is exact and case-sensitive. For example, new "abc" and
                    // confirm "abd" sets an error on the confirm field and returns before any
                    // dialog or request.
                    if (!edt_newPass.getText().toString().equals(edt_confPass.getText().toString())){
                        edt_confPass.setError("Password not match");
                      return;
                    }

                    // Shown once before the type branch. Each branch below closes it, in its
                    // callbacks or directly.
                    loadingDialog.showProgress(ChangePasswordActivity.this);

                    if(passwordType ==1){
                        // The session's numeric user id identifies the account on the server.
                        int mainId=SessionPrefs.getLoginUserId();

                        ApiInterface apiInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);
                        retrofit2.Call<PasswordResponses.ChangePasswordResponse> call = apiInterface.changeLoginPassword(mainId,
                                edt_oldPass.getText().toString(), edt_newPass.getText().toString());
                        call.enqueue(new retrofit2.Callback<PasswordResponses.ChangePasswordResponse>() {
                            @Override
                            public void onResponse(Call<PasswordResponses.ChangePasswordResponse> call, Response<PasswordResponses.ChangePasswordResponse> response) {
                                Log.d("response", response.toString());
                                try {
                                    // Dismissed first inside try, so the dialog closes even if
                                    // reading the body throws.
                                    loadingDialog.progressDialog.dismiss();
                                    if(response.body()!= null ){
                                        // The server result is matched by substring. Any other
                                        // text, including an empty result, is treated as success.
                                        if(response.body().changePassResult.contains("Invalid Old Password")){
                                            edt_oldPass.setError("Invalid Old Password");
                                            edt_oldPass.setText("");
                                        }
                                        else {
                                            // On success the form is hidden and the success layout
                                            // shown, and all three fields are cleared.
                                            successlayout.setVisibility(View.VISIBLE);
                                            passlayout.setVisibility(View.GONE);
                                            edt_oldPass.setText("");
                                            edt_newPass.setText("");
                                            edt_confPass.setText("");
                                        }

                                    }
                                }catch (Exception e){
                                    // A null result string makes contains throw here, which shows
                                    // the server-error toast.
                                    e.printStackTrace();
                                    Toast.makeText(ChangePasswordActivity.this, "Server error or Internet issue", Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<PasswordResponses.ChangePasswordResponse> call, Throwable t) {
                                // Transport failures show a toast and close the dialog, leaving
                                // the fields as typed.
                                Toast.makeText(ChangePasswordActivity.this, "Server error or Internet issue", Toast.LENGTH_SHORT).show();
                                loadingDialog.progressDialog.dismiss();
                            }
                        });
                    }else if(passwordType ==2){
                        // Same flow as the login branch, but calls the security-password endpoint
                        // with its own response type.
                        int mainId=SessionPrefs.getLoginUserId();
                        ApiInterface apiInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);
                        retrofit2.Call<PasswordResponses.ChangeEPasswordResponse> call = apiInterface.changeSecurityPassword(mainId,
                                edt_oldPass.getText().toString(), edt_newPass.getText().toString());
                        call.enqueue(new retrofit2.Callback<PasswordResponses.ChangeEPasswordResponse>() {
                            @SuppressLint("NewApi")
                            @Override
                            public void onResponse(Call<PasswordResponses.ChangeEPasswordResponse> call, Response<PasswordResponses.ChangeEPasswordResponse> response) {
                                Log.d("response", response.toString());
                                try {
                                    loadingDialog.progressDialog.dismiss();
                                    if(response.body()!= null ){
                                        // The security reply is matched against its own message
                                        // text, which differs from the login one. The user still
                                        // sees "Invalid Old Password".
                                        if(response.body().changeEPasswordResult.contains("Invalid Old Tansaction Password")){
                                            edt_oldPass.setError("Invalid Old Password");
                                            edt_oldPass.setText("");
                                        }
                                        else {
                                            // Re-applies the primary status-bar colour before
                                            // switching to the success layout.
                                            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                                            successlayout.setVisibility(View.VISIBLE);
                                            passlayout.setVisibility(View.GONE);
                                            edt_oldPass.setText("");
                                            edt_newPass.setText("");
                                            edt_confPass.setText("");
                                        }

                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    Toast.makeText(ChangePasswordActivity.this, "Server error or Internet issue", Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<PasswordResponses.ChangeEPasswordResponse> call, Throwable t) {
                                Toast.makeText(ChangePasswordActivity.this, "Server error or Internet issue", Toast.LENGTH_SHORT).show();
                                // Same failure handling as the login branch: a toast and the
                                // dialog dismissed.
                                loadingDialog.progressDialog.dismiss();
                            }
                        });
                    }
                    else{
                        // Reached for any passwordType other than 1 or 2; it closes the dialog
                        // shown above and asks for a type.
                        Toast.makeText(this, "Select Password Type to reset", Toast.LENGTH_SHORT).show();
                        loadingDialog.progressDialog.dismiss();
                    }

                }
        }

    }
}
