/*
 * Butter Knife binding for DrplPlan: finds the main and preload WebViews in source and assigns
 * them to the activity's fields, throwing if either is missing. unbind nulls both, and a second
 * call throws.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class DrplPlan_ViewBinding implements Unbinder {
  private DrplPlan target;

  public DrplPlan_ViewBinding(DrplPlan target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.drpl_plan, "field 'wv'", WebView.class);
    target.preloadWebView = Utils.findRequiredViewAsType(source, R.id.drpl_load, "field 'wv2'", WebView.class);
  }

  @Override
  public void unbind() {
    DrplPlan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.preloadWebView = null;
  }
}
