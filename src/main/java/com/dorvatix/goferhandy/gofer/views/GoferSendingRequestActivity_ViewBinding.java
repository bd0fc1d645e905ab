/*
 * Finds four views of the request-sending screen under a root view and stores them in the
 * activity's fields: a car-name label, a circular progress view, a rounded map container and the
 * decline button. unbind clears them again. No click handlers are attached here. Any of these ids
 * missing from the layout makes the lookup throw.
 */
package com.dorvatix.goferhandy.gofer.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;
import com.dorvatix.goferhandy.common.helper.CircularMusicProgressBar;
import com.dorvatix.goferhandy.common.utils.RoundedLayout;

public final class GoferSendingRequestActivity_ViewBinding implements Unbinder {
  private GoferSendingRequestActivity target;

  public GoferSendingRequestActivity_ViewBinding(GoferSendingRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoferSendingRequestActivity_ViewBinding(GoferSendingRequestActivity target, View source) {
    this.target = target;

    target.carname_request = Utils.findRequiredViewAsType(source, R.id.carname_request, "field 'carname_request'", TextView.class);
    // The progressBar field comes from the album_art id and rl from maplayout. Because field and
    // id names differ, renaming either side means editing this mapping.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.album_art, "field 'progressBar'", CircularMusicProgressBar.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.maplayout, "field 'rl'", RoundedLayout.class);
    target.btnDecline = Utils.findRequiredViewAsType(source, R.id.btn_decline_gofer, "field 'btnDecline'", Button.class);
  }

  @Override
  public void unbind() {
    GoferSendingRequestActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carname_request = null;
    target.progressBar = null;
    target.rl = null;
    target.btnDecline = null;
  }
}
