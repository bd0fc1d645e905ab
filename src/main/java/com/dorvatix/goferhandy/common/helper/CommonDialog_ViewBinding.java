/*
 * Wires the OK button of a CommonDialog to its onclik method through ButterKnife, and undoes that
 * wiring on unbind.
 */
package com.dorvatix.goferhandy.common.helper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View viewButtonCommonOk;

  public CommonDialog_ViewBinding(CommonDialog target) {
    // Looks views up under the dialog window's decor view, so the dialog's content must already be
    // set or the required lookup of the button throws.
    this(target, target.getWindow().getDecorView());
  }

  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_common_ok, "method 'onclik'");
    viewButtonCommonOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclik();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewButtonCommonOk.setOnClickListener(null);
    viewButtonCommonOk = null;
  }
}
