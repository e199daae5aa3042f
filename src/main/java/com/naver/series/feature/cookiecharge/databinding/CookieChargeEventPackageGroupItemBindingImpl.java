/*
 * Fills CookieChargeEventPackageGroupItemBinding's four view fields and tracks pending rebinds.
 * viewIdIndexes assigns slots 1 to 4 to the icon, title, pay button and divider. mapBindings
 * returns a five-slot array with the root ConstraintLayout at slot 0, and the private constructor
 * casts each slot to its field. With no variables or observed fields, a rebind only clears the
 * dirty flag.
 */
package com.naver.series.feature.cookiecharge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.feature.cookiecharge.R;

public class CookieChargeEventPackageGroupItemBindingImpl extends CookieChargeEventPackageGroupItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  
  @Nullable
  private static final SparseIntArray viewIdIndexes;
  
  static {
    includedLayouts = null;
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.icon, 1);
    viewIdIndexes.put(R.id.title, 2);
    viewIdIndexes.put(R.id.btn_pay, 3);
    viewIdIndexes.put(R.id.divider, 4);
  }
  
  @NonNull
  private final ConstraintLayout rootLayout;
  
  private long dirtyFlags = -1L;
  
  public CookieChargeEventPackageGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexes));
  }
  
  private CookieChargeEventPackageGroupItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 3 (btn_pay) comes first because the superclass lists btnPay first, and icon from slot 1
    // is the third argument.
    super(bindingComponent, root, 0, (TextView) bindings[3], (View) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]
       );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, whose executeBindings sets the flag back to
    // 0.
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
    // Any variable id is accepted and its value ignored, and the method reports true for every
    // call.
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
