/*
 * Finds five views of an SosActivity (two ImageViews, two TextViews and a LinearLayout) and stores
 * them in its fields. It attaches no click listeners, so unbind only has to null those fields. The
 * one-argument constructor searches the window's decor view and needs the layout already set.
 */
package com.dorvatix.goferhandy.common.views.emergency;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class SosActivity_ViewBinding implements Unbinder {
  private SosActivity target;

  public SosActivity_ViewBinding(SosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SosActivity_ViewBinding(SosActivity target, View source) {
    this.target = target;

    // If an id is missing or its view has another class, the lookup throws and names the field
    // given in the quoted text.
    target.message_icon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'message_icon'", ImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    target.alert_your_contact = Utils.findRequiredViewAsType(source, R.id.alertyourcontact, "field 'alert_your_contact'", LinearLayout.class);
    target.tvAlertMessage = Utils.findRequiredViewAsType(source, R.id.tv__alert_msg, "field 'tvAlertMessage'", TextView.class);
  }

  /**
   * The target is cleared before its fields, so a second call throws at once. After unbinding, any
   * code that still reads these activity fields gets null.
   */
  @Override
  public void unbind() {
    SosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_icon = null;
    target.loader = null;
    target.close = null;
    target.alert_your_contact = null;
    target.tvAlertMessage = null;
  }
}
