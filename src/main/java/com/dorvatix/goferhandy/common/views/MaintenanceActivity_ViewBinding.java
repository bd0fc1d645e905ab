/*
 * Binds the maintenance screen's message text and try-again row into MaintenanceActivity fields
 * and routes their taps to tvSupportRedirect and tryAgain. Both views are also held here so that
 * unbind can remove their listeners. unbind nulls the fields and listeners and throws if called a
 * second time.
 */
package com.dorvatix.goferhandy.common.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class MaintenanceActivity_ViewBinding implements Unbinder {
  private MaintenanceActivity target;

  private View maintenanceMessageView;

  private View tryAgainView;

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceActivity_ViewBinding(final MaintenanceActivity target, View source) {
    this.target = target;

    View view;
    // The message text is both a field and a tap target, so a tap on it calls tvSupportRedirect.
    view = Utils.findRequiredView(source, R.id.tv_once_dev, "field 'tvMaintenanceMessage' and method 'tvSupportRedirect'");
    target.tvMaintenanceMessage = Utils.castView(view, R.id.tv_once_dev, "field 'tvMaintenanceMessage'", TextView.class);
    maintenanceMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSupportRedirect();
      }
    });
    // The try-again row is debounced like the message view, so rapid repeated taps give a single
    // tryAgain call.
    view = Utils.findRequiredView(source, R.id.rlt_try_again, "field 'rltTryAgain' and method 'tryAgain'");
    target.rltTryAgain = Utils.castView(view, R.id.rlt_try_again, "field 'rltTryAgain'", RelativeLayout.class);
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceActivity target = this.target;
    // Calling unbind after the bindings are cleared throws instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaintenanceMessage = null;
    target.rltTryAgain = null;

    // Detaching the listeners removes the anonymous classes that capture the activity.
    maintenanceMessageView.setOnClickListener(null);
    maintenanceMessageView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
