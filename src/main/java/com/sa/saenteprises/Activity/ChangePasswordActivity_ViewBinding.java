/*
 * Binds all nine views of ChangePasswordActivity from the inflated tree into its package-visible
 * fields. unbind releases them by setting each back to null.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    /**
     * Each lookup throws if its id is missing or the view has a different class, so a layout
     * change breaks binding immediately.
     */
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.change_pass, "field 'radioGroup'", RadioGroup.class);
        target.edt_oldPass = Utils.findRequiredViewAsType(source, R.id.old_pass, "field 'edt_oldPass'", EditText.class);
        target.edt_newPass = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'edt_newPass'", EditText.class);
        target.edt_confPass = Utils.findRequiredViewAsType(source, R.id.conf_pass, "field 'edt_confPass'", EditText.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.btn_changePass, "field 'button'", Button.class);
        target.backpress = Utils.findRequiredViewAsType(source, R.id.back, "field 'backpress'", ImageView.class);
        target.passlayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passlayout'", RelativeLayout.class);
        target.successlayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'successlayout'", RelativeLayout.class);
        target.gotomain = Utils.findRequiredViewAsType(source, R.id.gotomain, "field 'gotomain'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.edt_oldPass = null;
        target.edt_newPass = null;
        target.edt_confPass = null;
        target.button = null;
        target.backpress = null;
        target.passlayout = null;
        target.successlayout = null;
        target.gotomain = null;
    }
}
