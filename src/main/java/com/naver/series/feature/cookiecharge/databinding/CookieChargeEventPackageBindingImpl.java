/*
 * Fills CookieChargeEventPackageBinding's view fields from an inflated layout and tracks whether a
 * rebind is pending. The static block maps each view id to a slot number. mapBindings walks the
 * root and returns an array in which slot 0 is the root ConstraintLayout and slots 1 to 3 hold the
 * title, pager and indicator. The layout has no variables, so executeBindings only clears the
 * dirty flags.
 */
package com.naver.series.feature.cookiecharge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.series.core.ui.IndicatorLayout;
import com.naver.series.feature.cookiecharge.R;

public class CookieChargeEventPackageBindingImpl extends CookieChargeEventPackageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  
  @Nullable
  private static final SparseIntArray viewIdIndexes;
  
  static {
    includedLayouts = null;
    // Slot numbers must match the casts in the private constructor. For example, R.id.pager goes
    // to slot 2, and slot 2 is cast to ViewPager2.
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.title, 1);
    viewIdIndexes.put(R.id.pager, 2);
    viewIdIndexes.put(R.id.indicator, 3);
  }
  
  @NonNull
  private final ConstraintLayout rootLayout;
  
  /**
   * Starts at -1 (all bits set), so hasPendingBindings reports true until executeBindings clears
   * it; the constructor's invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1L;
  
  public CookieChargeEventPackageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));
  }
  
  private CookieChargeEventPackageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (IndicatorLayout) bindings[3], (ViewPager2) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
