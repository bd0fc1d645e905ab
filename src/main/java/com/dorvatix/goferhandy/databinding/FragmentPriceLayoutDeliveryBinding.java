/*
 * Holds direct references to the views of the delivery price layout and offers static ways to
 * inflate that layout or attach to a view already inflated from it. The protected constructor
 * fills the final fields once, and subclasses pass in views they have already looked up. The class
 * declares no bindable variables, so callers set text, visibility and listeners on the fields
 * themselves. Every inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.fragment_price_layout_delivery, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.dorvatix.goferhandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatix.goferhandy.R;

/**
 * Abstract: the subclass supplies the view lookup and the binding cycle, and this class only holds
 * the typed fields.
 */
public abstract class FragmentPriceLayoutDeliveryBinding extends ViewDataBinding {
  /**
   * NonNull is only an annotation here; nothing in this class checks it.
   */
  @NonNull
  public final ImageView addPromoImage;

  @NonNull
  public final ScrollView bookingScroll;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView ivPaymentType;

  @NonNull
  public final ImageView ivVehicleType;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout lltBookBtn;

  @NonNull
  public final LinearLayout lltPromo;

  @NonNull
  public final LinearLayout lltWallet;

  @NonNull
  public final TextView promoApplied;

  /**
   * Each is a plain RadioButton and nothing here links the three, so keeping only one checked is
   * up to the layout or the caller.
   */
  @NonNull
  public final RadioButton rbReceiver;

  @NonNull
  public final RadioButton rbRecipient;

  @NonNull
  public final RadioButton rbSender;

  @NonNull
  public final ImageView removePromoImage;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final LinearLayout rltAddPromo;

  @NonNull
  public final RelativeLayout rltAddPromoIv;

  @NonNull
  public final RelativeLayout rltBooking;

  @NonNull
  public final RelativeLayout rltBottomView;

  @NonNull
  public final RelativeLayout rltDeliverLater;

  @NonNull
  public final RelativeLayout rltInvoice;

  /**
   * Typed as a CardView rather than a RelativeLayout, so only CardView and View methods are
   * available on it.
   */
  @NonNull
  public final CardView rltIvVehicleType;

  @NonNull
  public final RelativeLayout rltPayType;

  @NonNull
  public final RelativeLayout rltPayment;

  @NonNull
  public final RelativeLayout rltPricePayer;

  @NonNull
  public final RelativeLayout rltReceiver;

  @NonNull
  public final RelativeLayout rltRecipients;

  @NonNull
  public final RelativeLayout rltRemovePromoIv;

  @NonNull
  public final RelativeLayout rltSender;

  @NonNull
  public final RelativeLayout rltUserLocation;

  @NonNull
  public final RelativeLayout rltVehicleType;

