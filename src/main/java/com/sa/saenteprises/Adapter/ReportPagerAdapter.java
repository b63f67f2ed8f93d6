/*
 * Supplies a two-page report pager. Index 0 builds an incentive fragment and any other index
 * builds an account statement fragment. Page titles come from the matching entry of pageTitles.
 */
package com.sa.saenteprises.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sa.saenteprises.fragment.AccountStatementFragment;
import com.sa.saenteprises.fragment.IncentiveFragment;

public final class ReportPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * Must stay equal to the length of pageTitles, because getPageTitle indexes that array
     * directly with the page index.
     */
    private int pageCount = 2;
    private String[] pageTitles = {"Payout Incentive", "E-Account"};

    public ReportPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public final Fragment getItem(int i) {
        // Returns a new fragment per call. FragmentPagerAdapter only asks for one when the page's
        // fragment is not already held by the FragmentManager.
        return i == 0 ? new IncentiveFragment() : new AccountStatementFragment();
    }

    @Override
    public final int getCount() {
        return pageCount;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return pageTitles[i];
    }
}
