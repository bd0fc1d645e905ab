/*
 * Uses ButterKnife's Unbinder contract to bind the back-arrow ImageView of an AddCardActivity to
 * its ivBack field and clear it again on unbind.
 */
package com.dorvatix.goferhandy.common.addCardDetails;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miningtaxi.user.R;

public final class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // With no explicit root, the search runs over the activity window's decor view, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(AddCardActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // A second unbind throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
