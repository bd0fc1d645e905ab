/*
 * Connects an AddHome screen to its layout with Butterknife. The constructor looks up each
 * required view by resource ID in a source view, casts it to the declared widget type and stores
 * it in the matching field of the target. For four views it also attaches a debounced click
 * listener that calls a method on the target. unbind() reverses this: it clears the target's view
 * fields and detaches the listeners, and it may be called only once.
 */
package com.dorvatix.goferhandy.common.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class AddHome_ViewBinding implements Unbinder {
  private AddHome target;

  /**
   * Each of these four view fields holds a view with a click listener, so unbind() can remove that
   * listener later.
   */
  private View viewDestclose;

  private View viewDropDone;

  private View viewIvBackArrow;

  private View viewSetlocaionOnmap;

  public AddHome_ViewBinding(AddHome target) {
    // Searches the activity's whole window decor view. The window must already have its content
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its ID is missing from source. The quoted description goes into that
   * error message, so a layout without one of these IDs fails at bind time rather than on first
   * use.
   */
  public AddHome_ViewBinding(AddHome target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.destclose, "field 'destclose' and method 'destclose'");
    target.destclose = Utils.castView(view, R.id.destclose, "field 'destclose'", ImageView.class);
    viewDestclose = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls destclose() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.destclose();
      }
    });
    target.destadddress = Utils.findRequiredViewAsType(source, R.id.destadddress, "field 'destadddress'", EditText.class);
    target.pin_map = Utils.findRequiredViewAsType(source, R.id.pin_map, "field 'pin_map'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.drop_done, "field 'drop_done' and method 'drop_done'");
    target.drop_done = Utils.castView(view, R.id.drop_done, "field 'drop_done'", TextView.class);
    viewDropDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drop_done();
      }
    });
    // This ID, and location_placesearch below, come from a second resource class rather than the
    // module's own R, so both layouts must define them.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "field 'iv_back_arrow' and method 'onArrow'");
    target.iv_back_arrow = Utils.castView(view, com.miningtaxi.user.R.id.iv_back_arrow, "field 'iv_back_arrow'", ImageView.class);
    viewIvBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrow();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.location_placesearch, "field 'mRecyclerView'", RecyclerView.class);
    target.rlt_mapFrag = Utils.findRequiredViewAsType(source, R.id.rlt_mapFrag, "field 'rlt_mapFrag'", RelativeLayout.class);
    target.pbAddressSearchbarLoading = Utils.findRequiredViewAsType(source, R.id.pb_address_searchbar_loading, "field 'pbAddressSearchbarLoading'", ProgressBar.class);
    // Only the click is bound here; no field of the target gets this view, so it is kept only in
    // viewSetlocaionOnmap.
    view = Utils.findRequiredView(source, R.id.setlocaion_onmap, "method 'setlocaion_onmap'");
    viewSetlocaionOnmap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setlocaion_onmap();
      }
    });
  }

  @Override
  public void unbind() {
    AddHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to views after they are destroyed.
    target.destclose = null;
    target.destadddress = null;
    target.pin_map = null;
    target.drop_done = null;
    target.iv_back_arrow = null;
    target.mRecyclerView = null;
    target.rlt_mapFrag = null;
    target.pbAddressSearchbarLoading = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // anonymous classes.
    viewDestclose.setOnClickListener(null);
    viewDestclose = null;
    viewDropDone.setOnClickListener(null);
    viewDropDone = null;
    viewIvBackArrow.setOnClickListener(null);
    viewIvBackArrow = null;
    viewSetlocaionOnmap.setOnClickListener(null);
    viewSetlocaionOnmap = null;
  }
}
