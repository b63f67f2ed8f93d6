/*
 * Shows the logged-in member's profile. On create it hides the layout behind a loading dialog,
 * draws any picture cached in the session as base64, and fetches the profile for the stored user
 * id. The response fills the text views from the first entry and loads the picture URL with
 * Picasso. Tapping the picture opens an upload web page and closes this screen. A picture result
 * under request code 1 is read from the returned Uri or from imageUri, shown, JPEG-encoded to
 * base64, cached in the session and sent to the server.
 */
package com.sa.saenteprises.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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
import com.sa.saenteprises.Utils.UploadImageWebView;
import com.sa.saenteprises.model.Profile;
import com.sa.saenterprises.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberProfile extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.memberdesign) TextView desig;
    @BindView(R.id.Login_id) TextView loginid;
    @BindView(R.id.member_name) TextView profile_name;
    @BindView(R.id.member_mail) TextView mail;
    @BindView(R.id.member_mob) TextView mobileno;
    @BindView(R.id.state) TextView state;
    @BindView(R.id.city) TextView city;
    @BindView(R.id.addres) TextView address;
    @BindView(R.id.scode) TextView scode;
    @BindView(R.id.pin_code) TextView pincode;
    @BindView(R.id.profile_layout) LinearLayout profileLayout;
    SessionPrefs sessionManager;
    @BindView(R.id.user_img) CircleImageView circleImageView;
    LoadingDialog loader;
    int userId;
    int imageQuality = 100;
    String imageData = null;
    Bitmap selectedBitmap;
    ArrayList<Profile> profileItems;
    Uri imageUri;

    @Override
    public void onClick(View view) {
        // The login user id is appended as the Regno query value, so 1057 gives "Regno=1057"; this
        // screen finishes, so the profile is fetched again only when it is opened anew.
        if (view.getId() == R.id.user_img) {
            Intent intent = new Intent(this, UploadImageWebView.class);
            intent.putExtra("imguploa", "https://portal.example/ProflePic.aspx?Regno=" + SessionPrefs.getLoginUserId());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_profile);
        // Must follow setContentView at once, since profileLayout and circleImageView are used on
        // the next lines.
        ButterKnife.bind(this);

        loader = new LoadingDialog();
        loader.showProgress(MemberProfile.this);
        profileLayout.setVisibility(View.GONE);

        setSupportActionBar(this.toolbar);
        circleImageView.setOnClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sessionManager = new SessionPrefs(this);
        // Passed to getprofile as an int; the upload page and uploadImage read the id from the
        // session again.
        userId = SessionPrefs.getLoginUserId();
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        ApiInterface retrofitInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);

        retrofitInterface.getprofile(userId).enqueue(new Callback<Profile.ProfileResponse>() {
            @Override
            public final void onFailure(Call<Profile.ProfileResponse> call, Throwable t) {
                loader.progressDialog.dismiss();
                // The toast shows the exception's own message, and the layout stays hidden.
                Toast.makeText(MemberProfile.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public final void onResponse(Call<Profile.ProfileResponse> call, Response<Profile.ProfileResponse> response) {
                try {
                    // The layout is shown and the dialog closed before the null check. A null body
                    // shows the layout text.
                    MemberProfile.this.profileLayout.setVisibility(View.VISIBLE);
                    loader.progressDialog.dismiss();
                    if (response.body() != null) {

                        // Only the first entry is used; an empty list throws at get(0) after the
                        // layout is already visible, and the catch dismisses the dialog again.
                        profileItems = response.body().profileList;
                        // The login id comes from the session, not the response, and gets a fixed
                        // label.
                        loginid.setText("Login Id : " + SessionPrefs.getLoginId());

                        profile_name.setText(profileItems.get(0).name);
                        mail.setText(profileItems.get(0).mailId);
                        desig.setText(profileItems.get(0).designation);
                        mobileno.setText(profileItems.get(0).mobile);
                        state.setText(profileItems.get(0).state);
                        city.setText(profileItems.get(0).city);
                        address.setText(profileItems.get(0).address);
                        scode.setText(profileItems.get(0).sponsorCode);
                        pincode.setText(profileItems.get(0).pinCode);

                        // The session image slot, which uploadImage fills with base64, here gets
                        // the picture URL; the cached-image block in onCreate decodes whatever is
                        // stored there.
                        sessionManager.setLoginImage(profileItems.get(0).displayPictureUrl);

                        // On a failed load no_img replaces any cached picture already drawn; on
                        // success nothing more is done.
                        Picasso.get().load(profileItems.get(0).displayPictureUrl).into(circleImageView, new com.squareup.picasso.Callback() {

                            @Override
                            public void onSuccess() {

                            }
                            @Override
                            public void onError(Exception e) {
                                circleImageView.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loader.progressDialog.dismiss();
                }
            }
        });

        try {
            // Runs before the profile response arrives. A string that Base64 rejects throws into
            // the catch and leaves the view as it is, and bytes BitmapFactory cannot decode show
            // no_img.
            String string_base64 = SessionPrefs.getLoginImage();
            if (string_base64 != null) {
                byte[] decodedString = Base64.decode(string_base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                if (bitmap == null) {
                    circleImageView.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                } else {
                    circleImageView.setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 is the picture result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // without returned data the picture is taken from the camera uri
                boolean fromCamera = true;
                // Counts as a camera shot when there is no data Uri, or when there is one with the
                // IMAGE_CAPTURE action; a data Uri with no action is a gallery pick.
                if (intent != null && intent.getData() != null) {
                    String action = intent.getAction();
                    if (action == null) {
                        fromCamera = false;
                    } else {
                        fromCamera = action.equals("android.media.action.IMAGE_CAPTURE");
                    }
                }
                if (fromCamera) {
                    try {
                        // Camera shots are read from imageUri rather than from the result; a read
                        // failure is only printed, and nothing is shown or uploaded.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        this.selectedBitmap = bitmap;
                        circleImageView.setImageBitmap(bitmap);
                        uploadImage(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Here intent and its data are non-null, since fromCamera becomes false only
                    // inside that check.
                    Uri data = intent.getData();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                        this.selectedBitmap = bitmap;
                        circleImageView.setImageBitmap(bitmap);
                        uploadImage(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The JPEG is compressed at quality 40. Base64.DEFAULT wraps lines. The
        // output is about 4/3 of the JPEG size: 30,000 bytes become about 40,000 characters plus
        // line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        String encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        Log.d("strimgimg", encoded);
        return encoded;
    }

    /**
     * The encoded picture is cached in the session before the request goes out, so it stays cached
     * locally even if the upload fails.
     */
    private void uploadImage(Bitmap bitmap) {
        String encodedImage = encodeBitmap(bitmap);
        this.sessionManager.setLoginImage(encodedImage);
        RetrofitClient.getRetrofit().create(ApiInterface.class).updateProfileImage(SessionPrefs.getLoginUserId(), encodedImage).enqueue(new Callback<Object>() {
            @Override
            public final void onFailure(Call<Object> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
                Toast.makeText(MemberProfile.this, "Picture not saved: Server error or Internet issue", Toast.LENGTH_SHORT).show();
            }

            @Override
            public final void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    // Any non-null body counts as success and shows nothing; only a null body or a
                    // failed call shows the toast.
                    if (response.body() != null) {
                         response.body();
                    } else {
                        Toast.makeText(MemberProfile.this, "Picture not saved: Server error or Internet issue", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity before this screen finishes, whatever screen opened it.
        startActivity(new Intent(MemberProfile.this, MainActivity.class));
        MemberProfile.this.finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow and every other menu item take the same route as Back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
