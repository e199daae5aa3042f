/*
 * Loads the item's thumbnail URL into an ImageView and rounds that view's corners for the settings
 * background-image row. Two dirty bits drive executeBindings: setItem sets 0x1, and invalidateAll,
 * which the constructor calls once, sets 0x2. The thumbnail is reloaded when either bit is set.
 * The corner radius depends on no variable and is applied only when 0x2 is set. setVariable routes
 * id 122 to setItem and rejects every other id.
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
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.viewer.ui.novel.extract.model.ImageExtractAssetUiState;

public class ItemImageExtractSettingsBackgroundImageBindingImpl extends ItemImageExtractSettingsBackgroundImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Puts the radio button at bindings[2], where the constructor reads it for the base class.
    sViewsWithIds.put(R.id.background_image_border, 2);
  }

  @NonNull
  private final ImageView thumbnailImage;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = -1;

  public ItemImageExtractSettingsBackgroundImageBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemImageExtractSettingsBackgroundImageBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RadioButton) bindings[2], (FrameLayout) bindings[0]);
    this.layoutBackgroundImage.setTag(null);
    this.thumbnailImage = (ImageView) bindings[1];
    this.thumbnailImage.setTag(null);
    setRootTag(root);
    // Queues the first pass, which rounds the corners and calls loadImageWithSmall with a null
    // URL, because no item has been set yet.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemThumbnailUrl = null;
    // mItem is read once into a local, so both steps below work with the same item.
    com.naver.series.viewer.ui.novel.extract.model.ImageExtractAssetUiState item = mItem;

    // Mask 0x3 covers both a new item and a full invalidation. Example: after setItem alone the
    // flags are 0x1, so the URL is reloaded but the radius step, which tests 0x2, is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      // read item.thumbnailUrl
      itemThumbnailUrl = (item != null) == true ? item.getThumbnailUrl() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        CustomBindingAdapterKt.loadImageWithSmall(this.thumbnailImage, itemThumbnailUrl);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        ViewBindingAdapterKt.setRoundRadius(this.thumbnailImage, this.thumbnailImage.getResources().getDimension(R.dimen.small_item_radius));
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 122, the same id that setItem passes to notifyPropertyChanged, is accepted; any
    // other id returns false and changes nothing.
    if (122 == variableId) {
      setItem((com.naver.series.viewer.ui.novel.extract.model.ImageExtractAssetUiState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ImageExtractAssetUiState Item) {
    this.mItem = Item;
    synchronized(this) {
      // Set under the lock, so the copy-and-clear in executeBindings cannot drop the bit.
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered for property changes learn of the new item before the rebind is
    // scheduled.
    notifyPropertyChanged(122);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
