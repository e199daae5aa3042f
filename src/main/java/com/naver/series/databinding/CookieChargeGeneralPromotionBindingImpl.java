package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An implementation of {@link CookieChargeGeneralPromotionBinding}
 */
public class CookieChargeGeneralPromotionBindingImpl extends CookieChargeGeneralPromotionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // Marks the bindings dirty whenever the promotion message text changes
  private androidx.databinding.InverseBindingListener messageChangedListener = new androidx.databinding.InverseBindingListener() {

    @Override
    public void onChange() {
      // Locks on the binding rather than the listener, because executeBindings reads and clears
      // the same flags under that lock.
      synchronized(CookieChargeGeneralPromotionBindingImpl.this) {
          mDirtyFlags |= 0x1L;
      }
      CookieChargeGeneralPromotionBindingImpl.this.requestRebind();
    }
  };

  /**
   * Bit 0x2 is a full refresh. Bit 0x1 is a text change reported by messageChangedListener.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CookieChargeGeneralPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root layout and 1 the message text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CookieChargeGeneralPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.cookieShopPromotionMessage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean promotionMessageNotEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {
        promotionMessageNotEmpty = (cookieShopPromotionMessage.getText()) != ("");
    }
    // The text and its watcher are applied only on a full refresh. A text change sets only 0x1, so
    // it rechecks visibility without reapplying the text.
    if ((dirtyFlags & 0x2L) != 0) {
        com.naver.series.common.databinding.TextBindingAdapterKt.setRemoteConfigText(this.cookieShopPromotionMessage, "cookie_shop_promotion_message");
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cookieShopPromotionMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageChangedListener);
    }
    // The root is shown or hidden again on every text change and every full refresh.
    if ((dirtyFlags & 0x3L) != 0) {
        com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.mboundView0, promotionMessageNotEmpty);
    }
  }
}
