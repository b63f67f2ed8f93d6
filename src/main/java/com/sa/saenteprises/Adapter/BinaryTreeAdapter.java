/*
 * Draws one level of a binary downline: each row shows a root member with its left and right
 * children, each with a colored icon. Icons turn green when the member's kit price is nonzero, red
 * when it is zero, and silver when there is no child. Tapping a child icon asks
 * BinaryTreeActivity.instance to load that child's downline, and the back button reloads from the
 * logged-in member's own ids taken from SessionPrefs. Navigation reads the first node of the list,
 * whatever row was tapped.
 */
package com.sa.saenteprises.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sa.saenteprises.Activity.BinaryTreeActivity;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.BinaryTree;
import com.sa.saenterprises.R;

import java.util.ArrayList;

public final class BinaryTreeAdapter extends RecyclerView.Adapter {

    ArrayList<BinaryTree> nodes;
    Context context;
    private BinaryTree root;
    private String kitPrice;


    /**
     * Sets only context and kitPrice; nodes and root stay null here, and both getItemCount and
     * onBindViewHolder read nodes.
     */
    public BinaryTreeAdapter(Context context, String kitPrice) {
        this.kitPrice = kitPrice;
        this.context = context;
    }

    /**
     * root's extraLeftValue and extraRightValue fill the root login id and name views of every
     * row; each list entry supplies the children.
     */
    public BinaryTreeAdapter(ArrayList<BinaryTree> nodes, Context context, BinaryTree root) {
        this.nodes = nodes;
        this.context = context;
        this.root = root;
    }

    @Override
    public final int getItemCount() {
        return nodes.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.raw_binarytree, viewGroup, false);

