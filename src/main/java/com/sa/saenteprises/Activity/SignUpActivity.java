/*
 * Runs the customer sign-up screen. It loads the state list into a spinner, reloads the city
 * spinner whenever a state is picked, and looks up the sponsor's name when the sponsor id field
 * loses focus. On sign-up it checks the form, sends the registration request and replaces the form
 * with a panel showing the returned login id. The listeners write stateId, cityId, sponsorSide and
 * gender, and onClick reads them when it checks and submits the form. A state or city id of 0
 * means nothing is chosen, because each downloaded list's first entry is rewritten as a
 * placeholder with id 0.
 */
package com.sa.saenteprises.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.sa.saenteprises.model.CityState;
import com.sa.saenteprises.model.CustomerRegistrationResponse;
import com.sa.saenteprises.model.SponsorInfo;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.fname)
    EditText username;
    @BindView(R.id.lastname)
    EditText lastname;
    @BindView(R.id.parent)
    EditText parent_name;
    @BindView(R.id.dob)
    EditText dob;
    @BindView(R.id.email)
    EditText usermail;
    @BindView(R.id.address)
    EditText useraddress;
    @BindView(R.id.pin_code)
    EditText userpincode;

    @BindView(R.id.mobile_no)
    EditText usermob;

    @BindView(R.id.spponsorid)
    EditText sponser_id;
    @BindView(R.id.user_pas)
    EditText user_pas;

    @BindView(R.id.rbsex)
    RadioGroup sex;
    @BindView(R.id.s_side)
    RadioGroup sponside;

    @BindView(R.id.sign_up)
    Button btnSignup;

    @BindView(R.id.sponser_name)
    EditText sponsor_name;

    @BindView(R.id.success_layout)
    RelativeLayout success_layout;

    @BindView(R.id.signup_main)
    RelativeLayout signup_main;

    @BindView(R.id.loginId)
    TextView txt_loginId;

    @BindView(R.id.gologin)
    ImageView go_login;

    /**
     * Stays empty until a sponsor side radio button is checked, and the sign-up check refuses the
     * form while it is empty.
     */
    String sponsorSide = "";
    /**
     * 0 means no real choice; the spinner listeners copy the selected entry's id here, and sign-up
     * refuses either one while it is 0.
     */
    int stateId = 0, cityId = 0;
    Spinner stateSpinner, citySpinner;
    String stateName, cityName,mobileNo;
    /**
     * Indexes line up with stateSpinner positions because the adapter array is built from this
     * list in the same order, so the listener can read states.get(position).
     */
    ArrayList<CityState> states = new ArrayList<>();
    /**
     * Cleared on each state change and replaced by the server's city list; indexes line up with
     * citySpinner positions.
     */
    ArrayList<CityState> cities = new ArrayList<>();
    String[] cityNames;
    LoadingDialog loadingDialog;
    RadioButton genderButton;
    /**
     * 0 when the checked button reads "Male", 1 for any other button; stays at its last value (0
     * at start) if no button is checked.
     */
    int gender;

    /**
     * TextUtils.isEmpty only tests for null or zero length, so a field holding just a space counts
     * as filled.
     */
    private static boolean isFieldEmpty(EditText editText) {
        String str = editText.getText().toString();
        return TextUtils.isEmpty(str);
    }

    @Override
    public void onBackPressed() {
        // LoginActivity is started first, then the default back handling finishes this screen, so
        // back leads to the login screen.
        startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Must run before any @BindView field is used, since the listeners and visibility calls
        // below all go through those fields.
        ButterKnife.bind(this);
        stateSpinner = findViewById(R.id.statelist_spinner);
        citySpinner = findViewById(R.id.citylist_spinner);
        loadingDialog = new LoadingDialog();

        btnSignup.setOnClickListener(this);
        dob.setOnClickListener(this);
        go_login.setOnClickListener(this);
        // The sponsor name line stays hidden until a lookup returns a name.
        sponsor_name.setVisibility(View.GONE);

        success_layout.setVisibility(View.GONE);

        // Asynchronous; the state spinner stays empty until this response arrives on the main
        // thread.
        retrofit2.Call<CityState.CityStateResponse> call = RetrofitClient
                .getRetrofit()
                .create(ApiInterface.class)
                .getState();

        call.enqueue(new Callback<CityState.CityStateResponse>() {
            @Override
            public void onResponse(Call<CityState.CityStateResponse> call, Response<CityState.CityStateResponse> response) {
                try {

                    Log.d("statelist", response.body().stateList.toString());
                    if (response.body() != null) {
                        states = response.body().stateList;

                    }
                    if (states != null) {
                        String[] list = new String[states.size()];
                        // The server's first state is relabelled as the "Select State" placeholder
                        // with id 0. With the initial selection at position 0, stateId stays 0 and
                        // sign-up asks for a state. An empty list throws here, and the catch
                        // leaves the spinner empty.
                        states.get(0).stateName = "Select State";
                        states.get(0).stateId = 0;
                        int i;
                        for (i = 0; i < states.size(); i++) {
                            list[i] = states.get(i).stateName;
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(SignUpActivity.this, android.R.layout.simple_list_item_1, list);
                        // Setting the adapter makes the spinner report its initial selection, so
                        // the state listener runs once for position 0.
                        stateSpinner.setAdapter(dataAdapter);
                    }


                } catch (Exception e) {

                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<CityState.CityStateResponse> call, Throwable t) {

                Toast.makeText(SignUpActivity.this, "Server Error or Internet Issue", Toast.LENGTH_SHORT).show();
            }
        });



        // The sponsor lookup runs when focus leaves the id field. Regaining focus hides the name
        // until the next lookup.
        sponser_id.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {

                    // Sends the id text exactly as typed, even if it is empty.
                    Call<SponsorInfo.SponsorNameResponse> call = RetrofitClient
                            .getRetrofit()
                            .create(ApiInterface.class)
                            .getSponsorName(sponser_id.getText().toString());

                    call.enqueue(new Callback<SponsorInfo.SponsorNameResponse>() {
                        @Override
                        public void onResponse(Call<SponsorInfo.SponsorNameResponse> call, Response<SponsorInfo.SponsorNameResponse> response) {

                            try {
                                if (response.body() != null) {
                                    // Only the first match is shown. A missing or empty
                                    // sponsorNameList throws, and the catch treats that as an
                                    // invalid sponsor id.
                                    String sponsor_name_str = response.body().sponsorNameList.get(0).sponsorName;
                                    sponsor_name.setText("Sponsor Name : " + sponsor_name_str);
                                    sponsor_name.setVisibility(View.VISIBLE);
                                    Log.d("respo", sponsor_name_str);
                                }
                            } catch (Exception e) {

                                Log.d("respoi", e.getMessage());
                                // Hides and clears the name so no earlier sponsor's name stays on
                                // screen.
                                sponsor_name.setVisibility(View.GONE);

                                Toast.makeText(SignUpActivity.this, "Invalid Sponsor Id", Toast.LENGTH_SHORT).show();
                                sponsor_name.setText("");

                                e.printStackTrace();

                            }

                        }

                        @Override
                        public void onFailure(Call<SponsorInfo.SponsorNameResponse> call, Throwable t) {

                            Log.d("respuyo", t.getMessage());

                        }
                    });
                }else {

                    sponsor_name.setVisibility(View.GONE);
                }
            }
        });


        // Also fires for the placeholder at position 0 when the adapter is first set, and the
        // stateId check below then skips the city request.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                   @Override
                                                   public void onItemSelected(AdapterView<?> mAdapterView, View mView, int position, long l) {

                                                       try {
                                                           // Child 0 of the spinner is the view showing the
                                                           // current selection, which gets the primary colour.
                                                           TextView selectedText = (TextView) mAdapterView.getChildAt(0);
                                                           selectedText.setTextColor(SignUpActivity.this.getResources().getColor(R.color.colorPrimary));
                                                           stateId = states.get(position).stateId;
                                                           stateName = states.get(position).stateName;
                                                           // The new empty adapter clears any city shown for a
                                                           // previous state, and cityId goes back to none until a
                                                           // city is selected again.
                                                           cities.clear();
                                                           cityId = 0;
                                                           cityNames = new String[cities.size()];
                                                           ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(SignUpActivity.this, android.R.layout.simple_list_item_1, cityNames);
                                                           citySpinner.setAdapter(dataAdapter);


                                                       } catch (Exception e) {
                                                           e.printStackTrace();

                                                       }

                                                       // Only a real state (id above 0) triggers a city
                                                       // request; choosing the placeholder just leaves the
                                                       // city spinner empty.
                                                       if (stateId > 0) {
                                                           retrofit2.Call<CityState.CityStateResponse> call = RetrofitClient
                                                                   .getRetrofit()
                                                                   .create(ApiInterface.class)
                                                                   .getCity(stateId);

                                                           call.enqueue(new Callback<CityState.CityStateResponse>() {
                                                               @Override
                                                               public void onResponse(Call<CityState.CityStateResponse> call, Response<CityState.CityStateResponse> response) {

                                                                   try {

                                                                       Log.d("statelist", response.body().cityList.toString());


                                                                       // Replaces the list cleared above, so the city
                                                                       // listener's position lookups read this response.
                                                                       cities = response.body().cityList;

                                                                       if (cities != null) {
                                                                           cityNames = new String[cities.size()];
                                                                           // Same placeholder rule as the states. Position 0
                                                                           // keeps cityId at 0, so the user must pick a real
                                                                           // city before sign-up.
                                                                           cities.get(0).cityName = "Select city";
                                                                           cities.get(0).cityId = 0;
                                                                           int i;
                                                                           for (i = 0; i < cities.size(); i++) {
                                                                               cityNames[i] = cities.get(i).cityName;
                                                                           }
                                                                           ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(SignUpActivity.this, android.R.layout.simple_list_item_1, cityNames);
                                                                           citySpinner.setAdapter(dataAdapter);
                                                                       }


                                                                   } catch (Exception e) {

                                                                       e.printStackTrace();

                                                                   }
                                                               }

                                                               @Override
                                                               public void onFailure(Call<CityState.CityStateResponse> call, Throwable t) {

                                                                   Toast.makeText(SignUpActivity.this, "Server Error or Internet Issue", Toast.LENGTH_SHORT).show();
                                                               }
                                                           });

                                                       }
                                                   }

                                                   @Override
                                                   public void onNothingSelected(AdapterView<?> adapterView) {

                                                       Toast.makeText(SignUpActivity.this, "State not selected", Toast.LENGTH_SHORT).show();

                                                   }
                                               }
        );

        // Fires for the placeholder when a city adapter is set, which sets cityId back to 0.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                  @Override
                                                  public void onItemSelected(AdapterView<?> mAdapterView, View mView, int position, long l) {
                                                      try {
                                                          TextView selectedText = (TextView) mAdapterView.getChildAt(0);
                                                          selectedText.setTextColor(SignUpActivity.this.getResources().getColor(R.color.colorPrimary));

                                                          // When the list holds no entry for this position,
                                                          // the lookup throws and the catch leaves cityId and
                                                          // cityName unchanged.
                                                          cityId = cities.get(position).cityId;
                                                          cityName = cities.get(position).cityName;
                                                          Log.d("selectcity", cityName);
                                                      } catch (Exception e) {
                                                          e.printStackTrace();
                                                      }
                                                  }

                                                  @Override
                                                  public void onNothingSelected(AdapterView<?> adapterView) {

                                                      Toast.makeText(SignUpActivity.this, "City not selected", Toast.LENGTH_SHORT).show();

                                                  }
                                              }
        );


        // Sponsor side: "left" maps to L, anything else to R.

        sponside.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                String side;
                side = checkedRadioButton.getText().equals("left")  ? "L" : "R";
                 // A non-empty value here lets sign-up get past its first check.
                 sponsorSide = side;

            }
        });


    }


    // Handles the date of birth, sign up and back-to-login clicks
    @Override
    public void onClick(View v) {
        // The date field, the sign-up button and the login icon all share this listener, so the
        // view id selects the action.
        switch (v.getId()) {
            case R.id.dob:
                android.app.DatePickerDialog.OnDateSetListener onDateSetListener = new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, so one is added. For example, month index
                        // 2 is written as 3, giving text like "5/3/…".
                        String set_date = dayOfMonth + "/" + (month + 1) + "/" + year;
                        dob.setText(set_date);
                    }
                };

                // Initialize a new date picker dialog
                android.app.DatePickerDialog dpd = new android.app.DatePickerDialog(SignUpActivity.this, onDateSetListener, 2019, 0, 1);

                // Finally, display the date picker dialog
                dpd.show();
                // The picker shows fixed starting values; the field is only filled when the user
                // confirms a date.
                break;
            case R.id.sign_up :
                boolean allgood = false;
                // This is set again on each sign-up click and replaces the previous listener. It
                // keeps gender in step with any later change to the gender buttons.
                sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
                {
                    public void onCheckedChanged(RadioGroup group, int checkedId)
                    {
                       genderButton = group.findViewById(checkedId);
                       gender= genderButton.getText().equals("Male") ? 0 : 1;

                    }
                });
                // The listener only sees later changes, so read the current choice as well
                int checkedGenderId = sex.getCheckedRadioButtonId();
                // -1 means no gender button is checked, and gender then keeps its previous value.
                if (checkedGenderId != -1) {
                    genderButton = sex.findViewById(checkedGenderId);
                    gender = genderButton.getText().equals("Male") ? 0 : 1;
                }
                // Read once here so the length check and the request use the same text.
                mobileNo = usermob.getText().toString();
                // The checks run in a fixed order and only the first failure is reported. Sponsor
                // side is checked before every other field.
                if (!sponsorSide.equals("")){
                    if (isFieldEmpty(username)) {
                        username.setError("Field required");

                    } else if (isFieldEmpty(user_pas)) {

                        Toast.makeText(SignUpActivity.this, "Enter a password", Toast.LENGTH_SHORT).show();

                    } else if (stateId == 0) {

                        Toast.makeText(SignUpActivity.this, "select your state", Toast.LENGTH_SHORT).show();

                    } else if (cityId == 0) {


                        Toast.makeText(SignUpActivity.this, "select your city", Toast.LENGTH_SHORT).show();

                    } else if (isFieldEmpty(dob)) {

                        dob.setError("DOB required");

                    } else if (mobileNo.length() < 10) {

                       usermob.setError("Invalid mob no");


                    } else if (isFieldEmpty(sponser_id)) {

                        Toast.makeText(SignUpActivity.this, "Enter Sposor id", Toast.LENGTH_SHORT).show();

                    } else {
                        // Only reached when every check above has passed, so the request below is
                        // never sent for an incomplete form.
                        allgood = true;
                    }
                }else{
                    Toast.makeText(SignUpActivity.this, "Select sponsor side", Toast.LENGTH_SHORT).show();

                }

                if (allgood) {


                    // Both callbacks below dismiss this dialog, so it never stays open after the
                    // request ends.
                    loadingDialog.showProgress(this);


                    // Arguments follow registerCustomer's parameter order, with gender sent as "0" or "1"
                    // and the typed email in the ninth slot.
                    retrofit2.Call<CustomerRegistrationResponse> call = RetrofitClient
                            .getRetrofit()
                            .create(ApiInterface.class)
                            .registerCustomer(String.valueOf(gender), sponser_id.getText().toString(),username.getText().toString(),
                                    useraddress.getText().toString(),userpincode.getText().toString(),stateId,cityId,mobileNo,
                                    usermail.getText().toString(), lastname.getText().toString(),sponsorSide,parent_name.getText().toString(),
                                    dob.getText().toString(),user_pas.getText().toString());

                    // The callbacks run on the main thread, so they can change views directly.
                    call.enqueue(new Callback<CustomerRegistrationResponse>() {
                        @Override
                        public void onResponse(Call<CustomerRegistrationResponse> call, Response<CustomerRegistrationResponse> response) {

                            try {
                                // Dismissed before the body is read, so the dialog closes even if
                                // reading the body throws.
                                loadingDialog.progressDialog.dismiss();
                                if (response.body()!=null){
                                    String loginId=response.body().customerRegResult;

                                    Log.d("response",loginId);

                                    // The server answers with a text. Any reply containing
                                    // "Invalid sponsor ID" keeps the form on screen, and any other
                                    // reply is shown as the new login id.
                                    if (loginId.contains("Invalid sponsor ID")){

                                        Toast.makeText(SignUpActivity.this, "Invalid Sponsor Id", Toast.LENGTH_SHORT).show();

                                    }else{
                                        txt_loginId.setText("LogIn Id : "+loginId);
                                        // Showing the success panel and hiding the form switches
                                        // the screen to the login id view without starting a new
                                        // activity.
                                        success_layout.setVisibility(View.VISIBLE);

                                        signup_main.setVisibility(View.GONE);


                                    }


                                }


                            } catch (Exception e) {


                                Log.d("response",e.getMessage());

                                e.printStackTrace();

                            }

                        }

                        @Override
                        public void onFailure(Call<CustomerRegistrationResponse> call, Throwable t) {
                            // The dialog is also dismissed here, so a failed request unblocks the
                            // form and the user can submit again.
                            Toast.makeText(SignUpActivity.this, "Network problem or Server issue", Toast.LENGTH_SHORT).show();

                            loadingDialog.progressDialog.dismiss();

                        }
                    });



                }
                break;

            case R.id.gologin:

                startActivity(new Intent(SignUpActivity.this,LoginActivity.class));
                // Finishing removes the sign-up screen, so back from login does not return to it.
                finish();

                break;
        }
    }

}
