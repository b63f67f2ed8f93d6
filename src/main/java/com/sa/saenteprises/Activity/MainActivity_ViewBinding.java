package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sa.saenterprises.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.navigation = Utils.a(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
        target.toolbar = Utils.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.badge_wishlist = Utils.a(source, R.id.badge_wishlist, "field 'badge_wishlist'", TextView.class);
        target.badge_cart = Utils.a(source, R.id.badge_cart, "field 'badge_cart'", TextView.class);
        target.layout_wishlist = Utils.a(source, R.id.wishlist_layout, "field 'layout_wishlist'", RelativeLayout.class);
        target.layout_cart = Utils.a(source, R.id.cartlayout, "field 'layout_cart'", RelativeLayout.class);
    }

}
