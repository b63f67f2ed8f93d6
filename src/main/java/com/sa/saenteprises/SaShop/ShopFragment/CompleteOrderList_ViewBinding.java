/*
 * Connects CompleteOrderList's list and empty-state fields to views in the inflated layout and
 * clears them on unbind. The field named view is bound to the rv_order RecyclerView, and no_order
 * to the empty_order LinearLayout.
 */
package com.sa.saenteprises.SaShop.ShopFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

/**
 * {@link Unbinder} Binding for {@link CompleteOrderList}
 */
public class CompleteOrderList_ViewBinding implements Unbinder
{
	/**
	 * The target {@link CompleteOrderList} whose fields are bound
	 */
	private CompleteOrderList target;


	/**
	 * Constructor
	 * <p></p>
	 * @param target 	Target {@link CompleteOrderList} to be binded
	 * @param view 		Source used to access {@link View} for the target
	 */
	public CompleteOrderList_ViewBinding(CompleteOrderList target, View view)
	{
		this.target = target;
		// Both lookups throw if the id is missing or has another type, so a bound fragment always
		// has both fields set.
		target.view = Utils.findRequiredViewAsType(view, R.id.rv_order, "field 'view'", RecyclerView.class);
		target.no_order = Utils.findRequiredViewAsType(view, R.id.empty_order, "field \'no_order\'", LinearLayout.class);

	}

	@Override
	public void unbind()
	{
		CompleteOrderList target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first is what makes a second unbind throw.
		this.target = null;

		target.view = null;
		target.no_order = null;
	}
}
