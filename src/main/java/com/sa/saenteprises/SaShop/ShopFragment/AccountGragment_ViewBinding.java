package com.sa.saenteprises.SaShop.ShopFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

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
		this.target = target;
		target.u_account = a_2.a(view, R.id.u_account, "field 'u_account'", TextView.class);
		target.u_address = a_2.a(view, R.id.u_address, "field 'u_address'", TextView.class);
		target.u_wishlist = a_2.a(view, R.id.u_wishlist, "field 'u_wishlist'", TextView.class);
		target.u_order = a_2.a(view, R.id.u_order, "field 'u_order'", TextView.class);
		target.u_dashboard = a_2.a(view, R.id.u_dashboard, "field 'u_dashboard'", TextView.class);
		target.u_back = a_2.a(view, R.id.u_back, "field 'u_back'", TextView.class);
		target.u_img = a_2.a(view, R.id.user_img, "field 'u_img'", CircleImageView.class);
        target.login_name = a_2.a(view, R.id.login_name, "field \'login_name\'", TextView.class);
	}
}
