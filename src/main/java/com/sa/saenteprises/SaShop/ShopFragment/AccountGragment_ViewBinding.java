/*
 * Fills AccountGragment's view fields from an inflated layout and clears them again;
 * ButterKnife.bind in the fragment's onCreateView depends on this pairing. The constructor must
 * finish before any field is used, and unbind may run only once per binding.
 */
package com.sa.saenteprises.SaShop.ShopFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * {@link Unbinder} Binding for {@link AccountGragment}
 */
public class AccountGragment_ViewBinding implements Unbinder
{
	/**
	 * The target {@link AccountGragment} whose fields are bound
	 */
	private AccountGragment target;


	/**
	 * Constructor
	 * <p></p>
	 * @param target 	Target {@link AccountGragment} to be binded
	 * @param view 		Source used to access {@link View} for the target
	 */
	public AccountGragment_ViewBinding(AccountGragment target, View view)
	{
		// Kept so unbind knows which fragment to clear; null marks a binding that was already
		// released.
		this.target = target;
		// Each lookup throws, naming the field, if the id is absent or the view has another type,
		// so a layout change fails at bind time and does not show up later as a null field.
		target.u_account = Utils.findRequiredViewAsType(view, R.id.u_account, "field 'u_account'", TextView.class);
		target.u_address = Utils.findRequiredViewAsType(view, R.id.u_address, "field 'u_address'", TextView.class);
		target.u_wishlist = Utils.findRequiredViewAsType(view, R.id.u_wishlist, "field 'u_wishlist'", TextView.class);
		target.u_order = Utils.findRequiredViewAsType(view, R.id.u_order, "field 'u_order'", TextView.class);
		target.u_dashboard = Utils.findRequiredViewAsType(view, R.id.u_dashboard, "field 'u_dashboard'", TextView.class);
		target.u_back = Utils.findRequiredViewAsType(view, R.id.u_back, "field 'u_back'", TextView.class);
		target.u_img = Utils.findRequiredViewAsType(view, R.id.user_img, "field 'u_img'", CircleImageView.class);
        target.login_name = Utils.findRequiredViewAsType(view, R.id.login_name, "field \'login_name\'", TextView.class);
	}

	@Override
	public void unbind()
	{
		AccountGragment target = this.target;
		// A second unbind call throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the fragment's references to the old view hierarchy.
		target.u_account = null;
		target.u_address = null;
		target.u_wishlist = null;
		target.u_order = null;
		target.u_dashboard = null;
		target.u_back = null;
		target.u_img = null;
		target.login_name = null;
	}
}
