/*
 * Connects EmptyActivity's retry field to its view when ButterKnife.bind is called, and clears it
 * again on unbind.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class EmptyActivity_ViewBinding implements Unbinder {
  private EmptyActivity target;

  public EmptyActivity_ViewBinding(EmptyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no retry view or that view is not a
    // TextView.
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyActivity target = this.target;
    // Unbinding twice fails at once, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retry = null;
  }
}
