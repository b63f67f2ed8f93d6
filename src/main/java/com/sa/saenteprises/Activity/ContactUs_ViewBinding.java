/*
 * Stores ContactUs's nine views, looked up by id in the inflated tree, into its fields, and clears
 * them in unbind.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class ContactUs_ViewBinding implements Unbinder {
    private ContactUs target;

    /**
     * Each lookup requires the id to exist with the stated class, otherwise binding throws and
     * names the field.
     */
    public ContactUs_ViewBinding(ContactUs target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.submit_query = Utils.findRequiredViewAsType(source, R.id.submit_query, "field 'submit_query'", Button.class);
        target.mail_us = Utils.findRequiredViewAsType(source, R.id.mail_us, "field 'mail_us'", TextView.class);
        target.call_us = Utils.findRequiredViewAsType(source, R.id.call_us, "field 'call_us'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'username'", EditText.class);
        target.mail = Utils.findRequiredViewAsType(source, R.id.contact_mail, "field 'mail'", EditText.class);
        target.mob = Utils.findRequiredViewAsType(source, R.id.user_nob, "field 'mob'", EditText.class);
        target.query = Utils.findRequiredViewAsType(source, R.id.query_text, "field 'query'", EditText.class);
        target.officeadd = Utils.findRequiredViewAsType(source, R.id.offic_add, "field 'officeadd'", LinearLayout.class);
    }

    /**
     * Releases all view references so the activity's views are not held after unbinding.
     */
    @Override
    public void unbind() {
        ContactUs target = this.target;
        // target is nulled before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.submit_query = null;
        target.mail_us = null;
        target.call_us = null;
        target.username = null;
        target.mail = null;
        target.mob = null;
        target.query = null;
        target.officeadd = null;
    }
}
