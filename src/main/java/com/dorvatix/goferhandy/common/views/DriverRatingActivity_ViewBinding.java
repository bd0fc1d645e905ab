/*
 * Looks up the rating screen's views and stores them in DriverRatingActivity fields: the rating
 * bar, the comments, the rounded profile image, the tip text, the title and the provider name. It
 * also wires four clickable views to skip, img_close, enterTips and submit. The clickable views
 * are also kept here so that unbind can clear their listeners. One binding is set up by its
 * constructor and released by a single unbind call.
 */
package com.dorvatix.goferhandy.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvatix.goferhandy.R;

public final class DriverRatingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a second call detects that and throws.
   */
  private DriverRatingActivity target;

  /**
   * Like the three fields after it, this is held only to remove the click listener during unbind.
   */
  private View skipView;

  private View tipImageView;

  private View driverTipView;

  private View submitView;

  public DriverRatingActivity_ViewBinding(DriverRatingActivity target) {
    // Lookups use the decor view, so the activity's layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DriverRatingActivity_ViewBinding(final DriverRatingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one call. A missing id or a view of
    // the wrong class throws an IllegalStateException that quotes the field name.
    target.riderrate = Utils.findRequiredViewAsType(source, R.id.rider_rating, "field 'riderrate'", SimpleRatingBar.class);
    target.ridercomments = Utils.findRequiredViewAsType(source, R.id.rider_comments, "field 'ridercomments'", TextView.class);
    target.profile_image1 = Utils.findRequiredViewAsType(source, R.id.profile_image1, "field 'profile_image1'", RoundedImageView.class);
    target.tv_tip_text = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'tv_tip_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'skip'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip();
      }
    });
    // The title id comes from the com.miningtaxi.user R class, so the layout must contain a
    // TextView with that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A tap on the tip image calls img_close, and the same view is also stored as imgv_tip.
    view = Utils.findRequiredView(source, R.id.imgv_tip, "field 'imgv_tip' and method 'img_close'");
    target.imgv_tip = Utils.castView(view, R.id.imgv_tip, "field 'imgv_tip'", ImageView.class);
    tipImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img_close();
      }
    });
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
    // The whole tip row is clickable and calls enterTips, and it is also exposed as rl_driver_tip.
    view = Utils.findRequiredView(source, R.id.rl_driver_tip, "field 'rl_driver_tip' and method 'enterTips'");
    target.rl_driver_tip = Utils.castView(view, R.id.rl_driver_tip, "field 'rl_driver_tip'", RelativeLayout.class);
    driverTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterTips();
      }
    });
    // The submit view gets only a listener. The activity has no field for it, so it sees it only
    // through submit being called.
    view = Utils.findRequiredView(source, R.id.rate_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    DriverRatingActivity target = this.target;
    // This guard stops a second unbind from calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riderrate = null;
    target.ridercomments = null;
    target.profile_image1 = null;
    target.tv_tip_text = null;
    target.tvSkip = null;
    target.tvTitle = null;
    target.imgv_tip = null;
    target.tvProviderName = null;
    target.rl_driver_tip = null;

    // Removing the listeners drops their captured reference to the activity, so it is not kept
    // alive by the views.
    skipView.setOnClickListener(null);
    skipView = null;
    tipImageView.setOnClickListener(null);
    tipImageView = null;
    driverTipView.setOnClickListener(null);
    driverTipView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
