/*
 * Binds CategoryFragment's single RecyclerView field for ButterKnife and releases it again; the
 * constructor runs from ButterKnife.bind in onCreateView, and unbind may run only once.
 */
package com.sa.saenteprises.SaShop.ShopFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

/**
 * {@link Unbinder} Binding for {@link CategoryFragment}
 */
public class CategoryFragment_ViewBinding implements Unbinder
{
	/**
	 * The target {@link CategoryFragment} whose fields are bound
	 */
	private CategoryFragment target;


	/**
	 * Constructor
	 * <p></p>
	 * @param target 	Target {@link CategoryFragment} to be binded
	 * @param view 		Source used to access {@link View} for the target
	 */
	public CategoryFragment_ViewBinding(CategoryFragment target, View view)
	{
		this.target = target;
		// Throws if the layout has no RecyclerView with this id, so rv_cat is never null after a
		// successful bind.
		target.rv_cat = Utils.findRequiredViewAsType(view, R.id.rv_cat, "field 'rv_cat'", RecyclerView.class);
	}

	@Override
	public void unbind()
	{
		CategoryFragment target = this.target;
		// unbind can be used once; a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv_cat = null;
	}
}
