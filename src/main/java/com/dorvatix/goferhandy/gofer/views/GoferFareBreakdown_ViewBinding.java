/*
 * Links GoferFareBreakdown to four amount text views and to a back-arrow click that calls back.
 * The constructor finds each view in the supplied root and writes it to the activity. unbind
 * clears those fields and removes the listener, and it works only once.
 */
package com.dorvatix.goferhandy.gofer.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class GoferFareBreakdown_ViewBinding implements Unbinder {
  private GoferFareBreakdown target;

  private View backArrowView;

  @UiThread
  public GoferFareBreakdown_ViewBinding(GoferFareBreakdown target) {
    // Without an explicit root, lookups cover the full window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoferFareBreakdown_ViewBinding(final GoferFareBreakdown target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, so the layout must
    // contain all four.
    target.amount1 = Utils.findRequiredViewAsType(source, R.id.amount1, "field 'amount1'", TextView.class);
    target.amount2 = Utils.findRequiredViewAsType(source, R.id.amount2, "field 'amount2'", TextView.class);
    target.amount3 = Utils.findRequiredViewAsType(source, R.id.amount3, "field 'amount3'", TextView.class);
    target.amount4 = Utils.findRequiredViewAsType(source, R.id.amount4, "field 'amount4'", TextView.class);
    // The activity holds no field for the back arrow; only this binding keeps a reference, for use
    // in unbind.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'back'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoferFareBreakdown target = this.target;
    // A repeated unbind throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount1 = null;
    target.amount2 = null;
    target.amount3 = null;
    target.amount4 = null;

    // Detaches the click handler so the back arrow no longer calls into the released activity.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
