package com.sa.saenteprises.Adapter;

import android.content.Context;

import androidx.f.a.h;
import androidx.f.a.l;

import com.sa.saenteprises.fragment.EAccountFragment;
import com.sa.saenteprises.fragment.PayoutIncentiveFragment;

public final class ReportPagerAdapter extends l {

    private Context context;
    private int pageCount = 2;
    private String[] pageTitles = {"Payout Incentive", "E-Account"};

    public ReportPagerAdapter(h fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public final androidx.f.a.c_2 a(int i) {
        return i == 0 ? new PayoutIncentiveFragment() : new EAccountFragment();
    }

    @Override
    public final int b() {
        return pageCount;
    }

    @Override
    public final CharSequence b(int i) {
        return pageTitles[i];
    }
}
