/*
 * Links an Upcoming's swipe-refresh, list and empty-text fields to views found by id under a
 * source view, and clears them again on unbind.
 */
package com.dorvatix.goferhandy.taxi.sidebar.trips;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class Upcoming_ViewBinding implements Unbinder {
  private Upcoming target;

  public Upcoming_ViewBinding(Upcoming target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the error message uses the quoted field
    // name.
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", RecyclerView.class);
    target.listempty = Utils.findRequiredViewAsType(source, R.id.listempty, "field 'listempty'", TextView.class);
  }

  @Override
  public void unbind() {
    Upcoming target = this.target;
    // Clearing target first makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToRefresh = null;
    target.rcView = null;
    target.listempty = null;
  }
}
