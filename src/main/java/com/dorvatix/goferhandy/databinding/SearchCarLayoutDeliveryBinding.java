/*
 * Abstract typed handle for the search_car_layout_delivery layout, exposing its drawer, navigation
 * view and toolbar as non-null fields. Callers get an instance in one of two ways: inflate the
 * layout through the static inflate overloads, or wrap an already inflated view with bind. The
 * overloads without a component fetch the default binding component from DataBindingUtil and pass
 * it to the overloads that take one, which hand the work to ViewDataBinding. A concrete subclass
 * supplies the three views to the constructor.
 */
package com.dorvatix.goferhandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.dorvatix.goferhandy.R;

public abstract class SearchCarLayoutDeliveryBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the subclass passes the layout's root view here.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The fields are final, so a subclass must supply all three views at construction;
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected SearchCarLayoutDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, NavigationView navView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SearchCarLayoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCarLayoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new tree is not added to
    // it.
    return ViewDataBinding.<SearchCarLayoutDeliveryBinding>inflateInternal(inflater, R.layout.search_car_layout_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCarLayoutDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCarLayoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated tree stays detached and gets no parent layout
    // params.
    return ViewDataBinding.<SearchCarLayoutDeliveryBinding>inflateInternal(inflater, R.layout.search_car_layout_delivery, null, false, component);
  }

  public static SearchCarLayoutDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCarLayoutDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from search_car_layout_delivery, whose layout id is
    // passed along.
    return (SearchCarLayoutDeliveryBinding)bind(component, view, R.layout.search_car_layout_delivery);
  }
}
