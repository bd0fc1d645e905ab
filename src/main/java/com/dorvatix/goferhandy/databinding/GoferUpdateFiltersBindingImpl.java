/*
 * Fills a filter row's checkbox and label from a FeaturesInCarModel. setFeatures stores the model,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the bits under the lock. If either bit was set, it copies the model's isSelected into
 * the checkbox and its name into the text view.
 */
package com.dorvatix.goferhandy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvatix.goferhandy.gofer.datamodel.FeaturesInCarModel;

public class GoferUpdateFiltersBindingImpl extends GoferUpdateFiltersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, so no views are located by id; mapBindings fills slots 0 to 2 from the layout's own
   * tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public GoferUpdateFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 2 is the checkbox and slot 1 the label, matching the parent's argument order; the
   * setTag(null) calls clear the tags used to find them.
   */
  private GoferUpdateFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.cbSelectFilter.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvFilters.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks everything dirty; executeBindings tests the mask 0x3, so this bit alone causes
        // a full pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 1 is the id of the features variable; any other id stores nothing and returns false.
      if (1 == variableId) {
            setFeatures((FeaturesInCarModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setFeatures(@Nullable FeaturesInCarModel Features) {
      this.mFeatures = Features;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Tells property observers of this binding that id 1 changed; the views themselves update on
      // the next pass.
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String featuresName = null;
    boolean featuresIsSelected = false;
    com.dorvatix.goferhandy.gofer.datamodel.FeaturesInCarModel features = mFeatures;

    // For example, after setFeatures(model) the flags are 0x1, and 0x1 & 0x3 is nonzero, so name
    // and isSelected are read. With a null model the checkbox ends up unchecked and the text null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (features != null) {
                    // read features.name
                    featuresName = features.getName();
                    // read features.isSelected
                    featuresIsSelected = features.isSelected();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelectFilter, featuresIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilters, featuresName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): features
    flag mapping end*/
}
