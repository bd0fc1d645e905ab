/*
 * Connects GoferDriverNotAcceptActivity to its views. The constructor finds three views and the
 * contact-admin layout in the given root, stores them in the activity's fields and routes clicks
 * on the contact layout to callAdmin. unbind reverses this by nulling the fields and detaching the
 * listener, and it can be called only once.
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

public final class GoferDriverNotAcceptActivity_ViewBinding implements Unbinder {
  private GoferDriverNotAcceptActivity target;

  private View contactAdminView;

  @UiThread
  public GoferDriverNotAcceptActivity_ViewBinding(GoferDriverNotAcceptActivity target) {
    // Uses the window's decor view, so every lookup searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoferDriverNotAcceptActivity_ViewBinding(final GoferDriverNotAcceptActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.try_again = Utils.findRequiredViewAsType(source, R.id.try_again, "field 'try_again'", TextView.class);
    target.drivernotaccept_back = Utils.findRequiredViewAsType(source, R.id.drivernotaccept_back, "field 'drivernotaccept_back'", ImageView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_contact_admin, "field 'rlt_contact_admin' and method 'callAdmin'");
    target.rlt_contact_admin = Utils.castView(view, R.id.rlt_contact_admin, "field 'rlt_contact_admin'", RelativeLayout.class);
    // Kept so unbind can still remove the listener after the activity's field has been cleared.
    contactAdminView = view;
    // The debouncing listener ignores taps that arrive while an earlier click is still being
    // handled, so a quick double tap calls callAdmin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callAdmin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoferDriverNotAcceptActivity target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.try_again = null;
    target.drivernotaccept_back = null;
    target.tv_call = null;
    target.rlt_contact_admin = null;

    contactAdminView.setOnClickListener(null);
    contactAdminView = null;
  }
}
