/*
 * Finds YourTrips' tab strip, title text, back-arrow image, filter container and pager, and
 * assigns them to its fields. unbind clears the fields and lets only one unbind succeed. The
 * one-argument constructor searches the target's whole window, while the two-argument one searches
 * only the root view it is given.
 */
package com.dorvatix.goferhandy.common.trips;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorvatix.goferhandy.R;

public final class YourTrips_ViewBinding implements Unbinder {
  private YourTrips target;

  /**
   * Searches from the window's decor view, so the layout must already be set on the target or the
   * required lookups below will throw.
   */
  public YourTrips_ViewBinding(YourTrips target) {
    this(target, target.getWindow().getDecorView());
  }

  public YourTrips_ViewBinding(YourTrips target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // tv_title and iv_back_arrow are looked up through a different R class than the other three
    // views, so the inflated layout must contain those ids.
    target.tv_title = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back_arrow = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.iv_back_arrow, "field 'iv_back_arrow'", ImageView.class);
    target.lltFilterTripsView = Utils.findRequiredViewAsType(source, R.id.llt_filter_trips_view, "field 'lltFilterTripsView'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    YourTrips target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call throws at the check above.
    this.target = null;

    target.tabLayout = null;
    target.tv_title = null;
    target.iv_back_arrow = null;
    target.lltFilterTripsView = null;
    target.viewPager = null;
  }
}
