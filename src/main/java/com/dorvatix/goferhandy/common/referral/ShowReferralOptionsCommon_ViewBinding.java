/*
 * Binds the views and click handlers of a ShowReferralOptionsCommon screen through ButterKnife:
 * the constructor finds each required view under the source view, stores it in a field of the
 * target, and attaches debounced listeners that call connect, share, backPressed and copyCode.
 * unbind clears every stored field and listener, and may run only once per binding.
 */
package com.dorvatix.goferhandy.common.referral;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class ShowReferralOptionsCommon_ViewBinding implements Unbinder {
  private ShowReferralOptionsCommon target;

  /**
   * The four clickable views are kept here because only tvReferralCode is also stored on the
   * target, yet unbind must detach all four listeners.
   */
  private View viewReferralCode;

  private View viewShare;

  private View viewBackArrow;

  private View viewCopy;

  public ShowReferralOptionsCommon_ViewBinding(ShowReferralOptionsCommon target) {
    // Uses the target window's decor view as the search root, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShowReferralOptionsCommon_ViewBinding(final ShowReferralOptionsCommon target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of another class throws
    // IllegalStateException at bind time instead of leaving a null field.
    target.rvIncompletedReferrals = Utils.findRequiredViewAsType(source, R.id.rv_in_completed_referrals, "field 'rvIncompletedReferrals'", RecyclerView.class);
    target.rvCompletedReferrals = Utils.findRequiredViewAsType(source, R.id.rv_completed_referrals, "field 'rvCompletedReferrals'", RecyclerView.class);
    target.cvIncompleteFriends = Utils.findRequiredViewAsType(source, R.id.constraintLayout_in_completed_friends, "field 'cvIncompleteFriends'", ConstraintLayout.class);
    target.scvReferal = Utils.findRequiredViewAsType(source, R.id.scv_referal, "field 'scvReferal'", ScrollView.class);
    target.cvCompleteFriends = Utils.findRequiredViewAsType(source, R.id.constraintLayout_completed_friends, "field 'cvCompleteFriends'", ConstraintLayout.class);
    target.cvReferralHeader = Utils.findRequiredViewAsType(source, R.id.constraintLayout_referral_code, "field 'cvReferralHeader'", ConstraintLayout.class);
    // One lookup serves both the tvReferralCode field and the connect click handler; castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_referral_code, "field 'tvReferralCode' and method 'connect'");
    target.tvReferralCode = Utils.castView(view, R.id.tv_referral_code, "field 'tvReferralCode'", TextView.class);
    viewReferralCode = view;
    // Debounced, so rapid repeat taps do not call connect several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.connect();
      }
    });
    target.tvTotalEarned = Utils.findRequiredViewAsType(source, R.id.tv_total_earned, "field 'tvTotalEarned'", TextView.class);
    target.tvEarnedAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvEarnedAmount'", TextView.class);
    target.tvReferralBenifitStatement = Utils.findRequiredViewAsType(source, R.id.tv_referral_benifit_text, "field 'tvReferralBenifitStatement'", TextView.class);
    target.rltShare = Utils.findRequiredViewAsType(source, R.id.rlt_share, "field 'rltShare'", RelativeLayout.class);
    target.tvNoReferralsYet = Utils.findRequiredViewAsType(source, R.id.tv_no_referrals_yet, "field 'tvNoReferralsYet'", TextView.class);
    // The title and back arrow ids come from a different package's R class than the rest, so the
    // layout must contain views with those ids too.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.miningtaxi.user.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imag_share, "method 'share'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'backPressed'");
    viewBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.imag_copy, "method 'copyCode'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyCode();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first while the old target's fields are
    // still nulled below.
    ShowReferralOptionsCommon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIncompletedReferrals = null;
    target.rvCompletedReferrals = null;
    target.cvIncompleteFriends = null;
    target.scvReferal = null;
    target.cvCompleteFriends = null;
    target.cvReferralHeader = null;
    target.tvReferralCode = null;
    target.tvTotalEarned = null;
    target.tvEarnedAmount = null;
    target.tvReferralBenifitStatement = null;
    target.rltShare = null;
    target.tvNoReferralsYet = null;
    target.tvTitle = null;

    // Listeners are removed before dropping the views so the views no longer hold handlers that
    // reference the target.
    viewReferralCode.setOnClickListener(null);
    viewReferralCode = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
