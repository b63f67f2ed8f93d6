/*
 * Shows the member's orders as two tabs. After binding and toolbar setup, it gives the pager an
 * OrderPagerAdapter over the support fragment manager and links the tab strip to it, so the tabs
 * take their titles and pages from that adapter.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.sa.saenteprises.SaShop.ShopAdapter.OrderPagerAdapter;
import com.sa.saenterprises.R;

/**
 * The member's orders in two tabs: pending ("My Order") and dispatched ("Dispatch Order").
 */
public class OrderListActivity extends AppCompatActivity {
    @BindView(R.id.tab_order)
    TabLayout tabLayout;
    @BindView(R.id.order_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wishlist_layout)
    RelativeLayout wishlist;
    @BindView(R.id.cartlayout)
    RelativeLayout cartlist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Orders");
        // Cart and wishlist shortcuts stay hidden on this screen.
        wishlist.setVisibility(View.GONE);
        cartlist.setVisibility(View.GONE);

        // The adapter is built with this activity and the support fragment manager, and it
        // supplies both tab pages.
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager(), this));
        // setupWithViewPager must come after the adapter is set, because the tabs are built from
        // that adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up simply finishes this screen, going back to whatever started it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
