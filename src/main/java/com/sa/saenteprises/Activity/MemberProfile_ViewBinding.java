/*
 * Connects thirteen views of a MemberProfile screen to the activity's fields and later clears
 * them. The constructor looks up each view by id inside source and casts it to the field's type.
 * unbind nulls the same fields and may run only once per binding object.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberProfile_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks this binding as already cleared.
   */
  private MemberProfile target;

  public MemberProfile_ViewBinding(MemberProfile target, View source) {
    this.target = target;

    // Each lookup is required: if source has no view with this id, or the view has another type,
    // ButterKnife throws an IllegalStateException naming the field from the description string.
    // Fields assigned before the failing line stay set and later ones stay unassigned.
    target.loginid = Utils.findRequiredViewAsType(source, R.id.Login_id, "field 'loginid'", TextView.class);
    target.profile_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'profile_name'", TextView.class);
    target.mail = Utils.findRequiredViewAsType(source, R.id.member_mail, "field 'mail'", TextView.class);
    target.desig = Utils.findRequiredViewAsType(source, R.id.memberdesign, "field 'desig'", TextView.class);
    target.mobileno = Utils.findRequiredViewAsType(source, R.id.member_mob, "field 'mobileno'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.addres, "field 'address'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.scode = Utils.findRequiredViewAsType(source, R.id.scode, "field 'scode'", TextView.class);
    target.pincode = Utils.findRequiredViewAsType(source, R.id.pin_code, "field 'pincode'", TextView.class);
    // The profile picture is looked up as a CircleImageView, so the layout must use that class or
    // a subclass for this id.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'circleImageView'", CircleImageView.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profileLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The field is copied and then cleared before any view is released, so a second unbind call
    // finds null and throws instead of running again.
    MemberProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views stops the activity's fields from holding on to the layout once bindings
    // are cleared.
    target.loginid = null;
    target.profile_name = null;
    target.mail = null;
    target.desig = null;
    target.mobileno = null;
    target.address = null;
    target.city = null;
    target.state = null;
    target.scode = null;
    target.pincode = null;
    target.circleImageView = null;
    target.profileLayout = null;
    target.toolbar = null;
  }
}
