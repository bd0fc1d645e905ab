package com.dorvatix.goferhandy.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class PeakPricingDelivery_ViewBinding implements Unbinder {
  private PeakPricingDelivery target;

  private View declineView;

  private View acceptView;

  private View closeView;

  public PeakPricingDelivery_ViewBinding(PeakPricingDelivery target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeakPricingDelivery_ViewBinding(final PeakPricingDelivery target, View source) {
    this.target = target;

    View view;
    target.tvPeakPricePercentage = Utils.findRequiredViewAsType(source, R.id.tv_peak_price_percentage, "field 'tvPeakPricePercentage'", TextView.class);
    target.tvMinimumFare = Utils.findRequiredViewAsType(source, R.id.tv_minimum_fare, "field 'tvMinimumFare'", TextView.class);
    target.tvPerMinutes = Utils.findRequiredViewAsType(source, R.id.tv_per_minutes, "field 'tvPerMinutes'", TextView.class);
    target.tvPerDistance = Utils.findRequiredViewAsType(source, R.id.tv_per_distance, "field 'tvPerDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_decline, "method 'declinedPeakPriceButtonClick'");
    declineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.declinedPeakPriceButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'acceptHigherPriceButtonClick'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptHigherPriceButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_action, "method 'closeActivity'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    PeakPricingDelivery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeakPricePercentage = null;
    target.tvMinimumFare = null;
    target.tvPerMinutes = null;
    target.tvPerDistance = null;

    declineView.setOnClickListener(null);
    declineView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
