/*
 * Binds twenty-one views of the location-edit screen into EditCurrentLocationActivity fields: the
 * search box, map pin, clear icon, date and time, home and work rows, the place-search
 * RecyclerView, the loading bar and the book-now and book-later buttons. No click listeners are
 * set here, so the binding keeps only the activity reference. unbind just nulls every field, and
 * it works once only.
 */
package com.dorvatix.goferhandy.common.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class EditCurrentLocationActivity_ViewBinding implements Unbinder {
  /**
   * This is the only state the binding holds. unbind clears it and uses it to detect a repeat
   * call.
   */
  private EditCurrentLocationActivity target;

  public EditCurrentLocationActivity_ViewBinding(EditCurrentLocationActivity target) {
    // The decor view is the lookup root, so the content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditCurrentLocationActivity_ViewBinding(EditCurrentLocationActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or has the wrong type. If a later lookup
    // fails, the fields set before it keep their values.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.pin_map = Utils.findRequiredViewAsType(source, R.id.pin_map, "field 'pin_map'", ImageView.class);
    // rltClear must be an ImageView in the layout, or the cast check throws.
    target.rltClear = Utils.findRequiredViewAsType(source, R.id.rlt_clear, "field 'rltClear'", ImageView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.drop_done = Utils.findRequiredViewAsType(source, R.id.drop_done, "field 'drop_done'", TextView.class);
    target.tvHomeTxt = Utils.findRequiredViewAsType(source, R.id.tv_home_txt, "field 'tvHomeTxt'", TextView.class);
    target.homeaddress = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'homeaddress'", TextView.class);
    target.tvWorkTxt = Utils.findRequiredViewAsType(source, R.id.tv_work_txt, "field 'tvWorkTxt'", TextView.class);
    target.workaddress = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'workaddress'", TextView.class);
    // This id and the two further ones for mRecyclerView and rltSelectLoc are taken from the
    // com.miningtaxi.user R class, not this module's R.
    target.rltDate = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.rlt_date, "field 'rltDate'", RelativeLayout.class);
    // The field name homelayoyt must match the activity's field exactly, because this code assigns
    // it directly.
    target.homelayoyt = Utils.findRequiredViewAsType(source, R.id.rlt_home, "field 'homelayoyt'", RelativeLayout.class);
    target.worklayout = Utils.findRequiredViewAsType(source, R.id.rlt_work, "field 'worklayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.location_placesearch, "field 'mRecyclerView'", RecyclerView.class);
    target.address_search = Utils.findRequiredViewAsType(source, R.id.address_search, "field 'address_search'", ScrollView.class);
    target.pbAddressSearchbarLoading = Utils.findRequiredViewAsType(source, R.id.pb_address_searchbar_loading, "field 'pbAddressSearchbarLoading'", ProgressBar.class);
    target.rltSelectLoc = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.rlt_select_loc, "field 'rltSelectLoc'", RelativeLayout.class);
    target.rltLocOnMap = Utils.findRequiredViewAsType(source, R.id.rlt_loc_on_map, "field 'rltLocOnMap'", RelativeLayout.class);
    target.rltBookLater = Utils.findRequiredViewAsType(source, R.id.rlt_book_later, "field 'rltBookLater'", RelativeLayout.class);
    // tvBookLater and tvBookNow are typed as Button, so the layout views with these ids must be
    // Buttons.
    target.tvBookLater = Utils.findRequiredViewAsType(source, R.id.tv_book_later, "field 'tvBookLater'", Button.class);
    target.tvBookNow = Utils.findRequiredViewAsType(source, R.id.tv_book_now, "field 'tvBookNow'", Button.class);
    target.rlt_curr_loc = Utils.findRequiredViewAsType(source, R.id.rlt_curr_loc, "field 'rlt_curr_loc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditCurrentLocationActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are cleared here, because this binding set no listeners that would
    // need detaching.
    target.edtSearch = null;
    target.pin_map = null;
    target.rltClear = null;
    target.tvDateTime = null;
    target.drop_done = null;
    target.tvHomeTxt = null;
    target.homeaddress = null;
    target.tvWorkTxt = null;
    target.workaddress = null;
    target.rltDate = null;
    target.homelayoyt = null;
    target.worklayout = null;
    target.mRecyclerView = null;
    target.address_search = null;
    target.pbAddressSearchbarLoading = null;
    target.rltSelectLoc = null;
    target.rltLocOnMap = null;
    target.rltBookLater = null;
    target.tvBookLater = null;
    target.tvBookNow = null;
    target.rlt_curr_loc = null;
  }
}
