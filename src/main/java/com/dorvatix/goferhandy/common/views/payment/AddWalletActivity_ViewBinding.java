/*
 * Binds the wallet_amt TextView of an AddWalletActivity and routes clicks on two views: the back
 * arrow to back() and the add-amount view to addamount(). Both views are kept in fields so that
 * unbind can take their listeners off again. unbind may run only once, and the one-argument
 * constructor needs the content view to be set already.
 */
package com.dorvatix.goferhandy.common.views.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class AddWalletActivity_ViewBinding implements Unbinder {
  private AddWalletActivity target;

  private View view7f0a03f8;

  private View view7f0a008e;

  public AddWalletActivity_ViewBinding(AddWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWalletActivity_ViewBinding(final AddWalletActivity target, View source) {
    this.target = target;

    // The field takes whatever TextView carries this id. The quoted text appears only in the error
    // raised when the view is missing or of another class.
    target.wallet_amt = Utils.findRequiredViewAsType(source, R.id.tv_caller_name, "field 'wallet_amt'", TextView.class);
    view7f0a03f8 = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'back'");
    view7f0a03f8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view7f0a008e = Utils.findRequiredView(source, R.id.add_amount, "method 'addamount'");
    // Debounced like the back arrow, so a fast double tap does not call addamount twice in a row.
    view7f0a008e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addamount();
      }
    });
  }

  @Override
  public void unbind() {
    AddWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wallet_amt = null;

    // Clearing both listeners removes the anonymous classes' references to target before the views
    // are dropped.
    view7f0a03f8.setOnClickListener(null);
    view7f0a03f8 = null;
    view7f0a008e.setOnClickListener(null);
    view7f0a008e = null;
  }
}
