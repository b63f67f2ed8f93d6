/*
 * Lists service requests, one row each, showing the service id, request date, address and status
 * under a running serial number.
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

import com.sa.saenteprises.model.ServiceRequest;
import com.sa.saenterprises.R;

import java.util.ArrayList;

public final class ServiceListAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<ServiceRequest> requests;

    public ServiceListAdapter(Context context, ArrayList<ServiceRequest> requests) {
        this.context = context;
        // The list is held by reference and must be non-null, since getItemCount reads its size.
        this.requests = requests;
    }

    @Override
    public final int getItemCount() {
        return requests.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.raw_service_request, viewGroup, false);
        return new MyRv(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        MyRv myRv = (MyRv) holder;
        try{
            // The "request for" column shows serviceId as given, with no lookup of a service name.
            myRv.request_for.setText(requests.get(i).serviceId);
            myRv.req_date.setText(requests.get(i).requestDate);
            myRv.req_address.setText(requests.get(i).address);
            myRv.status.setText(requests.get(i).status);
            // The serial number is the position plus one, not a stored value: the first row shows
            // "1" and the tenth shows "10".
            myRv.sno.setText(String.valueOf(i + 1));
        }catch (Exception e){
            // A failure is only printed, so a reused row may keep text from an earlier request.
            e.printStackTrace();
        }
    }

    public class MyRv extends RecyclerView.ViewHolder {

        @BindView(R.id.sno)
        TextView sno;
        @BindView(R.id.request_for)
        TextView request_for;
        @BindView(R.id.req_date)
        TextView req_date;
        @BindView((R.id.status))
        TextView status;
        @BindView(R.id.req_address)
        TextView req_address;

        public MyRv(View itemView) {
            super(itemView);
            // Fills the @BindView fields through ServiceListAdapter$MyRv_ViewBinding; without this
            // call they stay null.
            ButterKnife.bind(this,itemView);
        }
    }
}
