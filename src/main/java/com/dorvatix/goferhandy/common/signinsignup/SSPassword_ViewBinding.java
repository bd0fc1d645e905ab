/*
 * Connects the password screen's views to SSPassword with ButterKnife. The constructor looks up
 * each view by resource id, writes four of them into the activity's fields, and attaches
 * debouncing click listeners that forward to the activity's forgorpassword, createacount, next and
 * back methods. The four views that carry listeners are also kept here so unbind can later detach
 * them. unbind may run only once, and after it the activity's view fields are null.
 */
package com.dorvatix.goferhandy.common.signinsignup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dorvatix.goferhandy.R;

public final class SSPassword_ViewBinding implements Unbinder {
  private SSPassword target;

  /**
   * Listener-bearing views are held here because createacount, next and back have no activity
   * field that unbind could reach them through.
   */
  private View forgorpasswordView;

  private View createacountView;

  private View nextView;

  private View backView;

  public SSPassword_ViewBinding(SSPassword target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SSPassword_ViewBinding(final SSPassword target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent,
    // and castView throws if the view is not a TextView, so a layout mismatch fails at bind time
    // rather than on first use.
    view = Utils.findRequiredView(source, R.id.forgorpassword, "field 'forgorpassword' and method 'forgorpassword'");
    target.forgorpassword = Utils.castView(view, R.id.forgorpassword, "field 'forgorpassword'", TextView.class);
    forgorpasswordView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap calls forgorpassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgorpassword();
      }
    });
    target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
    target.input_layout_password = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'input_layout_password'", TextInputLayout.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.createacount, "method 'createacount'");
    createacountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createacount();
      }
    });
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
    SSPassword target = this.target;
    // target is cleared before any other work, so a second unbind call finds it null and throws
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgorpassword = null;
    target.input_password = null;
    target.input_layout_password = null;
    target.backArrow = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so a view
    // that outlives the screen does not keep the activity reachable.
    forgorpasswordView.setOnClickListener(null);
    forgorpasswordView = null;
    createacountView.setOnClickListener(null);
    createacountView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