  /**
   * The caller must set a layout manager and an adapter before rows appear; this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final TextView tvAddPromo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBookLaterTxt;

  @NonNull
  public final TextView tvBookingLocation;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvDeliverLater;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPromoAdd;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvPromoRemove;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvRecipient;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvRecipientNote;

  @NonNull
  public final TextView tvRedTxt;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView walletApplied;

  /**
   * The subclass must pass views in exactly this order. Many parameters share a type, so swapping
   * two TextViews would still compile but would point fields at the wrong widgets.
   * _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected FragmentPriceLayoutDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addPromoImage, ScrollView bookingScroll, ImageView edit,
      ImageView ivPaymentType, ImageView ivVehicleType, ImageView ivWallet,
      LinearLayout lltBookBtn, LinearLayout lltPromo, LinearLayout lltWallet,
      TextView promoApplied, RadioButton rbReceiver, RadioButton rbRecipient, RadioButton rbSender,
      ImageView removePromoImage, RelativeLayout rlPrice, LinearLayout rltAddPromo,
      RelativeLayout rltAddPromoIv, RelativeLayout rltBooking, RelativeLayout rltBottomView,
      RelativeLayout rltDeliverLater, RelativeLayout rltInvoice, CardView rltIvVehicleType,
      RelativeLayout rltPayType, RelativeLayout rltPayment, RelativeLayout rltPricePayer,
      RelativeLayout rltReceiver, RelativeLayout rltRecipients, RelativeLayout rltRemovePromoIv,
      RelativeLayout rltSender, RelativeLayout rltUserLocation, RelativeLayout rltVehicleType,
      RecyclerView rvInvoice, TextView tvAddPromo, TextView tvAddress, TextView tvBookLaterTxt,
      TextView tvBookingLocation, TextView tvChange, TextView tvCharges, TextView tvDateTime,
      TextView tvDeliver, TextView tvDeliverLater, TextView tvPayment, TextView tvPaymentMode,
      TextView tvPromoAdd, TextView tvPromoCode, TextView tvPromoRemove, TextView tvReceiver,
      TextView tvRecipient, TextView tvRecipientName, TextView tvRecipientNote, TextView tvRedTxt,
      TextView tvSender, TextView tvVehicleType, TextView walletApplied) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPromoImage = addPromoImage;
    this.bookingScroll = bookingScroll;
    this.edit = edit;
    this.ivPaymentType = ivPaymentType;
    this.ivVehicleType = ivVehicleType;
    this.ivWallet = ivWallet;
    this.lltBookBtn = lltBookBtn;
    this.lltPromo = lltPromo;
    this.lltWallet = lltWallet;
    this.promoApplied = promoApplied;
    this.rbReceiver = rbReceiver;
    this.rbRecipient = rbRecipient;
    this.rbSender = rbSender;
    this.removePromoImage = removePromoImage;
    this.rlPrice = rlPrice;
    this.rltAddPromo = rltAddPromo;
    this.rltAddPromoIv = rltAddPromoIv;
    this.rltBooking = rltBooking;
    this.rltBottomView = rltBottomView;
    this.rltDeliverLater = rltDeliverLater;
    this.rltInvoice = rltInvoice;
    this.rltIvVehicleType = rltIvVehicleType;
    this.rltPayType = rltPayType;
    this.rltPayment = rltPayment;
    this.rltPricePayer = rltPricePayer;
    this.rltReceiver = rltReceiver;
    this.rltRecipients = rltRecipients;
    this.rltRemovePromoIv = rltRemovePromoIv;
    this.rltSender = rltSender;
    this.rltUserLocation = rltUserLocation;
    this.rltVehicleType = rltVehicleType;
    this.rvInvoice = rvInvoice;
    this.tvAddPromo = tvAddPromo;
    this.tvAddress = tvAddress;
    this.tvBookLaterTxt = tvBookLaterTxt;
    this.tvBookingLocation = tvBookingLocation;
    this.tvChange = tvChange;
    this.tvCharges = tvCharges;
    this.tvDateTime = tvDateTime;
    this.tvDeliver = tvDeliver;
    this.tvDeliverLater = tvDeliverLater;
    this.tvPayment = tvPayment;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPromoAdd = tvPromoAdd;
    this.tvPromoCode = tvPromoCode;
    this.tvPromoRemove = tvPromoRemove;
    this.tvReceiver = tvReceiver;
    this.tvRecipient = tvRecipient;
    this.tvRecipientName = tvRecipientName;
    this.tvRecipientNote = tvRecipientNote;
    this.tvRedTxt = tvRedTxt;
    this.tvSender = tvSender;
    this.tvVehicleType = tvVehicleType;
    this.walletApplied = walletApplied;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPriceLayoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; it calls inflateInternal with this
   * layout id, root and attachToRoot unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentPriceLayoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPriceLayoutDeliveryBinding>inflateInternal(inflater, R.layout.fragment_price_layout_delivery, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout's root parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentPriceLayoutDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceLayoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached.
    return ViewDataBinding.<FragmentPriceLayoutDeliveryBinding>inflateInternal(inflater, R.layout.fragment_price_layout_delivery, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static FragmentPriceLayoutDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPriceLayoutDeliveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the superclass lookup which binding to build for the view, and the
    // result is cast back to this type.
    return (FragmentPriceLayoutDeliveryBinding)bind(component, view, R.layout.fragment_price_layout_delivery);
  }
}
