/*
 * Runs the member login screen and the flows reached from it. onCreate binds the views and sends
 * every tap to the single onClick switch. Until SessionPrefs records saved contact details, it
 * also shows a dialog that cannot be cancelled and asks for them. onClick branches on the view id:
 * details are posted through StringRequestHelper, a reset sends a mobile number through Retrofit,
 * signup opens after a delay, skip enters MainActivity logged out, and login calls Retrofit and
 * stores the returned user in SessionPrefs. Leaving by back needs two presses within two seconds.
 */
package com.sa.saenteprises.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.Utils.DbUtils;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.PasswordResponses;
import com.sa.saenteprises.model.User;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.goto_signup)
    TextView goto_signup;
    @BindView(R.id.goto_reset)
    TextView goto_reset;
    @BindView(R.id.member_login)
    Button memberlogin;
    @BindView(R.id.member_id)
    EditText loginId;
    @BindView(R.id.member_pass)
    EditText loginPass;
    @BindView(R.id.loginbg)
    ImageView imageView;
    /**
     * Hold the text read from the two login inputs at the moment the login button is tapped.
     */
    String memberId, password;
    LoadingDialog loader;
    /**
     * Besides its setters, the handlers below also write through its editor field, which they take
     * from the static SessionPrefs.prefs.
     */
    SessionPrefs prefs;
    @BindView(R.id.skip_login)
    TextView skip_login;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // bind looks up the generated LoginActivity_ViewBinding and fills the @BindView fields, so
        // it has to follow setContentView.
        ButterKnife.bind(LoginActivity.this);
        loader = new LoadingDialog();
        loginPass.setImeOptions(EditorInfo.IME_ACTION_GO);
        // The keyboard's Go key on the password field runs the login button's click, so both paths
        // share the same checks and request; other editor actions are left to default handling.
        loginPass.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                memberlogin.performClick();
                return true;
            }
            return false;
        });


        prefs = new SessionPrefs(this);
        goto_signup.setOnClickListener(this);
        goto_reset.setOnClickListener(this);
        memberlogin.setOnClickListener(this);
        skip_login.setOnClickListener(this);
        // Ask for the contact details until they have been submitted once
        if (!SessionPrefs.isSaveDetail()) {
            // The view is inflated against the content root only for layout parameters
            // (attachToRoot is false), and its inputs are kept in activity fields so onClick can
            // read them when save_detail is tapped.
            AlertDialog.Builder build = new AlertDialog.Builder(this);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_field_layout, viewGroup, false);
            build.setView(dialogView);
            nameField = dialogView.findViewById(R.id.u_name);
            phoneField = dialogView.findViewById(R.id.u_number);
            emailField = dialogView.findViewById(R.id.u_email);
            cityField = dialogView.findViewById(R.id.u_city);
            stateField = dialogView.findViewById(R.id.u_state);
            addressField = dialogView.findViewById(R.id.u_address);
            saveButton = dialogView.findViewById(R.id.save_detail);
            saveButton.setOnClickListener(this);
            dialog = build.create();
            // Since it cannot be cancelled, back and outside taps leave it open; only the
            // save_detail success handler below closes it.
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    @Override
    public void onClick(View v) {

        // One listener serves the screen's buttons and the details dialog's save button, so the
        // case is chosen by the clicked view's id.
        switch (v.getId()) {
            case R.id.save_detail:
                // Name, state and city must be non-empty, then the phone text needs at least 10
                // characters; email and address are sent unchecked. For example, a filled form
                // with a 9-character phone shows "invalid mob no" and nothing is sent.
                boolean validate = false;
                if (nameField.getText().toString().equals("") || stateField.getText().toString().equals("") || cityField.getText().toString().equals("")) {
                    Toast.makeText(LoginActivity.this, "fill all field", Toast.LENGTH_SHORT).show();
                } else if (phoneField.getText().toString().length() >= 10) {
                    validate = true;
                } else {
                    Toast.makeText(this, "invalid mob no", Toast.LENGTH_SHORT).show();
                }
                if (validate) {
                    // Each value goes through Uri.encode before it is appended as a query
                    // parameter, so spaces, & and = typed by the user are escaped instead of
                    // splitting the query.
                    String url1 = "https://api.shop.example/MemberService.svc/Applaunchdetails?Name=";
                    StringBuilder builder = new StringBuilder();
                    builder.append(url1);
                    builder.append(Uri.encode(nameField.getText().toString()));
                    builder.append("&Phone=");
                    builder.append(Uri.encode(phoneField.getText().toString()));
                    builder.append("&Email=");
                    builder.append(Uri.encode(emailField.getText().toString()));
                    builder.append("&State=");
                    builder.append(Uri.encode(stateField.getText().toString()));
                    builder.append("&City=");
                    builder.append(Uri.encode(cityField.getText().toString()));
                    builder.append("&Address=");
                    builder.append(Uri.encode(addressField.getText().toString()));
                    String url = builder.toString();
                    final String finalUrl = url.replaceAll(" ", "%20");
                    StringRequestHelper.getInstance()
                            .postRequest(LoginActivity.this, finalUrl, new ResponseListener() {

                                @Override
                                public void onSuccess(String result) {
                                    // Any reply carrying an ApplaunchdetailsResult string marks
                                    // the details as saved and closes the dialog; the success
                                    // toast appears only when that string contains "Thanks". A
                                    // reply that is not JSON or lacks the key throws into the
                                    // catch, which leaves the dialog open and the flag unset so
                                    // the user can submit again.
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        String submitData = object.getString("ApplaunchdetailsResult");
                                        if (submitData.contains("Thanks")) {
                                            Toast.makeText(LoginActivity.this, "Successfully Submit", Toast.LENGTH_SHORT).show();
                                        }
                                        // commit writes the flag synchronously, so the next
                                        // onCreate sees isSaveDetail as true and skips the dialog.
                                        prefs.editor = SessionPrefs.prefs.edit();
                                        prefs.editor.putBoolean(SessionPrefs.saveDetailKey, true);
                                        prefs.editor.commit();
                                        // This refers to the AlertDialog field, not the bottom
                                        // sheet local of the goto_reset case, because that local's
                                        // scope only begins at its declaration.
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(String error) {
                                    // On a request error the dialog stays open, so the details can
                                    // be sent again.
                                    Toast.makeText(LoginActivity.this, String.valueOf(error), Toast.LENGTH_SHORT).show();

                                }
                            });
                }
                break;
            case R.id.skip_login:
                // Skipping opens MainActivity without finishing this screen, then records the
                // session as logged out with "Go to Login" stored as the login name.
                Intent skipintent = new Intent(this, MainActivity.class);
                startActivity(skipintent);
                prefs.setLoggedIn(false);
                prefs.setLoginName("Go to Login");
                break;
            case R.id.goto_reset:
                // This local shadows the dialog field for the rest of the switch block. Every tap
                // on goto_reset builds a new sheet and rebinds the reset fields to it.
                BottomSheetDialog dialog = new BottomSheetDialog(LoginActivity.this);
                View popupView = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
                dialog.setContentView(popupView);
                dialog.show();
                resetButton = popupView.findViewById(R.id.btn_reset);
                resetId = popupView.findViewById(R.id.reset_id);
                // The typed number needs at least 10 characters; shorter input only shows a toast
                // and sends no request.
                resetButton.setOnClickListener(view -> {
                    String mobNo = resetId.getText().toString();
                    if (mobNo.length() < 10) {
                        Toast toast = Toast.makeText(LoginActivity.this, "Invalid Mob.no", Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    ApiInterface apiInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);
                    Call<PasswordResponses.OtpResetResponse> getOtpResult = apiInterface.sendPass(mobNo);
                    getOtpResult.enqueue(new Callback<PasswordResponses.OtpResetResponse>() {
                        @Override
                        public void onResponse(Call<PasswordResponses.OtpResetResponse> call, Response<PasswordResponses.OtpResetResponse> response) {

                            try {
                                Log.d("responsesend", response.toString());
                                // A null body does nothing visible. Otherwise the reply text
                                // decides: the not-found message gives a toast, and any other text
                                // counts as success, opening SuccessPage with mode "reset" and the
                                // number, then finishing this screen. A null result field throws
                                // into the catch and is only logged.
                                if (response.body() != null) {
                                    if (response.body().otpResetPassResult.contains("Could not find mobile no")) {
                                        Toast.makeText(LoginActivity.this, "Mobile no is not Registered with us", Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent intent = new Intent(LoginActivity.this, SuccessPage.class);
                                        intent.putExtra("success", "reset");
                                        intent.putExtra("mob", mobNo);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<PasswordResponses.OtpResetResponse> call, Throwable t) {
                            // Transport failures, including a missing connection, end here with a
                            // generic toast, and the sheet stays open.
                            Toast toast = Toast.makeText(LoginActivity.this, "Server Error or Internet Issue", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    });

                });
                break;
            case R.id.goto_signup:
                // Without a network only a toast appears. With one, the loader shows for a fixed
                // 2000 ms, then is dismissed just before SignUpActivity starts.
                if (DbUtils.isNetworkAvailable(this)) {
                    loader.showProgress(LoginActivity.this);
                    new Handler().postDelayed(() -> {
                        loader.progressDialog.dismiss();
                        Intent intent = new Intent(this, SignUpActivity.class);
                        startActivity(intent);
                    }, 2000);
                } else {
                    Toast.makeText(LoginActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.member_login:
                memberId = loginId.getText().toString();
                password = loginPass.getText().toString();
                // Both inputs must be non-empty; no other format check happens before the request.
                if (!memberId.isEmpty() && !password.isEmpty()) {
                    // The progress dialog is built straight into the loader's field instead of
                    // through showProgress. The response handler later uses its isShowing state to
                    // tell success from failure.
                    loader.progressDialog = new ProgressDialog(this);
                    loader.progressDialog.setMessage("login");
                    loader.progressDialog.setCancelable(false);
                    loader.progressDialog.show();
                    ApiInterface apiInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);
                    Call<User.LoginResponse> loginresult = apiInterface.getLoginResult(memberId, password);
                    loginresult.enqueue(new Callback<User.LoginResponse>() {
                        @Override
                        public void onResponse(Call<User.LoginResponse> call, Response<User.LoginResponse> response) {
                            try {
                                // Each returned entry with registrationNo above 0 counts as a
                                // login: it dismisses the dialog, opens MainActivity and writes
                                // the logged-in flag, user id, name, ship address id, image and
                                // login id to SessionPrefs. When several entries qualify, the last
                                // one's values are the ones left stored.
                                if (response.body() != null) {
                                    ArrayList<User> loginresults = response.body().loginResult;
                                    if (loginresults.size() > 0) {
                                        for (int i = 0; i < loginresults.size(); i++) {
                                            int userId = loginresults.get(i).registrationNo;
                                            String username = loginresults.get(i).name;
                                            String userImage = loginresults.get(i).profileImageUrl;
                                            String userLoginId = loginresults.get(i).loginId;
                                            int userShipId = loginresults.get(i).shipAddressId;
                                            // For example, a reply whose only entry has
                                            // registrationNo 0 skips this block, so the dialog is
                                            // still showing and the check below reports "Login
                                            // fail !".
                                            if (userId > 0) {
                                                loader.progressDialog.dismiss();
                                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                prefs.setLoggedIn(true);
                                                // The user id and login id go through the shared
                                                // editor with commit, which saves synchronously,
                                                // while the other values go through SessionPrefs
                                                // setters.
                                                prefs.editor = SessionPrefs.prefs.edit();
                                                prefs.editor.putInt(SessionPrefs.loginUserIdKey, userId);
                                                prefs.editor.commit();
                                                prefs.setLoginName(username);
                                                prefs.setShipAdd(userShipId);
                                                prefs.setLoginImage(userImage);
                                                prefs.editor = SessionPrefs.prefs.edit();
                                                prefs.editor.putString(SessionPrefs.loginIdKey, userLoginId);
                                                prefs.editor.commit();
                                            }
                                        }
                                    }
                                }
                                // No entry logged in (no body, no entries, or none above 0): the
                                // dialog is still up, so close it and say so.
                                if (loader.progressDialog.isShowing()) {
                                    loader.progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Login fail !", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                // Any exception while handling the reply, such as a null
                                // loginResult list, also closes the dialog and reports a failed
                                // login.
                                loader.progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Login fail !", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<User.LoginResponse> call, Throwable t) {
                            // Network or server failures close the dialog and log the message; the
                            // inner try keeps an exception here from escaping the callback.
                            try {
                                loader.progressDialog.dismiss();
                                Log.d("Response3", String.valueOf(t.getMessage()));
                                Toast.makeText(LoginActivity.this, "Network Problem or Server issue", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                                loader.progressDialog.dismiss();
                            }
                        }
                    });
                } else {
                    Toast.makeText(this, "fill all field", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Views of the password-reset bottom sheet, reassigned each time the sheet is opened from
     * goto_reset.
     */
    EditText resetId;
    Button resetButton;
    /**
     * Views of the contact-details dialog. These and the dialog field are set only when onCreate
     * builds that dialog and stay null otherwise.
     */
    EditText nameField;
    EditText phoneField;
    EditText emailField;
    EditText stateField;
    EditText cityField;
    EditText addressField;
    Button saveButton;
    AlertDialog dialog;

    /**
     * True for 2000 ms after a back press; a second press within that window opens the home
     * screen.
     */
    private boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        // Back never finishes this activity. A second press inside the window starts the launcher
        // home intent, which moves the app to the background. Every press, including that one,
        // sets the flag again, shows the hint toast and schedules the reset.
        if (backPressedOnce) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
}
