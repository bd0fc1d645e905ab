/*
 * Resolves each data-binding layout to its binding class by checking both the requested layout id
 * and the tag on the inflated root view, and turns binding ids back into their names.
 * getDataBinder and getLayoutId share the same three tag strings, so a layout added to one must be
 * added to the other with the same "_0" tag. No further mappers are returned as dependencies, so
 * only these three layouts resolve here.
 */
package com.dorvatix.goferhandy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvatix.goferhandy.databinding.FragmentPriceLayoutDeliveryBindingImpl;
import com.dorvatix.goferhandy.databinding.GoferUpdateFiltersBindingImpl;
import com.dorvatix.goferhandy.databinding.SearchCarLayoutDeliveryBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Maps the app's data-binding layouts (by id and by root tag) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // The root tag identifies which layout variant was inflated, so a root without one throws
    // instead of returning null.
    if (tag == null) throw new RuntimeException("view must have a tag");
    // A matching id with a different tag falls through to the later checks and ends as null, the
    // same as an unknown layout.
    if (layoutId == R.layout.fragment_price_layout_delivery && "layout/fragment_price_layout_delivery_0".equals(tag)) {
      return new FragmentPriceLayoutDeliveryBindingImpl(component, view);
    }
    if (layoutId == R.layout.gofer_update_filters && "layout/gofer_update_filters_0".equals(tag)) {
      return new GoferUpdateFiltersBindingImpl(component, view);
    }
    if (layoutId == R.layout.search_car_layout_delivery && "layout/search_car_layout_delivery_0".equals(tag)) {
      return new SearchCarLayoutDeliveryBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several roots, so the array form returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as any tag not listed below.
    if (tag == null) return 0;
    switch (tag) {
      case "layout/fragment_price_layout_delivery_0": return R.layout.fragment_price_layout_delivery;
      case "layout/gofer_update_filters_0": return R.layout.gofer_update_filters;
      case "layout/search_car_layout_delivery_0": return R.layout.search_car_layout_delivery;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: id 1 gives "features", id 0 gives "_all", and any other id gives null.
    return localId == BR.features ? "features" : localId == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
