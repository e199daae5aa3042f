/*
 * Binds the Land layout variant of the promotion dialog and mirrors the default implementation
 * step by step. The constructor maps three slots and hands the close button and popup image to the
 * base class. setResponse stores the response, sets bit 0x1, notifies observers and requests a
 * rebind, while invalidateAll sets bit 0x2. A rebind takes and clears those bits under the lock
 * and, if either was set, loads the response's image URL into the popup view through
 * loadImageWithLarge.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.viewer.model.ViewerEndPromotionBannerResponseData;

public class ViewerEndPromotionDialogBindingLandImpl extends ViewerEndPromotionDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the close button has an id entry. The popup image in slot 1 is found by its binding
    // tag, and slot 0 is the root.
    sViewsWithIds.put(R.id.btn_close, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All ones until invalidateAll in the constructor replaces it with 0x2.
   */
  private long dirtyFlags = -1L;

  public ViewerEndPromotionDialogBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewerEndPromotionDialogBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the button and slot 1 the image; 0 means no observable fields are watched.
    super(bindingComponent, root, 0    , (ImageButton) bindings[2], (RoundImageView) bindings[1]  );
    // Removes the binding tag used to locate the image view during mapping.
    this.imageviewPopup.setTag(null);
    // bind root view
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // force late requests
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A full invalidation, which executeBindings handles like a response change.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    switch (variableId) {
        // 175 is the generated id of the "response" variable
        case 175 :
          // Any non-response value under id 175 throws ClassCastException here.
          setResponse((ViewerEndPromotionBannerResponseData) value);
            break;
        default :
          variableSet = false;
            break;
    }
    return variableSet;
  }

  @Override
  public void setResponse(@Nullable ViewerEndPromotionBannerResponseData res) {
    this.response = res;
    synchronized (this) {
      // Bit 0x1 records that the response changed.
      dirtyFlags |= 0x1L;
    }
    // Property listeners are told about id 175 before the rebind is queued.
    notifyPropertyChanged(175);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    java.lang.String resImageUrl = null;
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and reset under the lock, so changes made during this pass set bits for the next
      // one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
      ViewerEndPromotionBannerResponseData res = response;
      // Example: after invalidateAll alone, the flags are 0b10, and 0b10 & 0b11 = 2, so the URL is
      // re-read even though the response is unchanged.
      if ((dirtyFlags & 0b11) != 0) {
        {
          if (res != null) {
            resImageUrl = res.getImageUrl();
          }
        }
      }
      if ((dirtyFlags & 0b11) != 0) {
        {
          // Runs whenever either bit was set, passing null if the response is null.
          CustomBindingAdapterKt.loadImageWithLarge(this.imageviewPopup, resImageUrl);
        }
      }
  }
}
