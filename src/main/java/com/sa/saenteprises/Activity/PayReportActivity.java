/*
 * Builds the pay report screen. It inflates the layout, binds the pager and tab strip through
 * ButterKnife, then gives the pager a ReportPagerAdapter built on the support fragment manager and
 * links the tabs to that pager.
 */
package com.sa.saenteprises.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.sa.saenteprises.Adapter.ReportPagerAdapter;
import com.sa.saenterprises.R;

/**
 * Pay report screen: the payout incentive and the e-account statement, one tab each.
 */
public class PayReportActivity extends AppCompatActivity {

    @BindView(R.id.report_pager)
    ViewPager viewPager;
    @BindView(R.id.report_tab)
    TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_report);
        // Binding has to run before the pager and tabs are touched, since both fields stay null
        // until ButterKnife.bind fills them.
        ButterKnife.bind(this);

        // The tabs take their titles from the pager adapter.
        viewPager.setAdapter(new ReportPagerAdapter(getSupportFragmentManager(), this));
        tabLayout.setupWithViewPager(viewPager);
    }
}
