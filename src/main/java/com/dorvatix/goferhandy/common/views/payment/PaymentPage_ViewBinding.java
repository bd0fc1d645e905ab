/*
 * Connects a PaymentPage screen to its layout. The constructor looks up each required view by id,
 * stores it in the screen's fields, and attaches debounced click listeners that pass taps to the
 * screen's handlers, such as cash, wallet, promo and the card, Braintree and PayPal choices. Each
 * view that gets a listener is also kept in a field of this object so unbind can detach it later.
 * unbind is meant to run once after construction: it nulls the screen's view fields, removes all
 * ten listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.dorvatix.goferhandy.common.views.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class PaymentPage_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the screen's fields; it is set to null during unbind, and that null
   * is how a repeated unbind is detected.
   */
  private PaymentPage target;

  /**
   * The views with listeners are stored here as well as on the screen because three of them
   * (paypal, addCreditOrDebitCard, add_promo) have no field on the screen, and unbind needs a
   * reference to detach every listener.
   */
  private View backArrowView;

  private View cashView;

  private View walletView;

  private View availableCardView;

  private View promoView;

  private View cardView;

  private View braintreeView;

  private View paypalView;

  private View addCardView;

  private View addPromoView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window's view tree; the content view must already be set, or the required lookups fail.
   */
  public PaymentPage_ViewBinding(PaymentPage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is missing from source or the view has the wrong type,
   * the constructor throws at that point, and the screen keeps only the fields that were assigned
   * before it.
   */
  public PaymentPage_ViewBinding(final PaymentPage target, View source) {
    this.target = target;

    View view;
    target.wallet_amt = Utils.findRequiredViewAsType(source, R.id.tv_caller_name, "field 'wallet_amt'", TextView.class);
    target.promo_count = Utils.findRequiredViewAsType(source, R.id.promo_count, "field 'promo_count'", TextView.class);
    target.addCreditOrDebitCardTextView = Utils.findRequiredViewAsType(source, R.id.tv_add_or_change_card, "field 'addCreditOrDebitCardTextView'", TextView.class);
    target.alreadyAvailableCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_alreadyAvailableCardNumber, "field 'alreadyAvailableCardNumber'", TextView.class);
    // This view both fills a field and receives a click handler, so it is found once and then cast
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "field 'arrow' and method 'arrow'");
    target.arrow = Utils.castView(view, com.miningtaxi.user.R.id.iv_back_arrow, "field 'arrow'", ImageView.class);
    backArrowView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced listener until the main
    // thread runs its next posted task, so a rapid double tap calls arrow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.arrow();
      }
    });
    target.wallettick_img = Utils.findRequiredViewAsType(source, R.id.wallet_tickimg, "field 'wallettick_img'", ImageView.class);
    target.rbUserWallet = Utils.findRequiredViewAsType(source, R.id.rb_user_wallet, "field 'rbUserWallet'", RadioButton.class);
    target.paypaltick_img = Utils.findRequiredViewAsType(source, R.id.paypal_tickimg, "field 'paypaltick_img'", ImageView.class);
    target.cashtick_img = Utils.findRequiredViewAsType(source, R.id.cash_tickimg, "field 'cashtick_img'", ImageView.class);
    target.cardtick_img = Utils.findRequiredViewAsType(source, R.id.imgView_alreadyAvailableCard_tickimg, "field 'cardtick_img'", ImageView.class);
    target.imgViewAlreadyAvailableCardimg = Utils.findRequiredViewAsType(source, R.id.imgView_alreadyAvailableCardimg, "field 'imgViewAlreadyAvailableCardimg'", ImageView.class);
    // Rows such as cash, wallet, promo, card and Braintree all follow the same steps: find the
    // view, cast it into the screen's field, remember it for unbind, and attach a click handler.
    view = Utils.findRequiredView(source, R.id.cash, "field 'cashLayout' and method 'cash'");
    target.cashLayout = Utils.castView(view, R.id.cash, "field 'cashLayout'", RelativeLayout.class);
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cash();
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet, "field 'wallet' and method 'wallet'");
    target.wallet = Utils.castView(view, R.id.wallet, "field 'wallet'", RelativeLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.alreadyAvailableCreditOrDebitCard, "field 'alreadyAvailableCardDetails' and method 'selectPaymentAsCard'");
    target.alreadyAvailableCardDetails = Utils.castView(view, R.id.alreadyAvailableCreditOrDebitCard, "field 'alreadyAvailableCardDetails'", RelativeLayout.class);
    availableCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPaymentAsCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.promo, "field 'promo' and method 'promo'");
    target.promo = Utils.castView(view, R.id.promo, "field 'promo'", RelativeLayout.class);
    promoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promo();
      }
    });
    target.completePromotionsLayoutIncludingTitle = Utils.findRequiredViewAsType(source, R.id.rlt_promotions, "field 'completePromotionsLayoutIncludingTitle'", RelativeLayout.class);
    target.completeWalletLayoutIncludingTitle = Utils.findRequiredViewAsType(source, R.id.rlt_wallet, "field 'completeWalletLayoutIncludingTitle'", RelativeLayout.class);
    target.ivCardTick = Utils.findRequiredViewAsType(source, R.id.iv_card_tick, "field 'ivCardTick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltcard, "field 'rltCard' and method 'cardclick'");
    target.rltCard = Utils.castView(view, R.id.rltcard, "field 'rltCard'", RelativeLayout.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cardclick();
      }
    });
    target.ivbraintreetick = Utils.findRequiredViewAsType(source, R.id.ivbraintreetick, "field 'ivbraintreetick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltbraintree, "field 'rltBraintree' and method 'brainTreeclick'");
    target.rltBraintree = Utils.castView(view, R.id.rltbraintree, "field 'rltBraintree'", RelativeLayout.class);
    braintreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.brainTreeclick();
      }
    });
    // The PayPal row has a click handler but no field on the screen, so paypalView is the only
    // reference unbind can use to clear its listener.
    view = Utils.findRequiredView(source, R.id.paypal, "method 'payPalclick'");
    paypalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payPalclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addCreditOrDebitCard, "method 'creditOrDebitCard'");
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.creditOrDebitCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_promo, "method 'addPromoclick'");
    addPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPromoclick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentPage target = this.target;
    // target is set to null on the next line, so any second call to unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the screen's fields releases its references to the views while the screen object
    // itself stays alive.
    target.wallet_amt = null;
    target.promo_count = null;
    target.addCreditOrDebitCardTextView = null;
    target.alreadyAvailableCardNumber = null;
    target.arrow = null;
    target.wallettick_img = null;
    target.rbUserWallet = null;
    target.paypaltick_img = null;
    target.cashtick_img = null;
    target.cardtick_img = null;
    target.imgViewAlreadyAvailableCardimg = null;
    target.cashLayout = null;
    target.wallet = null;
    target.alreadyAvailableCardDetails = null;
    target.promo = null;
    target.completePromotionsLayoutIncludingTitle = null;
    target.completeWalletLayoutIncludingTitle = null;
    target.ivCardTick = null;
    target.rltCard = null;
    target.ivbraintreetick = null;
    target.rltBraintree = null;

    // Each listener holds the screen through the captured target, so removing the listeners breaks
    // the link from the views back to the screen.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    cashView.setOnClickListener(null);
    cashView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    availableCardView.setOnClickListener(null);
    availableCardView = null;
    promoView.setOnClickListener(null);
    promoView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    braintreeView.setOnClickListener(null);
    braintreeView = null;
    paypalView.setOnClickListener(null);
    paypalView = null;
    addCardView.setOnClickListener(null);
    addCardView = null;
    addPromoView.setOnClickListener(null);
    addPromoView = null;
  }
}
