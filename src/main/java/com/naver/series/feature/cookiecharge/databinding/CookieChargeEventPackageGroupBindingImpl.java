/*
 * Fills CookieChargeEventPackageGroupBinding's nine view fields from the inflated layout and keeps
 * a dirty flag for pending rebinds. mapBindings looks up each view id in viewIdIndexes and places
 * the view in a ten-slot array, with the root MaterialCardView at slot 0. The private constructor
 * then casts each slot to its field. There are no binding variables, so a rebind only resets the
 * flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.naver.series.feature.cookiecharge.R;

public class CookieChargeEventPackageGroupBindingImpl extends CookieChargeEventPackageGroupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  
  @Nullable
  private static final SparseIntArray viewIdIndexes;
  
  static {
    includedLayouts = null;
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.inner_item, 1);
    viewIdIndexes.put(R.id.banner, 2);
    viewIdIndexes.put(R.id.banner_background, 3);
    viewIdIndexes.put(R.id.banner_image, 4);
    viewIdIndexes.put(R.id.recyclerview_event_package, 5);
    viewIdIndexes.put(R.id.guide, 6);
    viewIdIndexes.put(R.id.guide_description, 7);
    viewIdIndexes.put(R.id.guide_more, 8);
    viewIdIndexes.put(R.id.divider, 9);
  }
  
  @NonNull
  private final MaterialCardView rootCard;
  
  private long dirtyFlags = -1L;
  
  public CookieChargeEventPackageGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 10 is the nine mapped ids plus the root slot, so adding an id would need both a
    // larger size and a new index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndexes));
  }
  
  private CookieChargeEventPackageGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, while slots follow viewIdIndexes. For
    // example, divider sits in slot 9 yet is the fourth view argument.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (View) bindings[3], (ImageView) bindings[4], (View) bindings[9], (ConstraintLayout) bindings[6], (TextView) bindings[7], (ImageView) bindings[8], (ConstraintLayout) bindings[1], (RecyclerView) bindings[5]
       );
    this.rootCard = (MaterialCardView) bindings[0];
    // Clears the root's own tag, then setRootTag records this binding on the root view.
    this.rootCard.setTag(null);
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
