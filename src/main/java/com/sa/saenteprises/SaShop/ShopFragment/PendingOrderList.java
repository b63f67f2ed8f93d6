/*
 * Lists the logged-in member's orders that have not been dispatched. onCreate prepares the session
 * helper and an empty list, and shows a progress dialog. onCreateView binds the views and starts a
 * GET request whose reply comes back through onSuccess or onError; both dismiss that dialog.
 * onSuccess parses the JSON, keeps every row whose Status is not "Dispatch", and then either fills
 * the RecyclerView with an OrderAdapter or shows the empty-order layout. The dialog and list must
 * exist before the request is sent, which the lifecycle order of onCreate before onCreateView
 * ensures.
 */
package com.sa.saenteprises.SaShop.ShopFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenterprises.R;
import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.SaShop.ShopAdapter.OrderAdapter;
import com.sa.saenteprises.SaShop.model.CartItem;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PendingOrderList extends Fragment implements ResponseListener {
    /**
     * This field shadows the local variable view in onCreateView, so this.view there means the
     * RecyclerView.
     */
    @BindView(R.id.rv_order)
    RecyclerView view;
    @BindView(R.id.empty_order)
    LinearLayout no_order;
    SessionPrefs sessionManager;
    OrderAdapter orderAdapter;
    LoadingDialog loadingHelper;
    ArrayList<CartItem> orderList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, view);
        this.view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The member ID comes from the static SessionPrefs.getLoginUserId, not from the
        // sessionManager instance. The reply is delivered to this fragment as the listener.
        StringRequestHelper.getInstance().getRequest(this.getActivity(), "https://api.storefront.example/MemberService.svc/_Orderlist?mRegno=" + SessionPrefs.getLoginUserId(), this);
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sessionManager = new SessionPrefs(this.getActivity());
        this.orderList = new ArrayList();
        this.loadingHelper = new LoadingDialog();
        // Shown before the request starts so it is on screen while waiting; each callback
        // dismisses it.
        this.loadingHelper.showProgress(this.getActivity());
    }

    @Override
    public final void onSuccess(String result) {
        this.loadingHelper.progressDialog.dismiss();

        try {
            JSONObject rs = new JSONObject(result);
            // Cleared on each reply, so a repeated response replaces the rows instead of appending
            // duplicates.
            this.orderList.clear();
            // optJSONArray gives null both when the key is missing and when it is not an array;
            // both cases count as having no orders.
            if (rs.optJSONArray("getorderlistResult") == null) {
                this.no_order.setVisibility(View.VISIBLE);
            } else {
                JSONArray rcArray = rs.getJSONArray("getorderlistResult");

                // Example: rows with Status Pending, Dispatch and Pending produce two list
                // entries.
                for (int i = 0; i < rcArray.length(); ++i) {
                    JSONObject row = rcArray.getJSONObject(i);
                    CartItem order = new CartItem();
                    // Dispatched orders are no longer pending
                    if (!row.getString("Status").equals("Dispatch")) {
                        order.status = row.getString("Status");
                        order.orderId = row.getString("mPoid");
                        order.orderDate = row.getString("orderdate");
                        order.orderNo = row.getString("orderno");
                        order.totalAmount = row.getString("totalamount");
                        this.orderList.add(order);
                    }
                }

                // Empty also covers the case where every row was dispatched; three rows all marked
                // Dispatch show the empty layout.
                if (!this.orderList.isEmpty()) {
                    // A fresh adapter is built for every reply rather than updating the previous
                    // one.
                    this.orderAdapter = new OrderAdapter(this.orderList, this.getActivity());
                    this.view.setAdapter(this.orderAdapter);
                    this.orderAdapter.notifyDataSetChanged();
                    this.no_order.setVisibility(View.GONE);
                } else {
                    this.no_order.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // A row missing any of the five keys throws here and abandons the loop. No adapter is
            // set, and neither layout's visibility changes.
            e.printStackTrace();
        }

    }

    @Override
    public final void onError(String rs) {
        // The error text from the request helper is shown to the user unchanged.
        Toast.makeText(this.getActivity(), rs, Toast.LENGTH_SHORT).show();
        this.loadingHelper.progressDialog.dismiss();
    }
}
