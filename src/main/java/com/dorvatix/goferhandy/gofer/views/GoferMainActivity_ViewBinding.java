/*
 * Binds GoferMainActivity's layout views to its fields and click methods using Butter Knife. The
 * two-argument constructor looks up each id under source, casts the view to the field's declared
 * widget type and stores it on the activity. For clickable ids it also attaches a
 * DebouncingOnClickListener that calls an activity method. Every view that gets a listener is also
 * kept in a field of this binding, so unbind can detach the listener. unbind nulls the activity's
 * view fields and clears each listener, and it works only once per binding.
 */
package com.dorvatix.goferhandy.gofer.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.dorvatix.goferhandy.R;

public final class GoferMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value therefore means the bindings have
   * already been cleared.
   */
  private GoferMainActivity target;

  /**
   * These View fields hold each view that received a click listener. That includes views with no
   * activity field (back_pool, confirm_seat, tv_promo_add, paymentmethod_change, llt_logout),
   * which unbind could not otherwise reach to remove their listeners.
   */
  private View rideIconView;

  private View tvChangeLocationView;

  private View wheretoView;

  private View pickupAddressView;

  private View destAddressView;

  private View goButtonView;

  private View scheduleDateTimeView;

  private View schedulerideView;

  private View requestuberView;

  private View seatLayoutView;

  private View contactAdminView;

  private View removePromoTextView;

  private View addPromoView;

  private View removePromoView;

  private View backPoolView;

  private View confirmSeatView;

  private View addPromoTextView;

  private View paymentChangeView;

  private View logoutView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   * Otherwise the first required lookup fails.
   */
  public GoferMainActivity_ViewBinding(GoferMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type raises an exception, and
   * any fields assigned before that point stay set. Adding or removing a bound view means changing
   * the layout, the activity field, this constructor and unbind together.
   */
  public GoferMainActivity_ViewBinding(final GoferMainActivity target, View source) {
    this.target = target;

    // Reused for each id that needs both a field and a listener. The view is looked up once, cast
    // into the activity field, remembered in its binding field, and then given the listener.
    View view;
    // The description string only goes into the exception message when the id is missing or the
    // cast fails. It names the field and the method so the failing binding can be found.
    view = Utils.findRequiredView(source, R.id.rideicon, "field 'rideicon' and method 'ride'");
    target.rideicon = Utils.castView(view, R.id.rideicon, "field 'rideicon'", ImageView.class);
    rideIconView = view;
    // The debouncing listener drops a click that arrives before the reset posted by the previous
    // click has run on the main thread. So two very fast taps, even on different bound views, call
    // only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ride();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // need no listener, so nothing is kept for unbind to detach.
    target.tvWaititingChargeFeeForAcceptedCar = Utils.findRequiredViewAsType(source, R.id.tv_waiting_charge_fee_for_accepted_car, "field 'tvWaititingChargeFeeForAcceptedCar'", TextView.class);
    target.whereto_and_schedule = Utils.findRequiredViewAsType(source, R.id.whereto_and_schedule, "field 'whereto_and_schedule'", RelativeLayout.class);
    target.rltChangeLocation = Utils.findRequiredViewAsType(source, R.id.rlt_change_location, "field 'rltChangeLocation'", RelativeLayout.class);
    target.rltWelcome = Utils.findRequiredViewAsType(source, R.id.rlt_welcome, "field 'rltWelcome'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_location, "field 'tvChangeLocation' and method 'editMap'");
    target.tvChangeLocation = Utils.castView(view, R.id.tv_change_location, "field 'tvChangeLocation'", TextView.class);
    tvChangeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editMap();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // Both whereto and destadddress call target.whereto(), so tapping the label and tapping the
    // destination field behave the same way.
    view = Utils.findRequiredView(source, R.id.whereto, "field 'whereto' and method 'whereto'");
    target.whereto = Utils.castView(view, R.id.whereto, "field 'whereto'", TextView.class);
    wheretoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.whereto();
      }
    });
    // These ids are resolved through com.miningtaxi.user.R instead of the imported R class. They
    // must therefore exist among that class's resources for the lookup to succeed.
    target.llt_wallet = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.llt_wallet, "field 'llt_wallet'", LinearLayout.class);
    target.llt_promo = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.llt_promo, "field 'llt_promo'", LinearLayout.class);
    target.whereAndCurr = Utils.findRequiredViewAsType(source, R.id.whereto_and_currlocation, "field 'whereAndCurr'", RelativeLayout.class);
    target.no_car_txt = Utils.findRequiredViewAsType(source, R.id.no_car_txt, "field 'no_car_txt'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.car_details_list, "field 'listView'", RecyclerView.class);
    target.paymentmethod = Utils.findRequiredViewAsType(source, R.id.paymentmethod, "field 'paymentmethod'", RelativeLayout.class);
    target.paymentmethod_img = Utils.findRequiredViewAsType(source, R.id.paymentmethod_img, "field 'paymentmethod_img'", ImageView.class);
    target.wallet_img = Utils.findRequiredViewAsType(source, R.id.wallet_img, "field 'wallet_img'", ImageView.class);
    target.paymentmethod_type = Utils.findRequiredViewAsType(source, R.id.paymentmethod_type, "field 'paymentmethod_type'", TextView.class);
    // The field name and the layout id differ here (driver_image and profile_image1), so search by
    // id when changing the layout.
    target.driver_image = Utils.findRequiredViewAsType(source, R.id.profile_image1, "field 'driver_image'", ImageView.class);
    target.menulayout = Utils.findRequiredViewAsType(source, R.id.menulayout, "field 'menulayout'", RelativeLayout.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvWelcomeText = Utils.findRequiredViewAsType(source, R.id.tv_welcome_text, "field 'tvWelcomeText'", TextView.class);
    // The pickup EditText gets a click listener that calls pickupAddress(). A tap on the field
    // therefore runs that method in addition to the EditText's own click handling.
    view = Utils.findRequiredView(source, R.id.pickupaddress, "field 'edtPickupAddress' and method 'pickupAddress'");
    target.edtPickupAddress = Utils.castView(view, R.id.pickupaddress, "field 'edtPickupAddress'", EditText.class);
    pickupAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickupAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.destadddress, "field 'edtDestAddress' and method 'whereto'");
    target.edtDestAddress = Utils.castView(view, R.id.destadddress, "field 'edtDestAddress'", EditText.class);
    destAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.whereto();
      }
    });
    // go_button calls searchCar(), while the scheduleride image further down calls
    // schedulerideSearchCar(). The two entry points stay separate handlers on the activity.
    view = Utils.findRequiredView(source, R.id.go_button, "field 'goButton' and method 'searchCar'");
    target.goButton = Utils.castView(view, R.id.go_button, "field 'goButton'", Button.class);
    goButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchCar();
      }
    });
    target.layoutScheduleRide = Utils.findRequiredViewAsType(source, R.id.scheduleride_layout, "field 'layoutScheduleRide'", RelativeLayout.class);
    target.rltAddPromo = Utils.findRequiredViewAsType(source, R.id.rlt_add_promo, "field 'rltAddPromo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.schedule_date_time, "field 'scheduleDateTime' and method 'scheduleDateAndTime'");
    target.scheduleDateTime = Utils.castView(view, R.id.schedule_date_time, "field 'scheduleDateTime'", TextView.class);
    scheduleDateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scheduleDateAndTime();
      }
    });
    target.content_main = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'content_main'", RelativeLayout.class);
    target.no_car = Utils.findRequiredViewAsType(source, R.id.no_car, "field 'no_car'", RelativeLayout.class);
    target.loading_car = Utils.findRequiredViewAsType(source, R.id.loading_car, "field 'loading_car'", LinearLayout.class);
    target.requestubers = Utils.findRequiredViewAsType(source, R.id.requestubers, "field 'requestubers'", RelativeLayout.class);
    target.edit_map = Utils.findRequiredViewAsType(source, R.id.edit_map, "field 'edit_map'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.scheduleride, "field 'scheduleride' and method 'schedulerideSearchCar'");
    target.scheduleride = Utils.castView(view, R.id.scheduleride, "field 'scheduleride'", ImageView.class);
    schedulerideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.schedulerideSearchCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.requestuber, "field 'requestuber' and method 'requestuber'");
    target.requestuber = Utils.castView(view, R.id.requestuber, "field 'requestuber'", TextView.class);
    requestuberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestuber();
      }
    });
    target.tvWaitingChargeInfo = Utils.findRequiredViewAsType(source, R.id.tv_waiting_charge_fee, "field 'tvWaitingChargeInfo'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textView1'", TextView.class);
    // request_view and show_seat_availability are typed as ViewGroup, so any container layout used
    // for these ids passes the cast.
    target.request_view = Utils.findRequiredViewAsType(source, R.id.activity_fare_estimation, "field 'request_view'", ViewGroup.class);
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.layout_request_seat, "field 'show_seat_availability' and method 'rltSeatClick'");
    target.show_seat_availability = Utils.castView(view, com.miningtaxi.user.R.id.layout_request_seat, "field 'show_seat_availability'", ViewGroup.class);
    seatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rltSeatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_contact_admin, "field 'rltContactAdmin' and method 'setRltContactAdmin'");
    target.rltContactAdmin = Utils.castView(view, R.id.rlt_contact_admin, "field 'rltContactAdmin'", RelativeLayout.class);
    contactAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRltContactAdmin();
      }
    });
    target.poolRate = Utils.findRequiredViewAsType(source, R.id.pool_rate, "field 'poolRate'", TextView.class);
    // tv_promo_remove and rlt_remove_promo_iv (bound below) both call onRemovePromo(). Likewise
    // rlt_add_promo_iv and tv_promo_add both call onAddPromo(), so either view of each pair
    // triggers the same action.
    view = Utils.findRequiredView(source, R.id.tv_promo_remove, "field 'tvRemovePromo' and method 'onRemovePromo'");
    target.tvRemovePromo = Utils.castView(view, R.id.tv_promo_remove, "field 'tvRemovePromo'", TextView.class);
    removePromoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemovePromo();
      }
    });
    target.tv_promo_code = Utils.findRequiredViewAsType(source, R.id.tv_promo_code, "field 'tv_promo_code'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rlt_add_promo_iv, "field 'rltAddPromoIv' and method 'onAddPromo'");
    target.rltAddPromoIv = Utils.castView(view, R.id.rlt_add_promo_iv, "field 'rltAddPromoIv'", RelativeLayout.class);
    addPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPromo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_remove_promo_iv, "field 'rltRemovePromo' and method 'onRemovePromo'");
    target.rltRemovePromo = Utils.castView(view, R.id.rlt_remove_promo_iv, "field 'rltRemovePromo'", RelativeLayout.class);
    removePromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemovePromo();
      }
    });
    target.ivAddPromo = Utils.findRequiredViewAsType(source, R.id.add_promo_image, "field 'ivAddPromo'", ImageView.class);
    target.ivRemovePromo = Utils.findRequiredViewAsType(source, R.id.remove_promo_image, "field 'ivRemovePromo'", ImageView.class);
    // This view has no activity field. The listener is the only binding, and the view is kept in
    // backPoolView solely so unbind can clear it.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.back_pool, "method 'backPool'");
    backPoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPool();
      }
    });
    // The method name keeps its capitalised spelling PoolRequest, and the activity method must
    // match it exactly.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.confirm_seat, "method 'PoolRequest'");
    confirmSeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.PoolRequest();
      }
    });
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.tv_promo_add, "method 'onAddPromo'");
    addPromoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPromo();
      }
    });
    // paymentmethod_change and llt_logout are also bound only for clicks. They call
    // paymentchange() and logOut() on the activity.
    view = Utils.findRequiredView(source, R.id.paymentmethod_change, "method 'paymentchange'");
    paymentChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.paymentchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_logout, "method 'logOut'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logOut();
      }
    });
  }

  /**
   * The target is copied to a local and the field is nulled before anything else. A second call
   * therefore finds null and throws IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    GoferMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer holds any bound view. Activity code that reads these
    // fields after unbind gets null.
    target.rideicon = null;
    target.tvWaititingChargeFeeForAcceptedCar = null;
    target.whereto_and_schedule = null;
    target.rltChangeLocation = null;
    target.rltWelcome = null;
    target.tvChangeLocation = null;
    target.toolbar = null;
    target.navigationView = null;
    target.drawer = null;
    target.whereto = null;
    target.llt_wallet = null;
    target.llt_promo = null;
    target.whereAndCurr = null;
    target.no_car_txt = null;
    target.listView = null;
    target.paymentmethod = null;
    target.paymentmethod_img = null;
    target.wallet_img = null;
    target.paymentmethod_type = null;
    target.driver_image = null;
    target.menulayout = null;
    target.ivFilter = null;
    target.ivMenu = null;
    target.tvWelcomeText = null;
    target.edtPickupAddress = null;
    target.edtDestAddress = null;
    target.goButton = null;
    target.layoutScheduleRide = null;
    target.rltAddPromo = null;
    target.scheduleDateTime = null;
    target.content_main = null;
    target.no_car = null;
    target.loading_car = null;
    target.requestubers = null;
    target.edit_map = null;
    target.scheduleride = null;
    target.requestuber = null;
    target.tvWaitingChargeInfo = null;
    target.textView1 = null;
    target.request_view = null;
    target.show_seat_availability = null;
    target.rltContactAdmin = null;
    target.poolRate = null;
    target.tvRemovePromo = null;
    target.tv_promo_code = null;
    target.appBarLayout = null;
    target.rltAddPromoIv = null;
    target.rltRemovePromo = null;
    target.ivAddPromo = null;
    target.ivRemovePromo = null;

    // Each anonymous listener captures the final target parameter. Clearing the listener removes
    // that reference from the view, and nulling the binding field drops this object's own
    // reference to the view.
    rideIconView.setOnClickListener(null);
    rideIconView = null;
    tvChangeLocationView.setOnClickListener(null);
    tvChangeLocationView = null;
    wheretoView.setOnClickListener(null);
    wheretoView = null;
    pickupAddressView.setOnClickListener(null);
    pickupAddressView = null;
    destAddressView.setOnClickListener(null);
    destAddressView = null;
    goButtonView.setOnClickListener(null);
    goButtonView = null;
    scheduleDateTimeView.setOnClickListener(null);
    scheduleDateTimeView = null;
    schedulerideView.setOnClickListener(null);
    schedulerideView = null;
    requestuberView.setOnClickListener(null);
    requestuberView = null;
    seatLayoutView.setOnClickListener(null);
    seatLayoutView = null;
    contactAdminView.setOnClickListener(null);
    contactAdminView = null;
    removePromoTextView.setOnClickListener(null);
    removePromoTextView = null;
    addPromoView.setOnClickListener(null);
    addPromoView = null;
    removePromoView.setOnClickListener(null);
    removePromoView = null;
    backPoolView.setOnClickListener(null);
    backPoolView = null;
    confirmSeatView.setOnClickListener(null);
    confirmSeatView = null;
    addPromoTextView.setOnClickListener(null);
    addPromoTextView = null;
    paymentChangeView.setOnClickListener(null);
    paymentChangeView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
