/*
 * Concrete notice binding that copies mNotice into the cookieShopNotice TextView. With no includes
 * and no id-only views, mapBindings returns two slots: the ConstraintLayout root and the TextView.
 * setNotice or invalidateAll sets a dirty bit and requests a rebind. executeBindings then reads
 * and clears the bits under the lock and hands the text to setTextHtmlIfNull.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An implementation of {@link CookieChargeGeneralNoticeBinding}
 */
public class CookieChargeGeneralNoticeBindingImpl extends CookieChargeGeneralNoticeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no views looked up only by id, so neither table is needed.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Bit 0x1 is set by setNotice and bit 0x2 by invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public CookieChargeGeneralNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CookieChargeGeneralNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.cookieShopNotice.setTag(null);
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
    boolean variableSet = true;
    // 149 is the id of the notice variable; the list binding calls setNotice directly instead.
    if (149 == variableId) {
        setNotice((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotice(@Nullable java.lang.String Notice) {
    this.mNotice = Notice;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies property observers, then schedules the pass rather than updating the view now.
    notifyPropertyChanged(149);
    super.requestRebind();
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
    java.lang.String mNotice = this.mNotice;

    // Either bit triggers a write, so a full invalidation reapplies the current notice, null
    // included.
    if ((dirtyFlags & 0x3L) != 0) {
        // The third argument is null; the adapter decides how both a string and a null value are
        // rendered.
        com.naver.series.common.databinding.TextBindingAdapterKt.setTextHtmlIfNull(this.cookieShopNotice, mNotice, null);
    }
  }
}
