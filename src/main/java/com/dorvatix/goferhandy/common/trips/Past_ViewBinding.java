/*
 * Finds the RecyclerView, empty-list TextView and SwipeRefreshLayout that belong to Past under a
 * given root view and stores them in Past's fields. unbind sets those fields back to null so the
 * views are no longer held.
 */
package com.dorvatix.goferhandy.common.trips;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class Past_ViewBinding implements Unbinder {
  private Past target;

  public Past_ViewBinding(Past target, View source) {
    this.target = target;

    // Throws if the id is not found or the view has the wrong type. The quoted text names the
    // field in that error.
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", RecyclerView.class);
    target.listempty = Utils.findRequiredViewAsType(source, R.id.listempty, "field 'listempty'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Past target = this.target;
    // The first unbind clears target, so a second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcView = null;
    target.listempty = null;
    target.swipeToRefresh = null;
  }
}
