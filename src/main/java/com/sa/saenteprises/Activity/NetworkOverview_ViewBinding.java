/*
 * Connects the twenty-one views of the NetworkOverview screen to the activity's fields, and clears
 * them once on unbind. There are eighteen count TextViews, the header image, the toolbar and the
 * result layout. The constructor looks each one up by id in source and checks its type. unbind
 * copies and clears the target reference first, then nulls every field it set.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class NetworkOverview_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private NetworkOverview target;

  public NetworkOverview_ViewBinding(NetworkOverview target, View source) {
    this.target = target;

    // A required lookup: if a view with this id is missing from source, or has another type,
    // ButterKnife throws an IllegalStateException naming the field from the description string. A
    // failure part-way leaves the earlier fields assigned and the rest unset.
    target.LeftChild = Utils.findRequiredViewAsType(source, R.id.LeftChild, "field 'LeftChild'", TextView.class);
    target.LeftRightTotalUnpaidID = Utils.findRequiredViewAsType(source, R.id.LeftRightTotalUnpaidID, "field 'LeftRightTotalUnpaidID'", TextView.class);
    target.LeftTotalUnpaid = Utils.findRequiredViewAsType(source, R.id.LeftTotalUnpaid, "field 'LeftTotalUnpaid'", TextView.class);
    target.RightChild = Utils.findRequiredViewAsType(source, R.id.RightChild, "field 'RightChild'", TextView.class);
    target.RightTotalUnpaid = Utils.findRequiredViewAsType(source, R.id.RightTotalUnpaid, "field 'RightTotalUnpaid'", TextView.class);
    target.TotalDirect = Utils.findRequiredViewAsType(source, R.id.TotalDirect, "field 'TotalDirect'", TextView.class);
    target.TotalDirectPaid = Utils.findRequiredViewAsType(source, R.id.TotalDirectPaid, "field 'TotalDirectPaid'", TextView.class);
    target.TotalLeftBV = Utils.findRequiredViewAsType(source, R.id.TotalLeftBV, "field 'TotalLeftBV'", TextView.class);
    target.TotalLeftDirect = Utils.findRequiredViewAsType(source, R.id.TotalLeftDirect, "field 'TotalLeftDirect'", TextView.class);
    target.TotalLeftDirectPaid = Utils.findRequiredViewAsType(source, R.id.TotalLeftDirectPaid, "field 'TotalLeftDirectPaid'", TextView.class);
    target.TotalLeftRightChild = Utils.findRequiredViewAsType(source, R.id.TotalLeftRightChild, "field 'TotalLeftRightChild'", TextView.class);
    // The field name and the id are spelled the same way, so renaming one in the layout or the
    // activity means changing this line too.
    target.TotalLrftRightUpgradedID = Utils.findRequiredViewAsType(source, R.id.TotalLrftRightUpgradedID, "field 'TotalLrftRightUpgradedID'", TextView.class);
    target.TotalRightBV = Utils.findRequiredViewAsType(source, R.id.TotalRightBV, "field 'TotalRightBV'", TextView.class);
    target.TotalRightDirect = Utils.findRequiredViewAsType(source, R.id.TotalRightDirect, "field 'TotalRightDirect'", TextView.class);
    target.TotalRightDirectPaid = Utils.findRequiredViewAsType(source, R.id.TotalRightDirectPaid, "field 'TotalRightDirectPaid'", TextView.class);
    target.TotalUpgradedLeft = Utils.findRequiredViewAsType(source, R.id.TotalUpgradedLeft, "field 'TotalUpgradedLeft'", TextView.class);
    target.TotalUpgradedRight = Utils.findRequiredViewAsType(source, R.id.TotalUpgradedRight, "field 'TotalUpgradedRight'", TextView.class);
    // This view is bound like the others even though onResponse does not write to it.
    target.total_repurchasebv = Utils.findRequiredViewAsType(source, R.id.total_repurchasebv, "field 'total_repurchasebv'", TextView.class);
    // Bound under id imgtop; Picasso loads the header image into it.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgtop, "field 'imageView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound under id downlinetitle. Its visibility is what NetworkOverview's callback checks, so
    // it must exist before onCreate changes it.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.downlinetitle, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing the reference before nulling the fields means a second call throws at once instead
    // of repeating the work.
    NetworkOverview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any callback that runs after unbind and
    // touches them would hit a NullPointerException.
    target.LeftChild = null;
    target.LeftRightTotalUnpaidID = null;
    target.LeftTotalUnpaid = null;
    target.RightChild = null;
    target.RightTotalUnpaid = null;
    target.TotalDirect = null;
    target.TotalDirectPaid = null;
    target.TotalLeftBV = null;
    target.TotalLeftDirect = null;
    target.TotalLeftDirectPaid = null;
    target.TotalLeftRightChild = null;
    target.TotalLrftRightUpgradedID = null;
    target.TotalRightBV = null;
    target.TotalRightDirect = null;
    target.TotalRightDirectPaid = null;
    target.TotalUpgradedLeft = null;
    target.TotalUpgradedRight = null;
    target.total_repurchasebv = null;
    target.imageView = null;
    target.toolbar = null;
    target.linearLayout = null;
  }
}
