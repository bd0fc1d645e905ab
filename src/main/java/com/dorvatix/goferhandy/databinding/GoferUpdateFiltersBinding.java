/*
 * Declares the binding for one filter row, made of a checkbox and a label, whose content comes
 * from a single FeaturesInCarModel variable. The subclass implements setFeatures and turns the
 * model into view state. This class keeps the two views and the model reference and provides
 * inflate and bind entry points for the gofer_update_filters layout, using DataBindingUtil's
 * default component when none is passed.
 */
package com.dorvatix.goferhandy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvatix.goferhandy.R;
import com.dorvatix.goferhandy.gofer.datamodel.FeaturesInCarModel;

public abstract class GoferUpdateFiltersBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelectFilter;

  @NonNull
  public final TextView tvFilters;

  /**
   * Written by the subclass's setFeatures; Bindable lets observers of this binding be told when it
   * changes.
   */
  @Bindable
  protected FeaturesInCarModel mFeatures;

  protected GoferUpdateFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelectFilter, TextView tvFilters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectFilter = cbSelectFilter;
    this.tvFilters = tvFilters;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setFeatures(@Nullable FeaturesInCarModel features);

  @Nullable
  public FeaturesInCarModel getFeatures() {
    return mFeatures;
  }

  @NonNull
  public static GoferUpdateFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoferUpdateFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends in inflateInternal with this layout id; the deprecated ones take
    // the component directly.
    return ViewDataBinding.<GoferUpdateFiltersBinding>inflateInternal(inflater, R.layout.gofer_update_filters, root, attachToRoot, component);
  }

  @NonNull
  public static GoferUpdateFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoferUpdateFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoferUpdateFiltersBinding>inflateInternal(inflater, R.layout.gofer_update_filters, null, false, component);
  }

  public static GoferUpdateFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoferUpdateFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoferUpdateFiltersBinding)bind(component, view, R.layout.gofer_update_filters);
  }
}
