/*
 * Binds a list of downline members to rows. Each row shows a running serial number, login id,
 * name, parent side, sponsor side and joining date. A null list counts as zero rows. A binding
 * error is printed and skipped, so one bad record leaves only its own row partly filled.
 */
package com.sa.saenteprises.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sa.saenteprises.model.DownlineMember;
import com.sa.saenterprises.R;

import java.util.ArrayList;

public final class DownlineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<DownlineMember> items;

    public final class DownlineListViewHolder extends RecyclerView.ViewHolder {

        TextView serialNo, loginId, clientName, parentSide, sponsorSide, joiningDetail;

        public DownlineListViewHolder(View itemView) {
            super(itemView);

            serialNo = itemView.findViewById(R.id.sno);
            clientName = itemView.findViewById(R.id.cname);
            loginId = itemView.findViewById(R.id.clogin_id);
            parentSide = itemView.findViewById(R.id.pidside);
            sponsorSide = itemView.findViewById(R.id.spidside);
            joiningDetail = itemView.findViewById(R.id.joingDetail);
        }
    }

    public DownlineListAdapter(Context context, ArrayList<DownlineMember> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Null is allowed here so the adapter can be created before data arrives; binding is never
        // requested for a zero-count list.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent view's context rather than the stored one, so the row picks up
        // the RecyclerView's theme.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowdownline, viewGroup, false);
        return new DownlineListViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast and every setText sit inside the try, so any failure on one member is printed
        // and the next row still binds.
        try {
            DownlineListViewHolder downlineListViewHolder = (DownlineListViewHolder) holder;
            if (items.size() > 0) {
                DownlineMember downlineMember = items.get(i);
                // Serial numbers are 1-based, taken from the adapter position, so position 0 shows
                // "1" and position 9 shows "10".
                downlineListViewHolder.serialNo.setText(String.valueOf(i + 1));
                downlineListViewHolder.loginId.setText(downlineMember.loginId);
                downlineListViewHolder.clientName.setText(downlineMember.name);
                downlineListViewHolder.sponsorSide.setText(downlineMember.spidSide);
                downlineListViewHolder.parentSide.setText(downlineMember.pidSide);
                downlineListViewHolder.joiningDetail.setText(downlineMember.joiningDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
