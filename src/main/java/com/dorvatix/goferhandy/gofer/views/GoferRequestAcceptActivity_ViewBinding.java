/*
 * Looks up the views of the request-accepted screen under a given root view, stores them in the
 * activity's fields and wires five click handlers to activity methods. The constructor does every
 * lookup at once. A required id missing from the layout makes the lookup throw, and the error
 * message uses the description string. The clickable views are also kept in members here only so
 * unbind can detach their listeners. unbind clears every field it set and may run once.
 */
package com.dorvatix.goferhandy.gofer.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class GoferRequestAcceptActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private GoferRequestAcceptActivity target;

  private View lltMessageView;

  private View sosView;

  private View driverProfileDetailsView;

  private View backArrowView;

  private View imgLayout2View;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs, or the required lookups fail.
   */
  public GoferRequestAcceptActivity_ViewBinding(GoferRequestAcceptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoferRequestAcceptActivity_ViewBinding(final GoferRequestAcceptActivity target,
      View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a listener. The view is found once,
    // cast for the field, and then kept in its own member for unbind.
    View view;
    target.meetlayout = Utils.findRequiredViewAsType(source, R.id.meetlayout, "field 'meetlayout'", RelativeLayout.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", RelativeLayout.class);
    target.tvEta = Utils.findRequiredViewAsType(source, R.id.tv_eta, "field 'tvEta'", TextView.class);
    target.driver_image = Utils.findRequiredViewAsType(source, R.id.profile_image1, "field 'driver_image'", ImageView.class);
    target.driver_rating = Utils.findRequiredViewAsType(source, R.id.driver_rating, "field 'driver_rating'", TextView.class);
    target.driver_car_name = Utils.findRequiredViewAsType(source, R.id.driver_car_name, "field 'driver_car_name'", TextView.class);
    target.startChat = Utils.findRequiredViewAsType(source, R.id.fab_startChat, "field 'startChat'", TextView.class);
    target.tvDriverOTP = Utils.findRequiredViewAsType(source, R.id.driver_otp, "field 'tvDriverOTP'", TextView.class);
    // The description names both the field and the handler, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.llt_message, "field 'llt_message' and method 'startChat'");
    target.llt_message = Utils.castView(view, R.id.llt_message, "field 'llt_message'", LinearLayout.class);
    lltMessageView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls startChat
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startChat();
      }
    });
    target.driver_name = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driver_name'", TextView.class);
    target.tvWaititingChargeFeeForAcceptedCar = Utils.findRequiredViewAsType(source, R.id.tv_waiting_charge_fee_for_accepted_car, "field 'tvWaititingChargeFeeForAcceptedCar'", TextView.class);
    target.driver_car_number = Utils.findRequiredViewAsType(source, R.id.driver_car_number, "field 'driver_car_number'", TextView.class);
    target.pickup_location = Utils.findRequiredViewAsType(source, R.id.pickup_location, "field 'pickup_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sos, "field 'sos' and method 'sos'");
    target.sos = Utils.castView(view, R.id.sos, "field 'sos'", TextView.class);
    sosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sos();
      }
    });
    // This view and the image layout bound below both call bottomlayout, so tapping either runs
    // the same action.
    view = Utils.findRequiredView(source, R.id.driver_profile_details, "field 'driver_profile_details' and method 'bottomlayout'");
    target.driver_profile_details = Utils.castView(view, R.id.driver_profile_details, "field 'driver_profile_details'", RelativeLayout.class);
    driverProfileDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bottomlayout();
      }
    });
    // No activity field is set for this view; only its listener is stored, and a click calls
    // onback.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'onback'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onback();
      }
    });
    view = Utils.findRequiredView(source, R.id.imglayout2, "method 'bottomlayout'");
    imgLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bottomlayout();
      }
    });
  }

  /**
   * The target is read and cleared first. A second call therefore hits the null check and throws
   * instead of dereferencing members that were already nulled.
   */
  @Override
  public void unbind() {
    GoferRequestAcceptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetlayout = null;
    target.bottomlayout = null;
    target.tvEta = null;
    target.driver_image = null;
    target.driver_rating = null;
    target.driver_car_name = null;
    target.startChat = null;
    target.tvDriverOTP = null;
    target.llt_message = null;
    target.driver_name = null;
    target.tvWaititingChargeFeeForAcceptedCar = null;
    target.driver_car_number = null;
    target.pickup_location = null;
    target.sos = null;
    target.driver_profile_details = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // handlers that reach back to the activity.
    lltMessageView.setOnClickListener(null);
    lltMessageView = null;
    sosView.setOnClickListener(null);
    sosView = null;
    driverProfileDetailsView.setOnClickListener(null);
    driverProfileDetailsView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    imgLayout2View.setOnClickListener(null);
    imgLayout2View = null;
  }
}
