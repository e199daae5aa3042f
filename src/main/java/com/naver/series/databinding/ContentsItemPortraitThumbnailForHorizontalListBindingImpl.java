/*
 * Binds the portrait thumbnail tile, whose only runtime work is keeping the included bottom badge
 * binding in step with it. The constructor maps seven slots, registers the badge as a contained
 * binding and forces a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to the badge. A change the badge reports as local field 0 sets
 * dirty bit 0x1. The next executeBindings clears the flags and runs the badge's pending bindings,
 * since this layout binds no values of its own.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public class ContentsItemPortraitThumbnailForHorizontalListBindingImpl extends ContentsItemPortraitThumbnailForHorizontalListBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, includes layout_item_bottom_badge, whose binding goes in slot 1; the other
    // five views are found by id in slots 2 to 6.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"layout_item_bottom_badge"},
        new int[] {1},
        new int[] {R.layout.layout_item_bottom_badge});

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.thumbnail_image_view, 2);
    sViewsWithIds.put(R.id.property_badge, 3);
    sViewsWithIds.put(R.id.right_bottom_badge, 4);
    sViewsWithIds.put(R.id.title_text_view, 5);
    sViewsWithIds.put(R.id.description_text_view, 6);
  }

  private long mDirtyFlags = -1;

  public ContentsItemPortraitThumbnailForHorizontalListBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ContentsItemPortraitThumbnailForHorizontalListBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 registers one observed local field, the bottom badge, which routes its changes into
    // onFieldChange with id 0.
    super(bindingComponent, root, 1
        , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (com.naver.series.core.ui.widget.RoundImageView) bindings[4]
        , (com.naver.series.core.ui.widget.RoundImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Marks the badge as contained, so it is rebound as part of this binding rather than on its
    // own.
    setContainedBinding(this.bottomBadge);
    this.layoutContentsItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Cascading the invalidation makes the badge rebind all its values on the next pass too.
    bottomBadge.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the badge alone still counts, because this binding's executeBindings is
    // what flushes it.
    if (bottomBadge.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bottomBadge.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomBadge(LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
    // Only field id 0 dirties this tile; any other id from the badge returns false and changes
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared without being read, because every pass here ends in flushing the
    // badge.
    androidx.databinding.ViewDataBinding.executeBindingsOn(bottomBadge);
  }
}
