/*
 * Binds ActivityChat's message box, chat list, header views and empty-chat image to fields, and
 * wires the back and send icons to backPressed and sendMessage. Lookups fail at once on a missing
 * id or a wrong type. unbind may run only once, and it clears the fields and both listeners.
 */
package com.dorvatix.goferhandy.common.firebaseChat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatix.goferhandy.R;

public final class ActivityChat_ViewBinding implements Unbinder {
  private ActivityChat target;

  /**
   * The two clickable views have no fields on the activity, so these are the only references
   * unbind can use to detach them.
   */
  private View backView;
  private View sendView;

  public ActivityChat_ViewBinding(ActivityChat target) {
    // Relies on the decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChat_ViewBinding(final ActivityChat target, View source) {
    this.target = target;

    View view;
    target.newMessage = Utils.findRequiredViewAsType(source, R.id.edt_new_msg, "field 'newMessage'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rv'", RecyclerView.class);
    target.driverProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgvu_driver_profile, "field 'driverProfilePicture'", RoundedImageView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.header_tvTitle, "field 'driverName'", TextView.class);
    target.driverRating = Utils.findRequiredViewAsType(source, R.id.header_tvrating, "field 'driverRating'", TextView.class);
    target.noChats = Utils.findRequiredViewAsType(source, R.id.imgvu_emptychat, "field 'noChats'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgvu_back, "method 'backPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'sendMessage'");
    sendView = view;
    // Debounced, so a quick second tap on send is ignored until the first click's posted reset
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityChat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newMessage = null;
    target.rv = null;
    target.driverProfilePicture = null;
    target.driverName = null;
    target.driverRating = null;
    target.noChats = null;

    // The listeners capture target, so they are removed to stop the views holding on to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
