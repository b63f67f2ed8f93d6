/*
 * Connects the ViewPager and TabLayout of the PayReportActivity screen to the activity's fields by
 * id. unbind clears both, and only once per binding object.
 */
package com.sa.saenteprises.Activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sa.saenterprises.R;

public class PayReportActivity_ViewBinding implements Unbinder {
  private PayReportActivity target;

  public PayReportActivity_ViewBinding(PayReportActivity target, View source) {
    this.target = target;

    // Required lookups: a missing view or a view of another type makes ButterKnife throw, naming
    // the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.report_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.report_tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PayReportActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
