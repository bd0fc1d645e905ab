/*
 * Concrete binding for the delivery price layout: it finds each view, hands them to the parent
 * constructor and runs a binding cycle whose execute step only clears flags. A static table maps
 * 54 view ids to slots 1 to 54 of the array that mapBindings fills, and slot 0 holds the root
 * RelativeLayout. The private constructor casts each slot into its parent field. A single
 * dirty-flag word, guarded by synchronizing on this, tracks pending work: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package com.dorvatix.goferhandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvatix.goferhandy.R;

public class FragmentPriceLayoutDeliveryBindingImpl extends FragmentPriceLayoutDeliveryBinding {

  /**
   * There are no included sub-layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The key is a view id and the value is its slot in the bindings array. For example,
   * R.id.add_promo_image maps to 19, and bindings[19] becomes addPromoImage. A reused or missing
   * slot number would give a field the wrong view or null.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rlt_booking, 1);
    sViewsWithIds.put(R.id.booking_scroll, 2);
    sViewsWithIds.put(R.id.rl_price, 3);
    sViewsWithIds.put(R.id.rlt_vehicle_type, 4);
    sViewsWithIds.put(R.id.rlt_iv_vehicle_type, 5);
    sViewsWithIds.put(R.id.iv_vehicle_type, 6);
    sViewsWithIds.put(R.id.tv_vehicle_type, 7);
    sViewsWithIds.put(R.id.tv_address, 8);
    sViewsWithIds.put(R.id.tv_charges, 9);
    sViewsWithIds.put(R.id.rlt_invoice, 10);
    sViewsWithIds.put(R.id.rv_invoice, 11);
    sViewsWithIds.put(R.id.tv_payment_mode, 12);
    sViewsWithIds.put(R.id.rlt_add_promo, 13);
    sViewsWithIds.put(com.miningtaxi.user.R.id.tv_add_promo, 14);
    sViewsWithIds.put(R.id.tv_promo_code, 15);
    sViewsWithIds.put(com.miningtaxi.user.R.id.tv_promo_add, 16);
    sViewsWithIds.put(R.id.tv_promo_remove, 17);
    sViewsWithIds.put(R.id.rlt_add_promo_iv, 18);
    sViewsWithIds.put(R.id.add_promo_image, 19);
    sViewsWithIds.put(R.id.rlt_remove_promo_iv, 20);
    sViewsWithIds.put(R.id.remove_promo_image, 21);
    sViewsWithIds.put(R.id.tv_booking_location, 22);
    sViewsWithIds.put(R.id.rlt_price_payer, 23);
    sViewsWithIds.put(R.id.rlt_user_location, 24);
    sViewsWithIds.put(R.id.rltSender, 25);
    sViewsWithIds.put(R.id.tv_sender, 26);
    sViewsWithIds.put(R.id.rb_sender, 27);
    sViewsWithIds.put(R.id.rltReceiver, 28);
    sViewsWithIds.put(R.id.tv_receiver, 29);
    sViewsWithIds.put(R.id.tv_recipient_name, 30);
    sViewsWithIds.put(R.id.rb_receiver, 31);
    sViewsWithIds.put(R.id.rltRecipients, 32);
    sViewsWithIds.put(R.id.tv_recipient, 33);
    sViewsWithIds.put(R.id.tv_recipient_note, 34);
    sViewsWithIds.put(R.id.rb_recipient, 35);
    sViewsWithIds.put(R.id.rlt_bottom_view, 36);
    sViewsWithIds.put(R.id.rlt_payment, 37);
    sViewsWithIds.put(R.id.rlt_pay_type, 38);
    sViewsWithIds.put(R.id.iv_wallet, 39);
    sViewsWithIds.put(R.id.iv_payment_type, 40);
    sViewsWithIds.put(com.miningtaxi.user.R.id.tv_payment, 41);
    sViewsWithIds.put(com.miningtaxi.user.R.id.llt_promo, 42);
    sViewsWithIds.put(R.id.promo_applied, 43);
    sViewsWithIds.put(com.miningtaxi.user.R.id.llt_wallet, 44);
    sViewsWithIds.put(R.id.wallet_applied, 45);
    sViewsWithIds.put(R.id.tv_change, 46);
    sViewsWithIds.put(R.id.rlt_deliver_later, 47);
    sViewsWithIds.put(R.id.tv_red_txt, 48);
    sViewsWithIds.put(R.id.tv_date_time, 49);
    sViewsWithIds.put(R.id.tv_book_later_txt, 50);
    sViewsWithIds.put(R.id.edit, 51);
    sViewsWithIds.put(R.id.llt_book_btn, 52);
    sViewsWithIds.put(R.id.tv_deliver, 53);
    sViewsWithIds.put(R.id.tv_deliver_later, 54);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * 55 is the array length: one slot for the root plus the 54 mapped ids.
   */
  public FragmentPriceLayoutDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast must match the widget type in the layout; for example, bindings[5] is cast to
   * CardView for rltIvVehicleType. The 0 passed to super means no observable fields are tracked,
   * so onFieldChange never has work to do.
   */
  private FragmentPriceLayoutDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ScrollView) bindings[2]
        , (android.widget.ImageView) bindings[51]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.LinearLayout) bindings[52]
        , (android.widget.LinearLayout) bindings[42]
        , (android.widget.LinearLayout) bindings[44]
        , (android.widget.TextView) bindings[43]
        , (android.widget.RadioButton) bindings[31]
        , (android.widget.RadioButton) bindings[35]
        , (android.widget.RadioButton) bindings[27]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[36]
        , (android.widget.RelativeLayout) bindings[47]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.widget.RelativeLayout) bindings[38]
        , (android.widget.RelativeLayout) bindings[37]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[28]
        , (android.widget.RelativeLayout) bindings[32]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[54]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[45]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that identified the root during the lookup; setRootTag then stores this
    // binding on the root so a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules one pass, so executeBindings runs once even though no
    // variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x1 is the only flag this class uses and it means
        // rebind everything.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock its writers use, so a value set on another thread is
    // seen.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags; there are no expressions to apply to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
