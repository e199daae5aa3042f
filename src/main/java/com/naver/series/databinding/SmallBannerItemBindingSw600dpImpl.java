/*
 * Builds a second binding for the small_banner_item layout with the same wiring as
 * SmallBannerItemBindingImpl: ten slots, the root at slot 0 and the same nine ids at slots 1 to 9.
 * Because the slot numbers and the constructor's argument order match, callers can use either one
 * through the shared SmallBannerItemBinding fields. There are no variables, so binding passes only
 * clear the dirty flag.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class SmallBannerItemBindingSw600dpImpl extends SmallBannerItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Slot numbers match the other implementation; each must agree with the index the private
    // constructor casts for that view.
    sViewsWithIds.put(R.id.small_banner_shadow, 1);
    sViewsWithIds.put(R.id.small_banner_background, 2);
    sViewsWithIds.put(R.id.foreground_image_view_character, 3);
    sViewsWithIds.put(R.id.foreground_image_view_book, 4);
    sViewsWithIds.put(R.id.banner_container, 5);
    sViewsWithIds.put(R.id.small_banner_text_section, 6);
    sViewsWithIds.put(R.id.main_description_text, 7);
    sViewsWithIds.put(R.id.sub_description_text, 8);
    sViewsWithIds.put(R.id.copyright_text, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * All bits set at creation, so a pass is reported as pending until executeBindings runs once.
   */
  private long mDirtyFlags = -1L;

  public SmallBannerItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 10 covers the root slot and the nine mapped ids; a smaller count would leave the
    // higher slots out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SmallBannerItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (com.naver.series.core.ui.widget.RoundImageView) bindings[4]
        , (com.naver.series.core.ui.widget.RoundImageView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's tag comes before setRootTag records this binding on the root.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Requests the first pass, which does nothing visible here beyond resetting the dirty flag.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Setting the flag to a fixed value makes repeated invalidations equivalent to one.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag; the views keep whatever the layout inflated.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}
