/*
 * Binds the schedule-details screen: two text views are stored in the activity's fields, and the
 * back arrow and done layout are wired to the activity's back() and done() methods through
 * debounced click listeners. unbind() may run only once; it nulls both fields and detaches both
 * listeners.
 */
package com.dorvatix.goferhandy.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class ScheduleDetailsActivity_ViewBinding implements Unbinder {
  private ScheduleDetailsActivity target;

  private View backArrowView;

  private View doneLayoutView;

  public ScheduleDetailsActivity_ViewBinding(ScheduleDetailsActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleDetailsActivity_ViewBinding(final ScheduleDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tripDateTime = Utils.findRequiredViewAsType(source, R.id.trip_date_time, "field 'tripDateTime'", TextView.class);
    target.amountScheduled = Utils.findRequiredViewAsType(source, R.id.amountscheduled, "field 'amountScheduled'", TextView.class);
    // Click-only views are not stored on the activity. The binding keeps its own reference so that
    // unbind() can detach the listener.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'back'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_layout, "method 'done'");
    doneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleDetailsActivity target = this.target;
    // A second unbind() fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripDateTime = null;
    target.amountScheduled = null;

    backArrowView.setOnClickListener(null);
    backArrowView = null;
    doneLayoutView.setOnClickListener(null);
    doneLayoutView = null;
  }
}
