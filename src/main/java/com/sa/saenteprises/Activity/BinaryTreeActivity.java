/*
 * Shows the logged-in user's downline as a list. onCreate binds the views, shows the progress
 * dialog and calls loadDownline with the session's user id, login id and login name. loadDownline
 * fetches that user's children through Retrofit. Its callback then builds a fresh
 * BinaryTreeAdapter from the returned list and a root object that carries the two extra values,
 * and installs it on the RecyclerView. The latest created activity is also kept in a static field.
 */
package com.sa.saenteprises.Activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Adapter.BinaryTreeAdapter;
import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.BinaryTree;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BinaryTreeActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dowline_list)
    RecyclerView recyclerView;
    ArrayList<BinaryTree> downlines;
    BinaryTreeAdapter adapter;
    /**
     * Set in onCreate; refers to the most recently created instance and is never cleared in this
     * class.
     */
    public static BinaryTreeActivity instance;
    /**
     * One LoadingDialog per activity; the progress dialog it shows is dismissed by loadDownline's
     * callbacks.
     */
    LoadingDialog loadingDialog;
    SessionPrefs session;


    /**
     * Fetches the children of userId and replaces the adapter. mLeft and mRight go into a separate
     * BinaryTree passed as root. Both callbacks dismiss the progress dialog, so it must be
     * shown before this is called.
     */
    public final void loadDownline(String userId,String mLeft,String mRight) {
        // A new ApiInterface proxy is created from the shared Retrofit instance on each load.
        ApiInterface api = RetrofitClient.getRetrofit().create(ApiInterface.class);
        Call<BinaryTree.BinaryTreeResponse> call = api.getBinaryChild(userId);
        call.enqueue(new Callback<BinaryTree.BinaryTreeResponse>() {
            @Override
            public void onResponse(Call<BinaryTree.BinaryTreeResponse> call, Response<BinaryTree.BinaryTreeResponse> response) {
                Log.d("DownlineResponse1", response.toString());
                // The dialog is dismissed before parsing, so it closes even when the body is null
                // or parsing throws.
                loadingDialog.progressDialog.dismiss();
                // If the body is null, root stays null and downlines keeps its previous
                // contents. On the first load that is the empty list from onCreate.
                BinaryTree root = null;
                try {
                    if (response.body() != null) {
                        Log.d("DownlineResponse2", response.toString());
                        // The list reference is replaced with the server's list rather than
                        // appended to.
                        downlines = response.body().binaryTreeList;
                        root=new BinaryTree();
                        root.extraLeftValue=mLeft;
                        root.extraRightValue=mRight;
                    }

                    // The adapter is rebuilt on every response, including a null body, in which
                    // case root is passed as null.
                    adapter = new BinaryTreeAdapter(downlines, BinaryTreeActivity.this,root);
                    recyclerView.setAdapter(adapter);
                } catch (Exception e) {
                    // A second dismiss of an already-dismissed dialog is harmless on Android.
                    loadingDialog.progressDialog.dismiss();
                    e.printStackTrace();
                    Log.d("DownlineResponse3", e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<BinaryTree.BinaryTreeResponse> call, Throwable t) {
                Log.d("DownlineResponse", t.toString());
                Toast.makeText(BinaryTreeActivity.this, "Server error or Internet issue", Toast.LENGTH_SHORT).show();
                // Network or conversion failures show a toast and still close the dialog.
                loadingDialog.progressDialog.dismiss();
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binary_tree);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog();
        session = new SessionPrefs(BinaryTreeActivity.this);
        // Starts empty so a first response without a body still gives the adapter a non-null list.
        downlines = new ArrayList<>();
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        instance = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The dialog must be showing before loadDownline runs, because both of its callbacks
        // dismiss it.
        loadingDialog.showProgress(BinaryTreeActivity.this);
        adapter = new BinaryTreeAdapter(BinaryTreeActivity.this, SessionPrefs.getPkit());

      // The numeric login user id is turned into the string the API call takes. For example, 42
      // becomes "42".
      String mainUserId = String.valueOf(SessionPrefs.getLoginUserId());
        String mainLeft = SessionPrefs.getLoginId();
      String mainRight = SessionPrefs.getLoginName();
         SessionPrefs.getPkit();
        loadDownline(mainUserId,mainLeft,mainRight);


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up arrow enabled above, navigates back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

}