        return new BinaryTreeViewHolder(v);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        BinaryTreeViewHolder myViewHolder = (BinaryTreeViewHolder) holder;
        // Any exception in this block is swallowed without logging, so a null field leaves the row
        // partly bound, possibly with views still set from a previous node.
        try {
            myViewHolder.rootLoginIdView.setText(root.extraLeftValue);
            myViewHolder.rootIdName.setText(root.extraRightValue);
            // Kit prices are compared as strings: "0.00" and "0" give red, and anything else, even
            // "0.0", gives green. This replaces the color the holder took from the session.
            if (nodes.get(i).parentKitPrice.equals("0.00") || nodes.get(i).parentKitPrice.equals("0")) {
                myViewHolder.rootImage.setImageResource(R.drawable.red);
            } else {
                myViewHolder.rootImage.setImageResource(R.drawable.green);
            }
            if (nodes.size() > 0) {
                final BinaryTree node = nodes.get(i);

                // The three checks per side run in order and the last one that matches wins, so a
                // completed bind always sets each child icon. An empty child id gives silver
                // whatever the price, "0.00" with a child gives red, and any other price with a
                // child gives green. For example, child "" with price "500.00" turns green, then
                // silver. Unlike the root, "0" counts as nonzero here.
                if (!node.leftMemKitPrice.equals("0.00")) {
                    myViewHolder.leftChildImage.setImageResource(R.drawable.green);
                }
                if (node.leftChild.equals("")) {
                    myViewHolder.leftChildImage.setImageResource(R.drawable.silver);
                }
                if (node.leftMemKitPrice.equals("0.00") && !node.leftChild.equals("")) {
                    myViewHolder.leftChildImage.setImageResource(R.drawable.red);
                }
                if (!node.rightMemKitPrice.equals("0.00")) {
                    myViewHolder.rightChildImage.setImageResource(R.drawable.green);
                }
                if (node.rightChild.equals("")) {
                    myViewHolder.rightChildImage.setImageResource(R.drawable.silver);
                }
                if (node.rightMemKitPrice.equals("0.00") && !node.rightChild.equals("")) {
                    myViewHolder.rightChildImage.setImageResource(R.drawable.red);
                }
                myViewHolder.leftChild.setText(node.leftChildName);
                // Counts are shown with a side label, e.g. "Left : 4".
                myViewHolder.leftCount.setText("Left : " + node.leftCount);
                myViewHolder.leftLoginId.setText(node.leftLoginId);
                myViewHolder.rightChild.setText(node.rightChildName);
                myViewHolder.rightCount.setText("Right : " + node.rightCount);
                myViewHolder.rightLoginId.setText(node.rightLoginId);

                Log.d("rootname", node.extraRightValue);
            }
        } catch (Exception ignored) {

        }
    }

    public final class BinaryTreeViewHolder extends RecyclerView.ViewHolder {

        ImageView rightChildImage;
        ImageView leftChildImage;
        ImageView rootImage;
        TextView leftChild;
        TextView leftLoginId;
        TextView rightChild;
        TextView rightLoginId;
        TextView rootLoginIdView;
        TextView rootIdName;
        TextView leftCount;
        Button backButton;
        TextView rightCount;
        SessionPrefs session;

        public BinaryTreeViewHolder(View itemView) {
            super(itemView);
            rightChildImage = itemView.findViewById(R.id.rchild_image);
            leftChildImage = itemView.findViewById(R.id.lchild_image);
            rootImage = itemView.findViewById(R.id.root_img);
            leftChild = itemView.findViewById(R.id.lchild);
            leftLoginId = itemView.findViewById(R.id.lloginId);
            rightChild = itemView.findViewById(R.id.rchild);
            rightLoginId = itemView.findViewById(R.id.rloginid);
            rootLoginIdView = itemView.findViewById(R.id.rootLoginId);
            rootIdName = itemView.findViewById(R.id.rootIdname);
            leftCount = itemView.findViewById(R.id.lcount);
            backButton = itemView.findViewById(R.id.btn_back);
            rightCount = itemView.findViewById(R.id.rCount);
            // Created here, before the static SessionPrefs getters below run.
            session = new SessionPrefs(context);

            // The starting root color comes from the session pkit: "0" gives red, anything else
            // gives green; a later bind overrides it.
            if (!SessionPrefs.getPkit().equals("0")) {
                rootImage.setImageResource(R.drawable.green);
            } else {
                rootImage.setImageResource(R.drawable.red);
            }
            leftChildImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads node 0 rather than the holder's position, so every row navigates from
                    // the first node's left child.
                    String leftId = nodes.get(0).leftChild;
                    String leftName = nodes.get(0).leftChildName;
                    String leftLoginId = nodes.get(0).leftLoginId;
                    String leftCount = nodes.get(0).leftCount;
                    // An empty child id means there is no child, so only a toast shows and nothing
                    // is loaded.
                    if (nodes.get(0).leftChild.equals("")) {
                        Toast.makeText(context, "No More Child", Toast.LENGTH_SHORT).show();
                    } else {
                        // The root icon takes the child's color at once, ahead of loading that
                        // child's downline.
                        if (!nodes.get(0).leftMemKitPrice.equals("0.00")) {
                            rootImage.setImageResource(R.drawable.green);
                        } else {
                            rootImage.setImageResource(R.drawable.red);
                        }
                        // BinaryTreeActivity.instance must be set when this runs; it receives the
                        // child's id, login id and name.
                        BinaryTreeActivity.instance.loadDownline(leftId, leftLoginId, leftName);
                    }
                }
            });


            rightChildImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String rightId = nodes.get(0).rightChild;
                    String rightName = nodes.get(0).rightChildName;
                    String rightLoginId = nodes.get(0).rightLoginId;
                    String rightCount = nodes.get(0).rightCount;
                    // Same steps as the left handler, using the right child's fields.
                    if (nodes.get(0).rightChild.equals("")) {
                        Toast.makeText(context, "No More Child", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!nodes.get(0).rightMemKitPrice.equals("0.00")) {
                            rootImage.setImageResource(R.drawable.green);
                        } else {
                            rootImage.setImageResource(R.drawable.red);
                        }
                        BinaryTreeActivity.instance.loadDownline(rightId, rightLoginId, rightName);
                    }
                }
            });
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the logged-in member's own ids, so back returns to the top of the tree
                    // rather than one level up.
                    String userId = String.valueOf(SessionPrefs.getLoginUserId());
                    String loginId = SessionPrefs.getLoginId();
                    String loginName = SessionPrefs.getLoginName();
                    BinaryTreeActivity.instance.loadDownline(userId, loginId, loginName);
                }
            });
        }

    }
}
