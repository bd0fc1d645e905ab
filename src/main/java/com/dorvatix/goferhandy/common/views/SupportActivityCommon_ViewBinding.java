/*
 * Binds the support list screen: a title, an empty-list message and a RecyclerView go into the
 * activity's fields, and the back arrow is wired to onBack() through a debounced listener.
 * unbind() nulls the three fields and detaches the listener, and it fails if called a second time.
 */
package com.dorvatix.goferhandy.common.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miningtaxi.user.R;

public final class SupportActivityCommon_ViewBinding implements Unbinder {
  private SupportActivityCommon target;

  private View backArrowView;

  public SupportActivityCommon_ViewBinding(SupportActivityCommon target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivityCommon_ViewBinding(final SupportActivityCommon target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Ids here come from two different R classes. Each id must still be found under the source
    // view, whichever class declares it.
    target.tvListempty = Utils.findRequiredViewAsType(source, com.dorvatix.goferhandy.R.id.tv_listempty, "field 'tvListempty'", TextView.class);
    // The list view must be an androidx RecyclerView, or the typed lookup throws.
    target.rvSupportList = Utils.findRequiredViewAsType(source, com.dorvatix.goferhandy.R.id.rv_support_list, "field 'rvSupportList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_arrow, "method 'onBack'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    SupportActivityCommon target = this.target;
    // The target is cleared before any field is released, so repeat calls are rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvListempty = null;
    target.rvSupportList = null;

    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
