/*
 * Lists the member's orders whose status is "Dispatch", and shows an empty-state layout when there
 * are none. Each time the view is created, onCreateView binds the views and requests the order
 * list for the login user id. onSuccess rebuilds the list from the "getorderlistResult" array.
 * onCreate must already have created orders, which onSuccess clears first, so a repeated response
 * replaces the rows and does not add to them.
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
import com.sa.saenteprises.Utils.SessionPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompleteOrderList extends Fragment implements ResponseListener {

    SessionPrefs prefs;

    /**
     * Despite its name, this field is the order list itself; no_order is the empty-state layout.
     */
    @BindView(R.id.rv_order)
    RecyclerView view;
    @BindView(R.id.empty_order)
    LinearLayout no_order;

    ArrayList<CartItem> orders;
    OrderAdapter orderAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, v);

        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The request is sent on every view creation, so coming back to the fragment fetches the
        // list again.
        String Str_Order = "https://api.storefront.example/MemberService.svc/_Orderlist?mRegno=" + SessionPrefs.getLoginUserId();
        StringRequestHelper.getInstance().getRequest(getActivity(), Str_Order, this);

        return v;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new SessionPrefs(getActivity());

        orders = new ArrayList<>();
    }


    @Override
    public final void onSuccess(String res) {

        try {
            // Cleared before parsing, so rows from an earlier response never mix with the new
            // ones.
            orders.clear();
            JSONObject jsonObject = new JSONObject(res);

            if (jsonObject.optJSONArray("getorderlistResult") != null) {

                JSONArray array = jsonObject.getJSONArray("getorderlistResult");

                for (int index = 0; index < array.length(); index++) {

                    JSONObject object = array.getJSONObject(index);
                    CartItem order = new CartItem();

                    // Only "Dispatch" entries are kept; for example, statuses Dispatch, Pending,
                    // Dispatch give two rows, and the CartItem made for the skipped entry is
                    // discarded.
                    if ("Dispatch".equals(object.getString("Status"))) {

                        order.status = object.getString("Status");
                        order.orderId = object.getString("mPoid");
                        order.orderDate = object.getString("orderdate");
                        order.orderNo = object.getString("orderno");
                        order.totalAmount = object.getString("totalamount");

                        orders.add(order);
                    }

                }

                // The list can be empty even when the array has entries, if none of them is
                // dispatched.
                if (!orders.isEmpty()) {
                    orderAdapter = new OrderAdapter(orders, getActivity());
                    view.setAdapter(orderAdapter);
                    // notify the adapter's observers that the data changed
                    orderAdapter.notifyDataSetChanged();
                    no_order.setVisibility(View.GONE);

                } else {
                    no_order.setVisibility(View.VISIBLE);

                }


            } else {
                // A missing key, or a value that is not an array, also shows the empty state.
                no_order.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // On a parse failure the views keep their previous visibility and no message is shown.
            e.printStackTrace();

        }

    }

    @Override
    public final void onError(String error) {

        // Only shows the error text; the list and the empty-state layout are left as they were.
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

    }
}
