/*
 * Binds GoferDriverProfileActivity's layout. The constructor looks up the cancel control, text
 * fields for driver, vehicle, rating, arrival and pickup details, a profile image and the message
 * and call controls, and stores them in the activity's fields. It attaches click listeners that
 * call cancel, messageToDriver, onback and callToDriver. The clickable views are also kept in this
 * object, so unbind can detach their listeners after clearing the activity's fields; unbind works
 * once per instance.
 */
package com.dorvatix.goferhandy.gofer.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class GoferDriverProfileActivity_ViewBinding implements Unbinder {
  private GoferDriverProfileActivity target;

  /**
   * Held here because two of the four clickable views, the back arrow and the call control, have
   * no field on the activity.
   */
  private View cancelView;

  private View driverMessageView;

  private View backArrowView;

  private View driverCallView;

  @UiThread
  public GoferDriverProfileActivity_ViewBinding(GoferDriverProfileActivity target) {
    // Without an explicit root, lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoferDriverProfileActivity_ViewBinding(final GoferDriverProfileActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the cancel field and its click handler, so the listener sits on the
    // same RelativeLayout that the field holds.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // contain every one of these views.
    target.cancel_txt = Utils.findRequiredViewAsType(source, R.id.cancel_txt, "field 'cancel_txt'", TextView.class);
    target.driver_name = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driver_name'", TextView.class);
    target.arrivel_time = Utils.findRequiredViewAsType(source, R.id.arrivel_time, "field 'arrivel_time'", TextView.class);
    target.vehicle_name = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'vehicle_name'", TextView.class);
    target.starrating = Utils.findRequiredViewAsType(source, R.id.starrating, "field 'starrating'", TextView.class);
    target.driver_car_number = Utils.findRequiredViewAsType(source, R.id.driver_car_number, "field 'driver_car_number'", TextView.class);
    target.arrival_txt = Utils.findRequiredViewAsType(source, R.id.arrival_txt, "field 'arrival_txt'", TextView.class);
    target.pickup_location = Utils.findRequiredViewAsType(source, R.id.pickup_location, "field 'pickup_location'", TextView.class);
    // The field name and the view id differ: driver_profile_image is read from profile_image1.
    target.driver_profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image1, "field 'driver_profile_image'", ImageView.class);
    // Kept as a plain View with no type check, so a view of any type with this id is accepted.
    target.commonProfile = Utils.findRequiredView(source, R.id.common_profile, "field 'commonProfile'");
    view = Utils.findRequiredView(source, R.id.lltDriverMessage, "field 'lltDriverMessage' and method 'messageToDriver'");
    target.lltDriverMessage = Utils.castView(view, R.id.lltDriverMessage, "field 'lltDriverMessage'", RelativeLayout.class);
    driverMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.messageToDriver();
      }
    });
    // This id is read from a different package's R class than the other ids in this constructor.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'onback'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onback();
      }
    });
    // Only the listener is bound; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.lltDriverCall, "method 'callToDriver'");
    driverCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callToDriver();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoferDriverProfileActivity target = this.target;
    // Fails on a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.cancel_txt = null;
    target.driver_name = null;
    target.arrivel_time = null;
    target.vehicle_name = null;
    target.starrating = null;
    target.driver_car_number = null;
    target.arrival_txt = null;
    target.pickup_location = null;
    target.driver_profile_image = null;
    target.commonProfile = null;
    target.lltDriverMessage = null;

    // Removes the listeners so the views no longer refer back to the activity through them.
    cancelView.setOnClickListener(null);
    cancelView = null;
    driverMessageView.setOnClickListener(null);
    driverMessageView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    driverCallView.setOnClickListener(null);
    driverCallView = null;
  }
}
