/*
 * Lists saved shipping addresses, each with a radio button to choose it and an icon to delete it.
 * The chosen row's index is kept in two places. selectedPosition holds it for binding, and
 * SessionPrefs holds it as the stored address position. Choosing a row stores its index and
 * address id in the session, then opens the cart. Deleting sends a DELETE request for the address
 * id with the reply going to ManageAddressActivity. It then removes the row from the list at once,
 * without waiting for the reply. Both actions end by rebinding every row so only the chosen one is
 * checked.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sa.saenteprises.Api.AppController;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.Api.StringErrorListener;
import com.sa.saenteprises.Api.StringSuccessListener;
import com.sa.saenteprises.SaShop.ShopActivity.CartListShop;
import com.sa.saenteprises.SaShop.ShopActivity.ManageAddressActivity;
import com.sa.saenteprises.SaShop.model.ShipAddress;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import java.util.ArrayList;

public final class GetAddressAdapter extends RecyclerView.Adapter {

    ArrayList<ShipAddress> addresses;
    Context context;
    /**
     * Index of the checked row, where -1 checks none. Each new holder overwrites it with the
     * stored session position.
     */
    int selectedPosition = -1;
    private int initialIndex = 0;


    @Override
    public final int getItemCount() {
        return addresses.size();
    }


    public GetAddressAdapter(ArrayList<ShipAddress> addresses, Context context) {
        this.addresses = addresses;
        this.context = context;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyVH(LayoutInflater.from(context).inflate(R.layout.row_ship_address, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final MyVH myVH = (MyVH) holder;
        try {
            ShipAddress shipAddress = addresses.get(position);
            myVH.add_name.setText(shipAddress.name);
            myVH.add_phone.setText("Ph: " + shipAddress.mobile);
            myVH.add_houseno.setText(shipAddress.house + " ," + shipAddress.street);
            myVH.add_landmark.setText(shipAddress.landmark);
            myVH.add_area.setText(shipAddress.address);

            // A single address is always shown as checked. This sets selectedPosition to 0 but
            // does not write that to the session.
            if (addresses.size() == 1) {
                selectedPosition = 0;
                myVH.radioButton.setChecked(position == selectedPosition);
            } else {
                myVH.radioButton.setChecked(position == selectedPosition);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public class MyVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.add_houseno)
        TextView add_houseno;
        @BindView(R.id.add_landmark)
        TextView add_landmark;
        @BindView(R.id.add_area)
        TextView add_area;
        @BindView(R.id.add_name)
        TextView add_name;
        @BindView(R.id.add_phone)
        TextView add_phone;
        @BindView(R.id.delete_address)
        ImageView delete_address;
        @BindView(R.id.select_address)
        RadioButton radioButton;
        @BindView(R.id.add_list)
        LinearLayout linearLayout;
        SessionPrefs session;

        public MyVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            session = new SessionPrefs(context);

            radioButton.setOnClickListener(this);
            delete_address.setOnClickListener(this);

            // Runs for every holder RecyclerView creates, so the stored position replaces any
            // in-memory selection at that point.
            selectedPosition = SessionPrefs.getSetAddPos();
            delete_address.setImageResource(R.drawable.ic_delete_black_24dp);


        }


        @Override
        public void onClick(View v) {

            int id = v.getId();
            switch (id) {

                case R.id.delete_address:
                    int pos = getAdapterPosition();
                    int addpos = SessionPrefs.getSetAddPos();

                    // The selected address can't be deleted. The early return also skips the final
                    // rebind.
                    if (pos == addpos) {
                        Toast.makeText(context, "Select Address can't be deleted", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Deleting a row above the selected one shifts the stored index down so it
                        // still names the same address. For example, with the selection at 3,
                        // deleting row 1 stores 2, while deleting row 5 leaves 3.
                        if (pos < addpos) {
                            session.setSetAddPos(--addpos);
                        }

                        String said = addresses.get(pos).said;
                        // The reply goes to the address screen that is showing (the adapter's context).
                        ManageAddressActivity activity = (ManageAddressActivity) context;
                        StringRequestHelper helper = StringRequestHelper.getInstance();
                        String url = "http://api.shop.example/MemberService.svc/DltShipAdd?said=".concat(String.valueOf(said));
                        // DELETE request whose success and error listeners are built from the
                        // shared helper and the address activity, queued under the tag "del_req".
                        StringRequest request = new StringRequest(Request.Method.DELETE, url, new StringSuccessListener(helper, activity), new StringErrorListener(helper, activity));
                        AppController.getInstance().addToRequestQueue(request, "del_req");

                        // The row is removed locally right after queuing, whatever the server
                        // later replies.
                        addresses.remove(getAdapterPosition());
                        Log.d("Pos---", String.valueOf(SessionPrefs.getSetAddPos()));

                        // Re-reads the possibly decremented stored index so the rebind below
                        // checks the same address.
                        selectedPosition = SessionPrefs.getSetAddPos();
                    }
                    break;


                case R.id.select_address:
                    // Stores the row index and the address id, then opens CartListShop. said
                    // must parse as an integer or parseInt throws.
                    selectedPosition = getAdapterPosition();
                    // Persists the chosen row index, which later holders read in their constructor
                    // and deletes compare against.
                    session.setSetAddPos(getAdapterPosition());
                    String sid = addresses.get(selectedPosition).said;
                    session.setShipAdd(Integer.parseInt(sid));
                    Intent i = new Intent(context, CartListShop.class);
                    context.startActivity(i);
                    break;

                default:
                    return;
            }

            // Both cases reach this after their work, so every row is rebound against the new
            // selectedPosition. The refused delete and the default case return before it.
            notifyDataSetChanged();
        }

    }

}
