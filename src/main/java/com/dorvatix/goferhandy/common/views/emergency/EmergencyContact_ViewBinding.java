/*
 * Looks up six views of an EmergencyContact screen, stores them in its fields and routes clicks on
 * the back arrow to backpress(); unbind reverses all of this. The one-argument constructor
 * searches from the window's decor view, so it must run after the activity's content view is set.
 * Otherwise the required lookups throw for the missing ids. unbind works once only: it clears the
 * stored target first, so a second call throws IllegalStateException.
 */
package com.dorvatix.goferhandy.common.views.emergency;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class EmergencyContact_ViewBinding implements Unbinder {
  private EmergencyContact target;

  /**
   * Holds the back-arrow view so that unbind can take the listener off the same view it was put
   * on.
   */
  private View view7f0a03f8;

  public EmergencyContact_ViewBinding(EmergencyContact target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyContact_ViewBinding(final EmergencyContact target, View source) {
    this.target = target;

    // Each lookup needs the id to be present under source and the view to be of the given class.
    // The quoted text only labels the field in the error raised when either condition fails.
    target.alertMessage = Utils.findRequiredViewAsType(source, R.id.alertmsg, "field 'alertMessage'", TextView.class);
    target.fiveContacts = Utils.findRequiredViewAsType(source, R.id.fivecontacts, "field 'fiveContacts'", TextView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imagelayout, "field 'imageLayout'", RelativeLayout.class);
    target.addcontactlayout = Utils.findRequiredViewAsType(source, R.id.addcontactlayout, "field 'addcontactlayout'", LinearLayout.class);
    target.addcontact = Utils.findRequiredViewAsType(source, R.id.addcontact, "field 'addcontact'", Button.class);
    view7f0a03f8 = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'backpress'");
    // The debouncing listener drops a quick repeat tap, so a double tap does not call backpress
    // twice in a row.
    view7f0a03f8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backpress();
      }
    });
  }

  @Override
  public void unbind() {
    EmergencyContact target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertMessage = null;
    target.fiveContacts = null;
    target.remove = null;
    target.imageLayout = null;
    target.addcontactlayout = null;
    target.addcontact = null;

    // Removing the listener drops the anonymous class's reference to target. The view then no
    // longer keeps the activity reachable through it.
    view7f0a03f8.setOnClickListener(null);
    view7f0a03f8 = null;
  }
}
