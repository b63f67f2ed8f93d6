/*
 * Shows the signed-in member's name and picture and turns taps on its rows into navigation to the
 * profile, address, wishlist, order, dashboard and picture-upload screens. onCreate builds the
 * SessionPrefs first. onCreateView then binds the views, fills the name from
 * SessionPrefs.getLoginName and loads the picture with Picasso. Every tap goes through the single
 * onClick, which needs a network connection for every row except logout. Logging out asks for
 * confirmation, restarts at LoginActivity and wipes the "sae_Pref" preferences file.
 */
package com.sa.saenteprises.SaShop.ShopFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenterprises.R;
import com.sa.saenteprises.Activity.LoginActivity;
import com.sa.saenteprises.Activity.MemberDashboard;
import com.sa.saenteprises.Activity.MemberProfile;
import com.sa.saenteprises.SaShop.ShopActivity.ManageAddressActivity;
import com.sa.saenteprises.SaShop.ShopActivity.OrderListActivity;
import com.sa.saenteprises.SaShop.ShopActivity.WishlistShop;
import com.sa.saenteprises.Utils.DbUtils;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.Utils.UploadImageWebView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountGragment extends Fragment implements View.OnClickListener {

    /**
     * Created in onCreate; the view setup itself reads only the static SessionPrefs getters.
     */
    SessionPrefs prefs;

    /**
     * Each of the six row views below is routed to onClick by its id; ButterKnife fills them from
     * the layout in onCreateView.
     */
    @BindView(R.id.u_account)
    TextView u_account;
    @BindView(R.id.u_address)
    TextView u_address;
    @BindView(R.id.u_wishlist)
    TextView u_wishlist;
    @BindView(R.id.u_order)
    TextView u_order;
    @BindView(R.id.u_dashboard)
    TextView u_dashboard;
    @BindView(R.id.u_back)
    TextView u_back;

    @BindView(R.id.user_img)
    CircleImageView u_img;

    @BindView(R.id.login_name)
    TextView login_name;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_gragment, container, false);
        // Binding must come before any field use, because every bound field is null until then.
        ButterKnife.bind(this, view);
        login_name.setText(SessionPrefs.getLoginName());
        // One listener serves all rows, so a new row needs both a setOnClickListener call here and
        // a case in onClick.
        u_account.setOnClickListener(this);
        u_order.setOnClickListener(this);
        u_wishlist.setOnClickListener(this);
        u_address.setOnClickListener(this);
        u_img.setOnClickListener(this);
        u_dashboard.setOnClickListener(this);
        u_back.setOnClickListener(this);

        // Picasso loads asynchronously, so the picture can appear after the view is returned; a
        // failed load still ends with a picture because onError puts in the bundled placeholder.
        Picasso.get().load(SessionPrefs.getLoginImage()).into(u_img, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                // getResources needs the fragment to still be attached when Picasso reports the
                // failure.
                u_img.setImageDrawable(getResources().getDrawable(R.drawable.no_img));

            }
        });

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so this SessionPrefs exists before the view is built.
        prefs = new SessionPrefs(getActivity());

    }

    @Override
    public void onClick(final View v) {

        // Logging out is local, so it works offline too.
        if (DbUtils.isNetworkAvailable(getActivity()) || v.getId() == R.id.u_back) {
            // Reached when online, or for logout at any time; an id with no case here does
            // nothing.
            switch (v.getId()) {
                case R.id.u_account:
                    Intent intent = new Intent(getActivity(), MemberProfile.class);
                    startActivity(intent);
                    break;

                case R.id.u_address:
                    Intent addressIntent = new Intent(getActivity(), ManageAddressActivity.class);
                    startActivity(addressIntent);
                    break;

                case R.id.u_wishlist:
                    Intent wishlistIntent = new Intent(getActivity(), WishlistShop.class);
                    startActivity(wishlistIntent);
                    break;

                case R.id.u_order:
                    Intent orderIntent = new Intent(getActivity(), OrderListActivity.class);
                    startActivity(orderIntent);
                    break;

                // Tapping the picture opens UploadImageWebView with the extra "imguploa" holding a
                // page address that ends in the login user id, which ties the upload to the
                // current account.
                case R.id.user_img:
                    Intent uploadIntent = new Intent(getActivity(), UploadImageWebView.class);
                    uploadIntent.putExtra("imguploa", "https://storefront.example/ProflePic.aspx?Regno=" + SessionPrefs.getLoginUserId());
                    startActivity(uploadIntent);
                    break;
                case R.id.u_dashboard:
                    Intent dasboard = new Intent(getActivity(), MemberDashboard.class);
                    startActivity(dasboard);
                    break;

                case R.id.u_back:
                    // Nothing changes until the user confirms; "No" only dismisses the dialog.
                    final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setMessage("Are you sure to logOut!");

                    alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            // a fresh task: back from login reaches none of the logged-out screens
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            // Runs after the login screen is requested and removes every key in
                            // the "sae_Pref" preferences file, not just the login fields.
                            getActivity().getSharedPreferences("sae_Pref", Context.MODE_PRIVATE).edit().clear().apply();
                        }
                    });
                    alert.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alert.create().show();
                    break;

            }

        } else {
            // Offline, any row other than logout stops here with this toast and opens nothing.
            Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }
}
