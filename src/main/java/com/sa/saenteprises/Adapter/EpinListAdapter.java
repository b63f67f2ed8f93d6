/*
 * Lists e-pin records. Each row shows the serial number, pin number and kit price, plus the
 * registering login id and registration date only when they are non-empty.
 */
package com.sa.saenteprises.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.model.EpinDetail;
import com.sa.saenterprises.R;

import java.util.ArrayList;

public final class EpinListAdapter extends RecyclerView.Adapter {
    private ArrayList<EpinDetail> epins;
    private Context context;

    public EpinListAdapter(ArrayList<EpinDetail> epins, Context context) {
        this.epins = epins;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // epins must be non-null; an empty list gives zero rows, and onBindViewHolder is then
        // never called.
        return epins.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.raw_pinlayout, parent, false);
        return new MyVh(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyVh myVh = (MyVh) holder;
        try {
            if (epins.size() > 0) {
                final EpinDetail epin = epins.get(position);
                myVh.serialno.setText(epin.serialNumber);
                myVh.pinno.setText(epin.epinNumber);
                myVh.pinprice.setText(epin.kitPrice);
                // An empty loginId hides its view with GONE; the VISIBLE branch is needed because
                // a reused holder may have been hidden for another pin.
                if (epin.loginId.equals("")){
                    myVh.pinreg.setVisibility(View.GONE);
                }else {
                    myVh.pinreg.setVisibility(View.VISIBLE);
                    myVh.pinreg.setText(epin.loginId);
                }
                // The registration date follows the same show-or-hide rule, decided separately, so
                // a row can show one of the two without the other.
                if (epin.regDate.equals("")){
                    myVh.pinregdate.setVisibility(View.GONE);
                }else {
                    myVh.pinregdate.setVisibility(View.VISIBLE);
                    myVh.pinregdate.setText(epin.regDate);
                }
            }
        } catch (Exception e) {
            // Errors such as a null loginId or regDate, which make equals throw, are printed, and
            // the row keeps whatever it showed before.
            e.printStackTrace();
        }
    }


    public class MyVh extends RecyclerView.ViewHolder {
        @BindView(R.id.pin_no)
        TextView pinno;
        @BindView(R.id.pin_price)
        TextView pinprice;
        @BindView(R.id.pin_registed)
        TextView pinreg;
        @BindView(R.id.pin_regDate)
        TextView pinregdate;
        @BindView(R.id.pin_serialno)
        TextView serialno;

        public MyVh(View itemView) {
            super(itemView);
            // Fills the @BindView fields through EpinListAdapter$MyVh_ViewBinding; they are null
            // before this call.
            ButterKnife.bind(this, itemView);
        }
    }


}
