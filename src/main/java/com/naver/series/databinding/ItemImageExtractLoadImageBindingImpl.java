/*
 * Maps the load-image item's three views, clears the tags on the frame and image, and rounds the
 * inner ImageView's corners using the small_item_radius dimension. The layout has no variables, so
 * its single dirty bit 0x1 is set only by invalidateAll, consumed by executeBindings and tested by
 * hasPendingBindings.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;

public class ItemImageExtractLoadImageBindingImpl extends ItemImageExtractLoadImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Registers the radio button's id so that mapBindings stores it at bindings[2], where the
    // constructor reads it.
    sViewsWithIds.put(R.id.background_image_border, 2);
  }

  @NonNull
  private final ImageView backgroundImage;

  /**
   * All bits are set here; the constructor's invalidateAll then narrows the value to 0x1.
   */
  private long mDirtyFlags = -1;

  public ItemImageExtractLoadImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of three slots with the layout's views, and the private
    // constructor indexes into that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemImageExtractLoadImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RadioButton) bindings[2], (FrameLayout) bindings[0]);
    this.layoutBackgroundImage.setTag(null);
    this.backgroundImage = (ImageView) bindings[1];
    this.backgroundImage.setTag(null);
    setRootTag(root);
    // Marks the radius binding dirty and schedules executeBindings, so the corners are rounded
    // without any call from outside.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use when they write the
      // flags.
      if (mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared inside the lock, so an invalidateAll that arrives during
      // the view update below queues another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        ViewBindingAdapterKt.setRoundRadius(this.backgroundImage, this.backgroundImage.getResources().getDimension(R.dimen.small_item_radius));
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored, because this layout has no variables to hold a value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
