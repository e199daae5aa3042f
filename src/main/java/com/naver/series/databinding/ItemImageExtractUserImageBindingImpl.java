/*
 * Maps the user-image item's three views, clears the tags on the frame and user image, and rounds
 * the user image's corners with the small_item_radius dimension. With no variables, the single
 * dirty bit 0x1 comes only from invalidateAll. The constructor calls invalidateAll, so the radius
 * is applied on the first pass and again after each later invalidation.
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

public class ItemImageExtractUserImageBindingImpl extends ItemImageExtractUserImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Places the radio button at bindings[2], which the constructor passes to the base class.
    sViewsWithIds.put(R.id.background_image_border, 2);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1;

  public ItemImageExtractUserImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemImageExtractUserImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indexes 0 to 2 match the three slots that mapBindings was asked to fill.
    super(bindingComponent, root, 0, (RadioButton) bindings[2], (FrameLayout) bindings[0], (ImageView) bindings[1]);
    this.layoutBackgroundImage.setTag(null);
    this.userImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and clear under the lock, so an invalidateAll during the update below triggers a
      // fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        ViewBindingAdapterKt.setRoundRadius(this.userImage, this.userImage.getResources().getDimension(R.dimen.small_item_radius));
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
    // No variable exists in this layout, so the value is not kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
