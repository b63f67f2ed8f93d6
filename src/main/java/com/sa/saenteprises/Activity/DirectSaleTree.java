/*
 * Shows the logged-in member's registration tree as an expandable list. onCreate fetches the
 * top-level entries for the session user id and makes each one a root TreeNode. For each root it
 * calls populateTreeNode, which fetches that entry's children, attaches them and recurses into
 * every child, so the tree fills in through chained asynchronous GETs after the list is already on
 * screen. expandedStates maps every registration number seen to whether its fetch returned
 * children. Volley delivers responses on the main thread, so every child response runs after the
 * root handler has finished and treeAdapter has been assigned.
 */
package com.sa.saenteprises.Activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.sa.saenteprises.Adapter.FileAdapter;
import com.sa.saenteprises.Api.AppController;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.DirectoryItem;
import com.sa.saenterprises.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectSaleTree extends AppCompatActivity {

    @BindView(R.id.ds_rv)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shared with populateTreeNode, which also dismisses this dialog when each child response
     * arrives.
     */
    LoadingDialog progressHelper;
    TreeViewAdapter treeAdapter;
    SessionPrefs session;
    /**
     * Keyed by registration number: each entry is set to false when the node is created, and
     * becomes true only if that node's child fetch returns at least one child.
     */
    HashMap<String, Boolean> expandedStates = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_sale_tree);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // before; the up arrow it enables is handled by onOptionsItemSelected.
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressHelper = new LoadingDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // Shown before the request; the root success handler, the root error handler and every
        // child response each dismiss it.
        progressHelper.showProgress(this);
        // Configure your RecyclerView with a layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        session = new SessionPrefs(this);
        // Keyed by the static login user id from SessionPrefs, not by the session instance created
        // on the line before.
        String url = "https://api.members.example/MemberService.svc/_mTree?mRegno=" + SessionPrefs.getLoginUserId();
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public final void onResponse(String response) {
                try {

                    System.out.println("Response -----treeview " + response);

                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or malformed getmtreeResult throws into the catch below, which
                    // dismisses the dialog without ever setting an adapter, so the list stays
                    // empty.
                    JSONArray mTreeResultJsonArray = jsonObject.getJSONArray("getmtreeResult");

                    List<TreeNode> rootNodes = new ArrayList<>();

                    for (int i = 0; i < mTreeResultJsonArray.length(); i++) {
                        JSONObject currentObject = mTreeResultJsonArray.getJSONObject(i);

                        // The mDetails text becomes the node's label, wrapped in a DirectoryItem;
                        // pRegno, read next, is only used to key the child fetch and
                        // expandedStates.
                        DirectoryItem newdir = new DirectoryItem(currentObject.getString("mDetails"));
                        TreeNode rootNode = new TreeNode<>(newdir);
                        rootNodes.add(rootNode);
                        String regNo = currentObject.getString("pRegno");
                        expandedStates.put(regNo, false);
                        // Only queues the child request; its response cannot run until this
                        // handler returns, so every root is in rootNodes and the adapter exists
                        // before any child is attached.
                        populateTreeNode(DirectSaleTree.this, rootNode, regNo);
                    }
                    progressHelper.progressDialog.dismiss();
                    // Built from the roots alone; children added later by populateTreeNode reach
                    // the screen through its notifyDataSetChanged calls.
                    treeAdapter = new TreeViewAdapter(rootNodes, Arrays.asList(
                            new FileAdapter(),
                            new DirectoryAdapter()
                    ));

                    recyclerView.setAdapter(treeAdapter);
                    treeAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
                        @Override
                        public final void onToggle(boolean expand, RecyclerView.ViewHolder holder) {
                            // The cast requires the toggled row's holder to be a
                            // DirectoryAdapter.DirectoryViewHolder.
                            ImageView arrow = ((DirectoryAdapter.DirectoryViewHolder) holder).arrow;
                            // Expanding turns the arrow by +90 degrees and collapsing by -90, so
                            // an expand followed by a collapse brings it back to where it started.
                            int rotateBy = expand ? 90 : -90;
                            arrow.animate().rotationBy(rotateBy).start();
                        }

                        @Override
                        public final boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                            // Only branch nodes turn their arrow
                            if (!node.isLeaf()) {
                                onToggle(!node.isExpand(), holder);
                            }
                            // Returning false does not report the click as consumed to the
                            // adapter.
                            return false;
                        }
                    });

                } catch (Exception ex) {
                    // Any parse or cast failure ends here: the dialog is dismissed and no adapter
                    // is set.
                    ex.printStackTrace();
                    progressHelper.progressDialog.dismiss();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                Log.d("APP12345", "NEW CLICK LISTENER ACTIVE");
                error.printStackTrace();
                progressHelper.progressDialog.dismiss();
                // No retry is made; the user must reopen the screen to load the tree again.
                Toast.makeText(DirectSaleTree.this, "Server Problem or Internet Issue", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public final Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Queued under the result key name as its tag.
        AppController.getInstance().addToRequestQueue(request, "getmtreeResult");

    }

    /**
     * Fetches the children of regNo, adds each one under rootNode, then recurses on every child,
     * so one GET is sent per node and recursion stops at nodes whose result array is empty. For
     * example, a root with two children that have none costs three requests: one for the root and
     * one for each child. Static, so it reaches activity state only through the tree argument.
     */
    private static void populateTreeNode(final DirectSaleTree tree, final TreeNode rootNode, final String regNo) {
        String url = "https://api.members.example/MemberService.svc/_mTreepapulate?pRegno=" + regNo;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public final void onResponse(String response) {
                try {

                    // Every child response closes the dialog, so it disappears with the first
                    // response even if the root handler already dismissed it.
                    tree.progressHelper.progressDialog.dismiss();
                    System.out.println("Response -----treeview33 " + response);

                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray mTreePopulateResultJsonArr = jsonObject.getJSONArray("getmtreepapulateResult");


                    System.out.println("mTreePopulateResultJsonArr.length() " + mTreePopulateResultJsonArr.length());

                    // An empty result array marks a leaf: no children are added and no further
                    // request is made for it.
                    if (mTreePopulateResultJsonArr.length() > 0) {
                        tree.expandedStates.put(regNo, true);
                        List<TreeNode> childNodes = new ArrayList<>();
                        for (int i = 0; i < mTreePopulateResultJsonArr.length(); i++) {
                            JSONObject currentObject = mTreePopulateResultJsonArr.getJSONObject(i);

                            DirectoryItem newdir = new DirectoryItem(currentObject.getString("mDetails_c"));
                            TreeNode childNode = new TreeNode<>(
                                    newdir);
                            // Attach the child to its parent node
                            rootNode.addChild(childNode);
                            String newregno = currentObject.getString("pRegno_c");
                            tree.expandedStates.put(newregno, false);
                            // Recursing before the loop ends queues the grandchildren's requests
                            // while siblings are still being added.
                            populateTreeNode(tree, childNode, newregno);
                        }
                        // rows bound while this node was still a leaf hid its arrow: bind them again
                        tree.treeAdapter.notifyDataSetChanged();
                    } else {
                        // A leaf keeps false, the same value its parent stored when creating it.
                        tree.expandedStates.put(regNo, false);
                    }
                } catch (Exception ex) {
                    // A parse failure leaves this node without children and shows nothing to the
                    // user.
                    ex.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                Log.d("APP12345", "NEW CLICK LISTENER ACTIVE");
                // A network error is only logged; the subtree under this node stays unloaded with
                // no message shown.
                error.printStackTrace();
            }
        }) {
            @Override
            public final Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request, "getmtreepapulateResult");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up arrow, closes the screen as if Back were
        // pressed.
        onBackPressed();
        return super.onOptionsItemSelected(item);

    }


}
