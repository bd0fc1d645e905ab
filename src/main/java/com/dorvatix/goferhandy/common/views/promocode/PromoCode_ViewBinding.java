/*
 * Connects a PromoCode screen to its layout: the constructor looks up five views by id, stores
 * them in the screen's fields and attaches click handlers to the back arrow and the apply button,
 * and unbind later undoes all of it. The two clickable views are also kept here, because unbind
 * still needs them to detach their listeners after the screen's own fields are nulled.
 */
package com.dorvatix.goferhandy.common.views.promocode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class PromoCode_ViewBinding implements Unbinder {
  private PromoCode target;

  private View backArrowView;

  private View applyButtonView;

  public PromoCode_ViewBinding(PromoCode target) {
    // When only the activity is given, its window's decor view is the root that is searched, so
    // the layout must already be set on the activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PromoCode_ViewBinding(final PromoCode target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the field if the id is not found under source, so
    // a layout missing any of these views cannot be bound.
    target.rcPromoItem = Utils.findRequiredViewAsType(source, R.id.rcPromoItem, "field 'rcPromoItem'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "field 'iv_back_arrow' and method 'onBack'");
    target.iv_back_arrow = Utils.castView(view, com.miningtaxi.user.R.id.iv_back_arrow, "field 'iv_back_arrow'", ImageView.class);
    backArrowView = view;
    // Clicks are debounced, so a quick second tap is dropped rather than calling onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.edt_promo = Utils.findRequiredViewAsType(source, R.id.edt_promo, "field 'edt_promo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'OnbtnApply'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnbtnApply();
      }
    });
  }

  @Override
  public void unbind() {
    PromoCode target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcPromoItem = null;
    target.tv_title = null;
    target.iv_back_arrow = null;
    target.edt_promo = null;
    target.btnApply = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the screen,
    // from the views.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
