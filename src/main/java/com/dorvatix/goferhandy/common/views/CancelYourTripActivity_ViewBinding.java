/*
 * Binds the CancelYourTripActivity layout with Butterknife. The constructor finds the spinner, the
 * cancel button and the reason field by ID, casts them and stores them in the target. It also
 * attaches debounced click listeners that call cancelreservation() and back(). unbind() clears
 * those fields and listeners and throws if it is called twice.
 */
package com.dorvatix.goferhandy.common.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class CancelYourTripActivity_ViewBinding implements Unbinder {
  private CancelYourTripActivity target;

  private View viewCancelreservation;

  private View viewIvBackArrow;

  public CancelYourTripActivity_ViewBinding(CancelYourTripActivity target) {
    // Searches the activity's window decor view, so the content view must be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public CancelYourTripActivity_ViewBinding(CancelYourTripActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // The cancelreservation view becomes the btnCancel field and also gets the click handler. A
    // missing ID or a widget that is not a Button throws here.
    view = Utils.findRequiredView(source, R.id.cancelreservation, "field 'btnCancel' and method 'cancelreservation'");
    target.btnCancel = Utils.castView(view, R.id.cancelreservation, "field 'btnCancel'", Button.class);
    viewCancelreservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelreservation();
      }
    });
    target.cancel_reason = Utils.findRequiredViewAsType(source, R.id.cancel_reason, "field 'cancel_reason'", EditText.class);
    // The back-arrow ID comes from a second resource class, and only its click is bound; no field
    // of the target holds this view.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'back'");
    viewIvBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CancelYourTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.btnCancel = null;
    target.cancel_reason = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // handlers.
    viewCancelreservation.setOnClickListener(null);
    viewCancelreservation = null;
    viewIvBackArrow.setOnClickListener(null);
    viewIvBackArrow = null;
  }
}
