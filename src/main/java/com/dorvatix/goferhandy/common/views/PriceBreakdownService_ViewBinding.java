/*
 * Connects a PriceBreakdownService screen to its layout. The constructor looks up each required
 * view by its resource ID under a root view, casts it to the type of the matching field on the
 * target and stores it there. For nine views it also installs a click listener that forwards to a
 * method on the target. unbind undoes this by nulling every field it set and detaching every
 * listener, and it may be called only once per binding. The layout must already be in place, since
 * any missing or mistyped view makes the constructor throw.
 */
package com.dorvatix.goferhandy.common.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dorvatix.goferhandy.R;

/**
 * Holds the target until unbind and keeps the nine clickable views so their listeners can be
 * removed later. Views bound only to fields are not kept here; they are reached through the
 * target's own fields.
 */
public final class PriceBreakdownService_ViewBinding implements Unbinder {
  private PriceBreakdownService target;

  /**
   * Each of these nine view fields holds the same object that got a listener in the constructor.
   * unbind calls setOnClickListener(null) on every one, and findRequiredView never leaves them
   * null.
   */
  private View recipientsView;

  private View tipView;

  private View submitView;

  private View paymentModeView;

  private View paymentView;

  private View changePaymentView;

  private View backArrowView;

  private View fareDetailsView;

  private View driverTipView;

