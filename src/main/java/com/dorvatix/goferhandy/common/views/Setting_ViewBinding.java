/*
 * Connects the settings screen's layout to the activity: text, image, layout and country-picker
 * views are looked up inside a source view and written to the activity's fields. Seven views get
 * debounced click listeners that call activity methods such as goWorkAddress(), AddHome(), back(),
 * profile() and logOut(). Three of these views are both fields and click targets, and four are
 * click targets only. The binding keeps its own reference to each clickable view because unbind()
 * must detach those listeners; unbind() also nulls all fifteen view fields and can run only once.
 */
package com.dorvatix.goferhandy.common.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvatix.goferhandy.R;

public final class Setting_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(). Nulling it marks the binding as spent.
   */
  private Setting target;

  /**
   * The seven View fields below match the seven click listeners. Each is the binding's only handle
   * for clearing its listener.
   */
  private View rltWorkView;

  private View hometextView;

  private View homeLayView;

  private View backArrowView;

  private View workaddressView;

  private View imglatoutView;

  private View logoutView;

  public Setting_ViewBinding(Setting target) {
    // The decor view is the search root, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public Setting_ViewBinding(final Setting target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its quoted description if the id is missing or the view has
    // the wrong type. A layout change that drops or retypes one of these views therefore fails at
    // bind time rather than later.
    target.nametext = Utils.findRequiredViewAsType(source, R.id.nametext, "field 'nametext'", TextView.class);
    target.textadress = Utils.findRequiredViewAsType(source, R.id.textadress, "field 'textadress'", TextView.class);
    target.worktext = Utils.findRequiredViewAsType(source, R.id.worktext, "field 'worktext'", TextView.class);
    // Looked up once as a plain View, then cast, because the same view needs both a typed field
    // and a listener.
    view = Utils.findRequiredView(source, R.id.rlt_work, "field 'rltWork' and method 'goWorkAddress'");
    target.rltWork = Utils.castView(view, R.id.rlt_work, "field 'rltWork'", RelativeLayout.class);
    rltWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goWorkAddress();
      }
    });
    target.language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'language'", TextView.class);
    // The field name and the resource id differ here. The layout must contain the id edt_phone,
    // and that view must be a TextView or a subclass of it.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", RoundedImageView.class);
    // The field and the click method share the name hometext. The listener calls the method, not
    // the field.
    view = Utils.findRequiredView(source, R.id.hometext, "field 'hometext' and method 'hometext'");
    target.hometext = Utils.castView(view, R.id.hometext, "field 'hometext'", TextView.class);
    hometextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hometext();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_lay, "field 'home_lay' and method 'AddHome'");
    target.home_lay = Utils.castView(view, R.id.home_lay, "field 'home_lay'", RelativeLayout.class);
    homeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AddHome();
      }
    });
    target.currencylayout = Utils.findRequiredViewAsType(source, R.id.currencylayout, "field 'currencylayout'", RelativeLayout.class);
    target.languagelayout = Utils.findRequiredViewAsType(source, R.id.languagelayout, "field 'languagelayout'", RelativeLayout.class);
    target.currency_code = Utils.findRequiredViewAsType(source, R.id.currency_code, "field 'currency_code'", TextView.class);
    // The view at this id must be a CountryCodePicker, or the typed lookup throws.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.llt_delete = Utils.findRequiredViewAsType(source, R.id.llt_delete, "field 'llt_delete'", RelativeLayout.class);
    // From here on the views are click-only: the activity gets no field for them, only a method
    // call.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'back'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.workaddress, "method 'workaddress'");
    workaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workaddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imglatout, "method 'profile'");
    imglatoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profile();
      }
    });
    // The layout id is llt_logout, while the binding's own field is logoutView; unbind() uses the
    // field name.
    view = Utils.findRequiredView(source, R.id.llt_logout, "method 'logOut'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logOut();
      }
    });
  }

  @Override
  public void unbind() {
    Setting target = this.target;
    // A second unbind() throws here, since the first one cleared target before releasing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nametext = null;
    target.textadress = null;
    target.worktext = null;
    target.rltWork = null;
    target.language = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.profile_image = null;
    target.hometext = null;
    target.home_lay = null;
    target.currencylayout = null;
    target.languagelayout = null;
    target.currency_code = null;
    target.ccp = null;
    target.llt_delete = null;

    // Detaching each listener before dropping the reference stops the anonymous handlers, which
    // capture the activity, from keeping it alive through the view.
    rltWorkView.setOnClickListener(null);
    rltWorkView = null;
    hometextView.setOnClickListener(null);
    hometextView = null;
    homeLayView.setOnClickListener(null);
    homeLayView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    workaddressView.setOnClickListener(null);
    workaddressView = null;
    imglatoutView.setOnClickListener(null);
    imglatoutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
