/*
 * Looks up the profile screen's views by resource id inside a source view, stores them in the
 * activity's fields, and attaches click handlers to the edit-image icon and the back arrow. The
 * constructor does every lookup at once, so each required id must exist under the source view or
 * construction fails. unbind() reverses this: it nulls each field it filled and detaches both
 * listeners, and it can run only once per binding.
 */
package com.dorvatix.goferhandy.common.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvatix.goferhandy.R;

public final class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can clear the activity's fields. unbind() sets it to null, which is how a
   * second call is detected.
   */
  private ProfileActivity target;

  /**
   * Kept apart from the activity's field because unbind() must remove the listener from this exact
   * view.
   */
  private View editProfileImageView;

  private View backArrowView;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the search root, so this overload works only once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying the quoted description if the id
    // is absent, so the error names the field involved.
    target.vFirstName = Utils.findRequiredView(source, R.id.vfirstname, "field 'vFirstName'");
    target.vLastname = Utils.findRequiredView(source, R.id.vlastname, "field 'vLastname'");
    target.vEmail = Utils.findRequiredView(source, R.id.vemail, "field 'vEmail'");
    target.vMobileNumber = Utils.findRequiredView(source, R.id.vmobilenumber, "field 'vMobileNumber'");
    target.btneditprofile = Utils.findRequiredViewAsType(source, R.id.btneditprofile, "field 'btneditprofile'", Button.class);
    target.btnupdateprofile = Utils.findRequiredViewAsType(source, R.id.btnupdateprofile, "field 'btnupdateprofile'", Button.class);
    target.btnchangepassword = Utils.findRequiredViewAsType(source, R.id.btnchangepassword, "field 'btnchangepassword'", Button.class);
    target.rivprofile = Utils.findRequiredViewAsType(source, R.id.rivprofile, "field 'rivprofile'", RoundedImageView.class);
    target.holderView = Utils.findRequiredView(source, R.id.holderView, "field 'holderView'");
    // This view is both a field and a click target. It is fetched once as a plain View and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_edit_profile_image, "field 'ivEditProfileImage' and method 'profileimage'");
    target.ivEditProfileImage = Utils.castView(view, R.id.iv_edit_profile_image, "field 'ivEditProfileImage'", ImageView.class);
    editProfileImageView = view;
    // The debounced listener drops taps that arrive while a previous click is still being handled,
    // so a double tap does not trigger profileimage() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileimage();
      }
    });
    target.lltedit_and_change_password = Utils.findRequiredViewAsType(source, R.id.lltedit_and_change_password, "field 'lltedit_and_change_password'", LinearLayout.class);
    // The back arrow is only a click target and no activity field holds it. The local reference
    // below is the only handle on it.
    view = Utils.findRequiredView(source, com.miningtaxi.user.R.id.iv_back_arrow, "method 'backLayout'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backLayout();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Guards against a double unbind. The target is cleared first, so a second call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFirstName = null;
    target.vLastname = null;
    target.vEmail = null;
    target.vMobileNumber = null;
    target.btneditprofile = null;
    target.btnupdateprofile = null;
    target.btnchangepassword = null;
    target.rivprofile = null;
    target.holderView = null;
    target.ivEditProfileImage = null;
    target.lltedit_and_change_password = null;

    // Removing the listeners stops the anonymous handlers, which capture the activity, from
    // keeping it reachable through the views after unbinding.
    editProfileImageView.setOnClickListener(null);
    editProfileImageView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