  /**
   * Uses the decor view of the target's window as the search root, so every ID must be found
   * somewhere in that window's view tree.
   */
  public PriceBreakdownService_ViewBinding(PriceBreakdownService target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it, and each listener holds a
   * reference to the target until unbind detaches it.
   */
  public PriceBreakdownService_ViewBinding(final PriceBreakdownService target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this ID exists under source, and the description
    // string names the field and method in that error. castView then checks the same view against
    // TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_viewRecipients, "field 'tv_viewRecipients' and method 'recipients'");
    target.tv_viewRecipients = Utils.castView(view, R.id.tv_viewRecipients, "field 'tv_viewRecipients'", TextView.class);
    recipientsView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after an earlier one, so a
    // rapid double tap on this view does not call recipients() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recipients();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for fields that need no
    // listener. It throws if the view is missing or has another type.
    target.rvFareList = Utils.findRequiredViewAsType(source, R.id.rv_fare_list, "field 'rvFareList'", RecyclerView.class);
    target.tvJobid = Utils.findRequiredViewAsType(source, R.id.tv_job_id, "field 'tvJobid'", TextView.class);
    // The view with ID imgv_tip is stored as ivTips, and its click calls img_close on the target.
    view = Utils.findRequiredView(source, R.id.imgv_tip, "field 'ivTips' and method 'img_close'");
    target.ivTips = Utils.castView(view, R.id.imgv_tip, "field 'ivTips'", ImageView.class);
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img_close();
      }
    });
    target.rvAfterService = Utils.findRequiredViewAsType(source, R.id.rv_after_service, "field 'rvAfterService'", RecyclerView.class);
    target.rltPayment = Utils.findRequiredViewAsType(source, R.id.rlt_payment, "field 'rltPayment'", RelativeLayout.class);
    target.lltPriceType = Utils.findRequiredViewAsType(source, R.id.llt_price_type, "field 'lltPriceType'", LinearLayout.class);
    target.lltVehiclesType = Utils.findRequiredViewAsType(source, R.id.llt_vehicles_type, "field 'lltVehiclesType'", LinearLayout.class);
    target.lltDurationDistance = Utils.findRequiredViewAsType(source, R.id.llt_duration_distance, "field 'lltDurationDistance'", LinearLayout.class);
    target.tvDropLocation = Utils.findRequiredViewAsType(source, R.id.tv_drop_location, "field 'tvDropLocation'", TextView.class);
    target.rtlDropLoc = Utils.findRequiredViewAsType(source, R.id.rtl_drop_loc, "field 'rtlDropLoc'", RelativeLayout.class);
    target.rvBeforeService = Utils.findRequiredViewAsType(source, R.id.rv_before_service, "field 'rvBeforeService'", RecyclerView.class);
    target.tvTotalFare = Utils.findRequiredViewAsType(source, R.id.tv_total_fare, "field 'tvTotalFare'", TextView.class);
    target.tvTripduration = Utils.findRequiredViewAsType(source, R.id.tvTripduration, "field 'tvTripduration'", TextView.class);
    target.tvTripDistance = Utils.findRequiredViewAsType(source, R.id.tvTripDistance, "field 'tvTripDistance'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvVehiclesType = Utils.findRequiredViewAsType(source, R.id.tv_vehicles_type, "field 'tvVehiclesType'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // Submit is cast to Button, not TextView, so the layout element behind this ID must be a
    // Button or a subclass, or castView throws.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.tv_submit, "field 'tvSubmit' and method 'rateSubmit'");
    target.tvSubmit = Utils.castView(view, com.miningtaxi.user.R.id.tv_submit, "field 'tvSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rateSubmit();
      }
    });
    // Tapping the payment mode text calls paymentModel. This is separate from the payment button
    // below, which calls payment.
    view = Utils.findRequiredView(source, R.id.tv_payment_mode, "field 'tvPaymentMode' and method 'paymentModel'");
    target.tvPaymentMode = Utils.castView(view, R.id.tv_payment_mode, "field 'tvPaymentMode'", TextView.class);
    paymentModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.paymentModel();
      }
    });
    target.tvFareType = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.tv_fare_type, "field 'tvFareType'", TextView.class);
    // The rating bar comes from a third-party widget library, so the layout must use
    // SimpleRatingBar or a subclass at this ID.
    target.rbProviderRating = Utils.findRequiredViewAsType(source, R.id.rb_provider_rating, "field 'rbProviderRating'", SimpleRatingBar.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    target.addPromo = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.tv_add_promo, "field 'addPromo'", TextView.class);
    target.tvAddPromo = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.tv_promo_add, "field 'tvAddPromo'", TextView.class);
    target.tv_promo_code = Utils.findRequiredViewAsType(source, R.id.tv_promo_code, "field 'tv_promo_code'", TextView.class);
    target.tvRemovePromo = Utils.findRequiredViewAsType(source, R.id.tv_promo_remove, "field 'tvRemovePromo'", TextView.class);
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.tv_payment, "field 'tvPayment' and method 'payment'");
    target.tvPayment = Utils.castView(view, com.miningtaxi.user.R.id.tv_payment, "field 'tvPayment'", Button.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payment();
      }
    });
    target.tvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'tvTipText'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.ivPaymentImg = Utils.findRequiredViewAsType(source, R.id.iv_payment_img, "field 'ivPaymentImg'", ImageView.class);
    target.ivWalletImg = Utils.findRequiredViewAsType(source, R.id.iv_wallet_img, "field 'ivWalletImg'", ImageView.class);
    target.rltProvider = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.rlt_provider, "field 'rltProvider'", RelativeLayout.class);
    target.ivAddPromo = Utils.findRequiredViewAsType(source, R.id.add_promo_image, "field 'ivAddPromo'", ImageView.class);
    target.ivRemovePromo = Utils.findRequiredViewAsType(source, R.id.remove_promo_image, "field 'ivRemovePromo'", ImageView.class);
    target.rltAddPromo = Utils.findRequiredViewAsType(source, R.id.rlt_add_promo_iv, "field 'rltAddPromo'", RelativeLayout.class);
    target.rltRemovePromo = Utils.findRequiredViewAsType(source, R.id.rlt_remove_promo_iv, "field 'rltRemovePromo'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivFareArrow = Utils.findRequiredViewAsType(source, R.id.iv_fare_arrow, "field 'ivFareArrow'", ImageView.class);
    target.tvBeforeServices = Utils.findRequiredViewAsType(source, R.id.tv_before_services, "field 'tvBeforeServices'", TextView.class);
    target.tvAfterServices = Utils.findRequiredViewAsType(source, R.id.tv_after_services, "field 'tvAfterServices'", TextView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
    target.srbRating = Utils.findRequiredViewAsType(source, R.id.srb_rating, "field 'srbRating'", TextView.class);
    target.rltJobImage = Utils.findRequiredViewAsType(source, R.id.rlt_job_image, "field 'rltJobImage'", RelativeLayout.class);
    // The whole driver tip row, not just its text, is the click target for enterTips.
    view = Utils.findRequiredView(source, R.id.rl_driver_tip, "field 'rltDriverTip' and method 'enterTips'");
    target.rltDriverTip = Utils.castView(view, R.id.rl_driver_tip, "field 'rltDriverTip'", RelativeLayout.class);
    driverTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterTips();
      }
    });
    target.rltAfterPayment = Utils.findRequiredViewAsType(source, R.id.rlt_after_payment, "field 'rltAfterPayment'", RelativeLayout.class);
    target.promoLayout = Utils.findRequiredViewAsType(source, R.id.cvPromo, "field 'promoLayout'", CardView.class);
    // The back arrow, change-payment text and fare-details row are bound for clicks only. The
    // target has no field for them, so only the view fields here keep them for unbind.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'onBackClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_payment, "method 'paymentchange'");
    changePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.paymentchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_fare_details, "method 'fareArrow'");
    fareDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fareArrow();
      }
    });
  }

  /**
   * Clears this.target first, so a second call finds null and throws IllegalStateException instead
   * of clearing twice. The local copy keeps the target reachable for the field resets below.
   */
  @Override
  public void unbind() {
    PriceBreakdownService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be released even if the target object lives
    // on after unbind. Any code on the target that reads these fields afterwards will see null.
    target.tv_viewRecipients = null;
    target.rvFareList = null;
    target.tvJobid = null;
    target.ivTips = null;
    target.rvAfterService = null;
    target.rltPayment = null;
    target.lltPriceType = null;
    target.lltVehiclesType = null;
    target.lltDurationDistance = null;
    target.tvDropLocation = null;
    target.rtlDropLoc = null;
    target.rvBeforeService = null;
    target.tvTotalFare = null;
    target.tvTripduration = null;
    target.tvTripDistance = null;
    target.tvDate = null;
    target.tvPriceType = null;
    target.tvVehiclesType = null;
    target.tvLocation = null;
    target.tvSubmit = null;
    target.tvPaymentMode = null;
    target.tvFareType = null;
    target.rbProviderRating = null;
    target.edtFeedback = null;
    target.addPromo = null;
    target.tvAddPromo = null;
    target.tv_promo_code = null;
    target.tvRemovePromo = null;
    target.tvPayment = null;
    target.tvTipText = null;
    target.tvPaymentMethod = null;
    target.ivPaymentImg = null;
    target.ivWalletImg = null;
    target.rltProvider = null;
    target.ivAddPromo = null;
    target.ivRemovePromo = null;
    target.rltAddPromo = null;
    target.rltRemovePromo = null;
    target.tvTitle = null;
    target.ivFareArrow = null;
    target.tvBeforeServices = null;
    target.tvAfterServices = null;
    target.tvProviderName = null;
    target.srbRating = null;
    target.rltJobImage = null;
    target.rltDriverTip = null;
    target.rltAfterPayment = null;
    target.promoLayout = null;

    // Removing each listener breaks the link from the view back to the captured target. Later
    // clicks can then no longer reach a target whose fields are now null.
    recipientsView.setOnClickListener(null);
    recipientsView = null;
    tipView.setOnClickListener(null);
    tipView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    paymentModeView.setOnClickListener(null);
    paymentModeView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    driverTipView.setOnClickListener(null);
    driverTipView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    changePaymentView.setOnClickListener(null);
    changePaymentView = null;
    fareDetailsView.setOnClickListener(null);
    fareDetailsView = null;
  }
}
