/*
 * Binds the OK and cancel buttons and the message TextView of RuntimePermissionDialogFragment. It
 * attaches debounced click listeners that call allowPermission and notAllowPermission. The raw
 * button views are stored so unbind can detach those listeners as well as clear the fragment's
 * fields.
 */
package com.dorvatix.goferhandy.common.utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class RuntimePermissionDialogFragment_ViewBinding implements Unbinder {
  private RuntimePermissionDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View buttonOkView;

  private View buttonCancelView;

  public RuntimePermissionDialogFragment_ViewBinding(final RuntimePermissionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is found first and cast separately because the same view both fills a field and
    // gets a listener. The message names both in case the id is missing.
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'permissionAllow' and method 'allowPermission'");
    target.permissionAllow = Utils.castView(view, R.id.button_ok, "field 'permissionAllow'", Button.class);
    buttonOkView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap calls allowPermission once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allowPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'permissionNotAllow' and method 'notAllowPermission'");
    target.permissionNotAllow = Utils.castView(view, R.id.button_cancel, "field 'permissionNotAllow'", Button.class);
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notAllowPermission();
      }
    });
    target.tv_permissionDescription = Utils.findRequiredViewAsType(source, R.id.tv_custom_message, "field 'tv_permissionDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    RuntimePermissionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionAllow = null;
    target.permissionNotAllow = null;
    target.tv_permissionDescription = null;

    // Each anonymous listener holds the final target. Removing the listeners means the buttons no
    // longer keep the fragment reachable after unbind.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
