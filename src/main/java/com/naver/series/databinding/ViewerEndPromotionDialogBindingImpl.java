/*
 * Binds the promotion dialog layout to a response object by loading the response's image URL into
 * the popup image view. setResponse stores the response, sets dirty bit 0x1, notifies observers
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits under the lock. If either bit was set, it reads the URL, using null when the response is
 * null, and passes it to loadImageWithLarge. The close button is only exposed as a view and has
 * nothing bound to it.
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

public class ViewerEndPromotionDialogBindingImpl extends ViewerEndPromotionDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the close button is found by id. Slot 1, the popup image, is found through its binding
    // tag, and slot 0 is the root.
    sViewsWithIds.put(R.id.btn_close, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All ones until the constructor's invalidateAll narrows it to 0x2.
   */
  private long dirtyFlags = -1L;

  public ViewerEndPromotionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewerEndPromotionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0    , (ImageButton) bindings[2], (RoundImageView) bindings[1]  );
    // Clears the binding tag that mapBindings used to find the image view.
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
      // Bit 0x2 is a forced full rebind; the 0b11 mask in executeBindings treats it the same as a
      // response change.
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
          // A value of any other type under id 175 fails this cast with ClassCastException.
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
      // Bit 0x1 means the response changed.
      dirtyFlags |= 0x1L;
    }
    // Observers of property 175 hear of the change before the rebind is scheduled.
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
      // Copies and clears the bits under the lock, so a setResponse that arrives mid-pass leaves
      // fresh bits for the next rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
      ViewerEndPromotionBannerResponseData res = response;
      // Example: after only setResponse, the flags are 0b01, and 0b01 & 0b11 = 1, so the URL is
      // read. If the flags are 0, the view is left alone.
      if ((dirtyFlags & 0b11) != 0) {
        {
          if (res != null) {
            resImageUrl = res.getImageUrl();
          }
        }
      }
      if ((dirtyFlags & 0b11) != 0) {
        {
          // A null response still reaches the loader, with a null URL.
          CustomBindingAdapterKt.loadImageWithLarge(this.imageviewPopup, resImageUrl);
        }
      }
  }
}
