/*
 * Binds a PromoAmountActivity's promotions RecyclerView and sends debounced taps on the back arrow
 * to onback. unbind clears the list field and the listener, and it throws if called a second time.
 */
package com.dorvatix.goferhandy.common.views.payment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class PromoAmountActivity_ViewBinding implements Unbinder {
  private PromoAmountActivity target;

  private View backArrowView;

  public PromoAmountActivity_ViewBinding(PromoAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoAmountActivity_ViewBinding(final PromoAmountActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.promotions_list, "field 'listView'", RecyclerView.class);
    // The back arrow has no field on the activity, so backArrowView is kept only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'onback'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onback();
      }
    });
  }

  @Override
  public void unbind() {
    PromoAmountActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
