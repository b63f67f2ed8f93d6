/*
 * Binds and releases MemberDashboard's view fields. The constructor looks up each view by id under
 * the given root and stores it on the activity; a missing view or a view of another type throws.
 * unbind nulls the same fields. The binding holds the activity until unbind, which may run once; a
 * second call throws. Every field set in the constructor is cleared in unbind, so a new bound view
 * needs a line in both as well as its @BindView field.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class MemberDashboard_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null is how a repeated unbind is detected.
     */
    private MemberDashboard target;

    /**
     * The quoted field text only labels the exception message when a lookup fails. Lookups run in
     * the listed order, so the first missing id stops binding and leaves every later field null.
     */
    public MemberDashboard_ViewBinding(MemberDashboard target, View view) {
        this.target = target;
        target.personalbv = Utils.findRequiredViewAsType(view, R.id.showpersonal_bv, "field 'personalbv'", TextView.class);
        target.groupbv = Utils.findRequiredViewAsType(view, R.id.showGroup_bv, "field 'groupbv'", TextView.class);
        target.leftpv = Utils.findRequiredViewAsType(view, R.id.left_pv, "field 'leftpv'", TextView.class);
        target.rightpv = Utils.findRequiredViewAsType(view, R.id.rightpv, "field 'rightpv'", TextView.class);
        target.totalleft = Utils.findRequiredViewAsType(view, R.id.showtotal_left, "field 'totalleft'", TextView.class);
        target.totalright = Utils.findRequiredViewAsType(view, R.id.showtotal_right, "field 'totalright'", TextView.class);
        target.totalmember = Utils.findRequiredViewAsType(view, R.id.showtotal_member, "field 'totalmember'", TextView.class);
        target.totalincome = Utils.findRequiredViewAsType(view, R.id.showtotal_income, "field 'totalincome'", TextView.class);
        target.bgmain = Utils.findRequiredViewAsType(view, R.id.bg_main, "field 'bgmain'", RelativeLayout.class);
        target.showNews = Utils.findRequiredViewAsType(view, R.id.showNews, "field 'showNews'", TextView.class);
        target.main_layoutq = Utils.findRequiredViewAsType(view, R.id.main_layoutq, "field 'main_layoutq'", LinearLayout.class);
        target.currentPVLEFT = Utils.findRequiredViewAsType(view, R.id.CurrentPVLEFT, "field 'currentPVLEFT'", TextView.class);
        target.currentPVRIGHT = Utils.findRequiredViewAsType(view, R.id.CurrentPVRIGHT, "field 'currentPVRIGHT'", TextView.class);
        target.previousPVLEFT = Utils.findRequiredViewAsType(view, R.id.PreviousPVLEFT, "field 'previousPVLEFT'", TextView.class);
        target.previousPVRIGHT = Utils.findRequiredViewAsType(view, R.id.PreviousPVRIGHT, "field 'previousPVRIGHT'", TextView.class);
        target.imagemic = Utils.findRequiredViewAsType(view, R.id.img_mic, "field 'imagemic'", ImageView.class);
        target.l1 = Utils.findRequiredViewAsType(view, R.id.l1, "field 'l1'", LinearLayout.class);
        target.l2 = Utils.findRequiredViewAsType(view, R.id.l2, "field 'l2'", LinearLayout.class);
        target.l3 = Utils.findRequiredViewAsType(view, R.id.l3, "field 'l3'", LinearLayout.class);
        target.l4 = Utils.findRequiredViewAsType(view, R.id.l4, "field 'l4'", LinearLayout.class);
        target.next_dash = Utils.findRequiredViewAsType(view, R.id.img_next, "field 'next_dash'", ImageView.class);
        target.pre_dash = Utils.findRequiredViewAsType(view, R.id.img_pre, "field 'pre_dash'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are nulled, so
        // the binding drops its activity reference even while the work is under way.
        MemberDashboard target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field lets the views, and through them the layout, be collected while the
        // activity object lives on.
        target.personalbv = null;
        target.groupbv = null;
        target.leftpv = null;
        target.rightpv = null;
        target.totalleft = null;
        target.totalright = null;
        target.totalmember = null;
        target.totalincome = null;
        target.bgmain = null;
        target.showNews = null;
        target.main_layoutq = null;
        target.currentPVLEFT = null;
        target.currentPVRIGHT = null;
        target.previousPVLEFT = null;
        target.previousPVRIGHT = null;
        target.imagemic = null;
        target.l1 = null;
        target.l2 = null;
        target.l3 = null;
        target.l4 = null;
        target.next_dash = null;
        target.pre_dash = null;
        target.toolbar = null;
    }
}
