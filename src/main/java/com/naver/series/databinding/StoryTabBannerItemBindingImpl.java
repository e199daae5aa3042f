/*
 * Builds the binding for story_tab_banner_item. The constructor maps the view tree into five
 * slots: the root ConstraintLayout at slot 0 and four views by id. It hands them to the parent and
 * marks the binding dirty. Because the root is itself the layoutBanner field, no separate root
 * reference is kept. With no variables, binding passes only clear the dirty flag.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class StoryTabBannerItemBindingImpl extends StoryTabBannerItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Each number is the slot the private constructor reads for that view.
    sViewsWithIds.put(R.id.item_title, 1);
    sViewsWithIds.put(R.id.banner_container, 2);
    sViewsWithIds.put(R.id.item_banner_bg, 3);
    sViewsWithIds.put(R.id.item_banner, 4);
  }

  private long mDirtyFlags = -1L;

  public StoryTabBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private StoryTabBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // layoutBanner is the root from slot 0, so its tag is cleared here instead of through a
    // separate root field, before setRootTag stores this binding on it.
    this.layoutBanner.setTag(null);

    setRootTag(root);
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
      // A single bit records that a pass is due; there are no variables needing separate bits.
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
      // Nothing is bound to data, so the pass only clears the flag that hasPendingBindings checks.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}
