/*
 * Binds the name-entry screen to SignupNameActivity with ButterKnife. The constructor stores two
 * EditTexts, their TextInputLayout wrappers and the signinterms TextView into the activity's
 * fields. It also sends clicks on the next and back views to the activity's next and back methods
 * through debouncing listeners. unbind is allowed once; it nulls those fields and detaches both
 * listeners.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dorvatix.goferhandy.R;

public final class SignupNameActivity_ViewBinding implements Unbinder {
  private SignupNameActivity target;

  private View nextView;

  private View backView;

  public SignupNameActivity_ViewBinding(SignupNameActivity target) {
    // Looks views up under the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignupNameActivity_ViewBinding(final SignupNameActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws with the given description if the id is missing or the
    // view has a different type.
    target.input_first = Utils.findRequiredViewAsType(source, R.id.input_first, "field 'input_first'", EditText.class);
    target.input_last = Utils.findRequiredViewAsType(source, R.id.input_last, "field 'input_last'", EditText.class);
    target.input_layout_first = Utils.findRequiredViewAsType(source, R.id.input_layout_first, "field 'input_layout_first'", TextInputLayout.class);
    target.input_layout_last = Utils.findRequiredViewAsType(source, R.id.input_layout_last, "field 'input_layout_last'", TextInputLayout.class);
    target.signinterms = Utils.findRequiredViewAsType(source, R.id.signinterms, "field 'signinterms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SignupNameActivity target = this.target;
    // Because target is cleared just below, calling unbind a second time always lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_first = null;
    target.input_last = null;
    target.input_layout_first = null;
    target.input_layout_last = null;
    target.signinterms = null;

    // next and back have no activity field, so their views are released only through the
    // references held here.
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
