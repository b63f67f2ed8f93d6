/*
 * Shows a member's dashboard. On create it opens a loading dialog, hides the content and starts
 * two independent Retrofit calls: one for a news line, and one for the member's figures keyed by
 * the stored login user id. Only the figures call reveals the content and closes the dialog. It
 * fills the text views from the first list entry and writes the kit price into shared preferences.
 * Two arrow images switch between two pairs of panels. A microphone image starts speech
 * recognition, and onActivityResult picks the next screen from keywords in the spoken result.
 */
package com.sa.saenteprises.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sa.saenteprises.Api.ApiInterface;
import com.sa.saenteprises.Api.RetrofitClient;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.model.Information;
import com.sa.saenteprises.model.News;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberDashboard extends AppCompatActivity {
    /**
     * Replaced by each news response; only its first entry is ever shown.
     */
    ArrayList<News> newsItems;
    @BindView(R.id.main_layoutq) LinearLayout main_layoutq;
    @BindView(R.id.l1) LinearLayout l1;
    @BindView(R.id.l2) LinearLayout l2;
    @BindView(R.id.l3)  LinearLayout l3;
    @BindView(R.id.l4)  LinearLayout l4;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.img_next) ImageView next_dash;
    @BindView(R.id.img_pre) ImageView pre_dash;
    @BindView(R.id.img_mic) ImageView imagemic;
    @BindView(R.id.showpersonal_bv) @SuppressLint("SetTextI18n") TextView personalbv;
    @BindView(R.id.showGroup_bv) @SuppressLint("SetTextI18n") TextView groupbv;
    @BindView(R.id.left_pv) TextView leftpv;
    @BindView(R.id.rightpv) TextView rightpv;
    @BindView(R.id.showtotal_left) TextView totalleft;
    @BindView(R.id.showtotal_right) TextView totalright;
    @BindView(R.id.showtotal_member) TextView totalmember;
    @BindView(R.id.showtotal_income) TextView totalincome;
    @BindView(R.id.bg_main) RelativeLayout bgmain;
    @BindView(R.id.showNews) TextView showNews;
    @BindView(R.id.CurrentPVLEFT) TextView currentPVLEFT;
    @BindView(R.id.CurrentPVRIGHT) TextView currentPVRIGHT;
    @BindView(R.id.PreviousPVLEFT) TextView previousPVLEFT;
    @BindView(R.id.PreviousPVRIGHT) TextView previousPVRIGHT;

    SessionPrefs sessionManager;
    public ArrayList<Information> dashboardItems;
    /**
     * Created in onCreate before either call is enqueued, so both figures callbacks can dismiss
     * its dialog.
     */
    LoadingDialog loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_dashboard);
        // Must run right after setContentView and before the toolbar or any bound view is touched,
        // or those fields are still null.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        // getSupportActionBar is non-null here only because the toolbar was just installed as the
        // action bar; the up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sessionManager = new SessionPrefs(this);

        loader = new LoadingDialog();
        // The dialog stays up until the figures call ends; the news call never closes it.
        loader.showProgress(MemberDashboard.this);

        // Both containers stay hidden until the figures response arrives with a body.
        main_layoutq.setVisibility(View.GONE);
        bgmain.setVisibility(View.GONE);

        // A TextView with a marquee ellipsize scrolls only while selected, so selection is set
        // before any text arrives.
        showNews.setSelected(true);
        imagemic.setVisibility(View.GONE);

        // The news and figures calls are enqueued separately and run independently, so either may
        // finish first.
        ApiInterface apiInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);

        Call<News.NewsResponse> call = apiInterface.fetchNeews();
        call.enqueue(new retrofit2.Callback<News.NewsResponse>() {
            @Override
            public void onFailure(Call<News.NewsResponse> call, Throwable t) {
                // A news failure is only logged; the news view keeps its layout text and the
                // dialog is left to the figures call.
                Log.d("errrort", String.valueOf(t.getMessage()));
            }

            @Override
            public void onResponse(Call<News.NewsResponse> call, Response<News.NewsResponse> response) {
                try {
                        // Only a non-null body is read; an empty newsList throws at get(0) and the
                        // catch just prints it.
                        if (response.body() != null) {
                                newsItems = response.body().newsList;
                                News newsItem = newsItems.get(0);
                                 Log.d("news-", String.valueOf(Html.fromHtml(newsItem.news)));
                                // Html.fromHtml parses the news HTML and String.valueOf flattens
                                // the Spanned to plain text, so styles and links are dropped:
                                // "<b>Sale</b> today" shows as "Sale today".
                                showNews.setText(String.valueOf(Html.fromHtml(newsItem.news)));
                         }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The id comes from the static session getter and is sent as its decimal string, so 1057
        // becomes "1057" for getDetail.
        int userId = SessionPrefs.getLoginUserId();
        ApiInterface apiInterface_dashboard = RetrofitClient.getRetrofit().create(ApiInterface.class);
        Call<Information.InformationResponse> detailCall = apiInterface_dashboard.getDetail(String.valueOf(userId));
        detailCall.enqueue(new Callback<Information.InformationResponse>() {
            @Override
            public void onFailure(Call<Information.InformationResponse> call, Throwable t) {
                // On failure the content stays hidden; only the toast and the dismissal happen.
                Toast.makeText(MemberDashboard.this, "Server response or Internet issue", Toast.LENGTH_SHORT).show();
                loader.progressDialog.dismiss();
            }

            // The layout is shown only when a body is present. A null body closes the dialog and
            // says so, as a failure does, and leaves the content hidden.
            @Override
            public void onResponse(Call<Information.InformationResponse> call, Response<Information.InformationResponse> response) {
                try {
                    if (response.body() != null) {
                      main_layoutq.setVisibility(View.VISIBLE);
                      bgmain.setVisibility(View.VISIBLE);

                      loader.progressDialog.dismiss();
                       dashboardItems = response.body().informationList;
                        // Only the first entry is used. An empty list throws after the layout is
                        // already visible. The catch then dismisses the dialog and says so, and the
                        // fields keep their layout text.
                        Information informationItem = dashboardItems.get(0);
                        personalbv.setText(informationItem.personalBv);
                        // The group BV view is filled from carryForwardPv.
                        groupbv.setText(informationItem.carryForwardPv);
                        leftpv.setText(informationItem.leftPv);
                        rightpv.setText(informationItem.rightPv);
                        totalleft.setText(informationItem.leftMembers);
                        totalright.setText(informationItem.rightMembers);
                        totalincome.setText(informationItem.totalIncome);
                        totalmember.setText(informationItem.totalMembers);
                        currentPVLEFT.setText(informationItem.currentPvLeft);
                        currentPVRIGHT.setText(informationItem.currentPvRight);
                        previousPVLEFT.setText(informationItem.previousPvLeft);
                        previousPVRIGHT.setText(informationItem.previousPvRight);

                        // store the kit price in the session preferences
                        String kitPrice = informationItem.kitPricePv;
                        // A fresh editor is taken from the static prefs and stored on the session
                        // object; commit writes synchronously, so the kit price is saved before
                        // the animation starts.
                        sessionManager.editor = SessionPrefs.prefs.edit();
                        // Stored under pkitKey for later reads; per SharedPreferences, putting a
                        // null string removes the key instead.
                        sessionManager.editor.putString(SessionPrefs.pkitKey, kitPrice);
                        sessionManager.editor.commit();

                        // Plays the zoom once, since repeat is 0, over 1000 ms on the container
                        // just made visible.
                        YoYo.with(Techniques.ZoomIn).repeat(0).duration(1000).playOn(findViewById(R.id.main_layoutq));

                    } else {
                        loader.progressDialog.dismiss();
                        Toast.makeText(MemberDashboard.this, "Server response or Internet issue", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loader.progressDialog.dismiss();
                    Toast.makeText(MemberDashboard.this, "Server response or Internet issue", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Starts after a 2000 ms delay and runs 4000 ms per cycle; repeat(20) adds 20 cycles to
        // the first, so 21 plays take about 84 seconds after the delay.
        YoYo.with(Techniques.Bounce).repeat(20).duration(4000).delay(2000).playOn(findViewById(R.id.img_mic));
        imagemic.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The action and extras are the RecognizerIntent constants written as literal
                // strings; the free_form model asks for open dictation.
                final Intent speechRecognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                speechRecognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                speechRecognizerIntent.putExtra("android.speech.extra.PROMPT", "Speech recognition");
                // onActivityResult acts only on request code 1234, so this value must stay in step
                // with it.
                MemberDashboard.this.startActivityForResult(speechRecognizerIntent, 1234);
            }
        });

        // Next shows l3 and l4 and hides l1, l2 and itself, while previous undoes each change, so
        // after either click exactly one arrow is visible.
        next_dash.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MemberDashboard.this.l1.setVisibility(View.GONE);
                MemberDashboard.this.l2.setVisibility(View.GONE);
                MemberDashboard.this.l3.setVisibility(View.VISIBLE);
                MemberDashboard.this.l4.setVisibility(View.VISIBLE);
                MemberDashboard.this.next_dash.setVisibility(View.GONE);
                MemberDashboard.this.pre_dash.setVisibility(View.VISIBLE);
            }
        });

        pre_dash.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MemberDashboard.this.l1.setVisibility(View.VISIBLE);
                l2.setVisibility(View.VISIBLE);
                l3.setVisibility(View.GONE);
                l4.setVisibility(View.GONE);
                pre_dash.setVisibility(View.GONE);
                next_dash.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Matching runs on the whole list's toString, so any alternative phrase
        // can match, and it is case-sensitive ("Contact" or "contact"). The first matching
        // branch wins. For example, "request epin" opens RequestEpin before the "pin" branch is
        // reached, and "total income" opens the pay report before the "total" branch.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            // RESULTS holds the recognizer's alternatives; toString joins them as "[a, b]", and
            // that whole text is what each branch searches.
            ArrayList<String> matches = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            matches.get(0);
            // Order also settles other overlaps: "sale tree" contains "tree" but reaches
            // DirectSaleTree first, and "change password" gets to ChangePasswordActivity only
            // because no earlier keyword occurs in it.
            if (matches.toString().contains("account") || matches.toString().contains("profile")) {
                intent = new Intent(this, MemberProfile.class);
            } else if (matches.toString().contains("direct") || matches.toString().contains("sale tree")) {
                intent = new Intent(this, DirectSaleTree.class);
            } else if (matches.toString().contains("binary") || matches.toString().contains("tree")) {
                intent = new Intent(this, BinaryTreeActivity.class);
            } else if (matches.toString().contains("company") || matches.toString().contains("about")) {
                intent = new Intent(this, About.class);
            } else if (matches.toString().contains("Contact") || matches.toString().contains("contact") || matches.toString().contains("support") || matches.toString().contains("help")) {
                intent = new Intent(this, ContactUs.class);
            } else if (matches.toString().contains("downline")) {
                intent = new Intent(this, DownlineActivity.class);
            } else if (matches.toString().contains("request") || matches.toString().contains("epin")) {
                intent = new Intent(this, RequestEpin.class);
            } else if (matches.toString().contains("logout") || matches.toString().contains("close")) {
                // A phrase containing "logout" or "close" ends here and starts no screen.
                return;
            } else if (matches.toString().contains("password") || matches.toString().contains("change") || matches.toString().contains("set new")) {
                intent = new Intent(this, ChangePasswordActivity.class);
            } else if (matches.toString().contains("report") || matches.toString().contains("payout") || matches.toString().contains("E account") || matches.toString().contains("pay") || matches.toString().contains("income")) {
                intent = new Intent(this, PayReportActivity.class);
            } else if (matches.toString().contains("available") || matches.toString().contains("used") || matches.toString().contains("pin") || matches.toString().contains("pinlist")) {
                intent = new Intent(this, PinListActivity.class);
            } else if (matches.toString().contains("network") || matches.toString().contains("total") || matches.toString().contains("child")) {
                intent = new Intent(this, NetworkOverview.class);
            } else {
                Toast.makeText(this, "No match Found", Toast.LENGTH_SHORT).show();
                return;
            }
            // Each matching branch replaces the incoming result intent with a new one; the
            // fallback and the logout branch return before this line.
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every menu item, whatever its id, takes the Back route, including the toolbar up arrow.
        onBackPressed();
        return super.onOptionsItemSelected(menuItem);
    }
}
