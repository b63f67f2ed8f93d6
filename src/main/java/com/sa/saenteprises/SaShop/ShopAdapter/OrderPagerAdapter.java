/*
 * Supplies a two-tab pager of order lists. Position 0 builds a PendingOrderList and position 1 a
 * CompleteOrderList, each titled by tabTitles at the same index. FragmentPagerAdapter calls
 * getItem only when it holds no fragment for a position, so each list is created on first need.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sa.saenteprises.SaShop.ShopFragment.CompleteOrderList;
import com.sa.saenteprises.SaShop.ShopFragment.PendingOrderList;
import com.sa.saenteprises.Utils.SessionPrefs;

public final class OrderPagerAdapter extends FragmentPagerAdapter {
    /**
     * pageCount must agree with both the switch cases in getItem and the length of tabTitles,
     * since every position below it is looked up in each.
     */
    private int pageCount = 2;
    private String tabTitles[] = new String[]{"My Order", "Dispatch Order"};
    private Context context;
    SessionPrefs helper;

    public OrderPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        helper = new SessionPrefs(context);
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new PendingOrderList();
                break;
            case 1:
                fragment = new CompleteOrderList();
                break;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        return pageCount;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
