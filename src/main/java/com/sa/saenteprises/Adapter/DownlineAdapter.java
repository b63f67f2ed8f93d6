/*
 * Shows a list of downline nodes, each row repeating the root login id and name from the header
 * record, followed by that node's left and right child names, login ids and counts. The adapter
 * holds the list, the context used for inflating, toasts and launching screens, and the header
 * given at construction. Each view holder sets click handlers on the two child images once, when
 * it is created. Those handlers look up the item by the holder's position at click time, so a
 * recycled holder always reads the row it is bound to now.
 */
package com.sa.saenteprises.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenteprises.Activity.Downline_detail;
import com.sa.saenteprises.model.Downline;
import com.sa.saenterprises.R;

import java.util.ArrayList;

public final class DownlineAdapter extends RecyclerView.Adapter {

    /**
     * Root record whose extraValueOne and extraValueTwo fill the root login id and name on every
     * row, not only the first.
     */
    private Downline header;
    Context context;
    ArrayList<Downline> items;

    public final class DownlineViewHolder extends RecyclerView.ViewHolder {

        TextView leftChild, rightChild, leftCount, rightCount, leftLoginId, rightLoginId, rootLoginId, rootIdName;
        LottieAnimationView rightChildImage, leftChildImage;

        public DownlineViewHolder(View itemView) {
            super(itemView);

            rightChildImage = itemView.findViewById(R.id.rchild_image);
            leftChildImage = itemView.findViewById(R.id.lchild_image);
            leftChild = itemView.findViewById(R.id.lchild);
            leftLoginId = itemView.findViewById(R.id.lloginId);
            rightChild = itemView.findViewById(R.id.rchild);
            rightLoginId = itemView.findViewById(R.id.rloginid);
            rootLoginId = itemView.findViewById(R.id.rootLoginId);
            rootIdName = itemView.findViewById(R.id.rootIdname);
            leftCount = itemView.findViewById(R.id.lcount);
            rightCount = itemView.findViewById(R.id.rCount);

            leftChildImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // A child value of "0" marks an empty leg, so a toast is shown instead of
                    // opening the detail screen. Any other value is passed on as the "ChildId"
                    // extra.
                    String lchild = items.get(getAdapterPosition()).leftChild;
                    if (lchild.equals("0")) {
                        Toast.makeText(context, "No Child Found", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, Downline_detail.class);
                        intent.putExtra("ChildId", lchild);
                        context.startActivity(intent);
                    }

                }
            });

            // Mirrors the left-image handler, but for the right leg.
            rightChildImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    String rchild = items.get(getAdapterPosition()).rightChild;
                    if (rchild.equals("0")) {
                        Toast.makeText(context, "No Child Found", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, Downline_detail.class);
                        intent.putExtra("ChildId", rchild);
                        context.startActivity(intent);
                    }

                }
            });
        }
    }

    public DownlineAdapter(ArrayList<Downline> items, Context context, Downline header) {
        this.items = items;
        this.context = context;
        this.header = header;
    }

    @Override
    public final int getItemCount() {
        // The row count is the list size alone; the header is shown inside each row and has no row
        // of its own.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached to it, because RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rowdownline1, viewGroup, false);
        return new DownlineViewHolder(view);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DownlineViewHolder downlineViewHolder = (DownlineViewHolder) holder;
        // Any exception while binding is logged and swallowed. The row may then be left partly
        // filled, but the list keeps rendering.
        try {
            downlineViewHolder.rootLoginId.setText(header.extraValueOne);
            downlineViewHolder.rootIdName.setText(header.extraValueTwo);
            if (items.size() > 0) {
                Downline downline = items.get(i);
                downlineViewHolder.leftChild.setText(downline.leftChildName);
                // Counts get a side label, so a leftCount of 5 shows as "Left : 5".
                downlineViewHolder.leftCount.setText("Left : " + downline.leftCount);
                downlineViewHolder.leftLoginId.setText(downline.leftLoginId);
                downlineViewHolder.rightChild.setText(downline.rightChildName);
                downlineViewHolder.rightCount.setText("Right : " + downline.rightCount);
                downlineViewHolder.rightLoginId.setText(downline.rightLoginId);
                Log.d("rootname", downline.extraValueTwo);
            }
        } catch (Exception e) {
            Log.d("exception--", e.getMessage());
        }
    }
}
