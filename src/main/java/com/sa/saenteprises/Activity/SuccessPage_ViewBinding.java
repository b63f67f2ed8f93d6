/*
 * Connects SuccessPage's three view fields to views found by id in a given root view. unbind
 * clears those fields and the target, and a second call throws IllegalStateException.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class SuccessPage_ViewBinding implements Unbinder {
  private SuccessPage target;

  /**
   * All three ids have to exist in source with the expected types, or the lookup fails and reports
   * the quoted field name.
   */
  public SuccessPage_ViewBinding(SuccessPage target, View source) {
    this.target = target;

    target.gotomain = Utils.findRequiredViewAsType(source, R.id.goto_main, "field 'gotomain'", ImageView.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.send_succes, "field 'reset'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.text_success, "field 'contact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessPage target = this.target;
    // A null target means the bindings were already cleared, so repeated unbinding fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gotomain = null;
    target.reset = null;
    target.contact = null;
  }
}
