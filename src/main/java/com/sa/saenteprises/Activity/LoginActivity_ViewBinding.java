/*
 * Fills LoginActivity's seven @BindView fields from the inflated layout when ButterKnife.bind
 * runs, and sets them back to null on unbind. The loader, prefs and dialog fields are not touched
 * here.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout change
    // fails when the activity is created rather than on first use.
    target.goto_signup = Utils.findRequiredViewAsType(source, R.id.goto_signup, "field 'goto_signup'", TextView.class);
    target.goto_reset = Utils.findRequiredViewAsType(source, R.id.goto_reset, "field 'goto_reset'", TextView.class);
    target.memberlogin = Utils.findRequiredViewAsType(source, R.id.member_login, "field 'memberlogin'", Button.class);
    target.loginId = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'loginId'", EditText.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.member_pass, "field 'loginPass'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.loginbg, "field 'imageView'", ImageView.class);
    target.skip_login = Utils.findRequiredViewAsType(source, R.id.skip_login, "field 'skip_login'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goto_signup = null;
    target.goto_reset = null;
    target.memberlogin = null;
    target.loginId = null;
    target.loginPass = null;
    target.imageView = null;
    target.skip_login = null;
  }
}
