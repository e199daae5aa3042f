/*
 * Pushes two plain inputs, a nullable Boolean checked state and a checked-change listener, onto
 * the orientation checkbox. Each setter stores its value, sets its bit in mDirtyFlags and requests
 * a rebind. executeBindings then applies only what changed, with the checked state applied before
 * the listener. Nothing is observed, so onFieldChange never reports a change and updates come only
 * from the setters or invalidateAll.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutViewerSettingsOrientationWideBindingImpl extends LayoutViewerSettingsOrientationWideBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the label carries no binding expression. It takes slot 2, after the root (0) and the
   * checkbox (1).
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textview_orientation_fix, 2);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutViewerSettingsOrientationWideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root, the checkbox and the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutViewerSettingsOrientationWideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, since both inputs are plain values.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.checkboxOrientationFix.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is in both masks used by executeBindings (0x6 and 0x5), so a full invalidate
        // reapplies both the checked state and the listener.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 164 routes to the listener setter and 84 to the checked state; these are the same ids each
    // setter notifies. Any other id returns false.
    if (164 == variableId) {
      setOnCheckedChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
    }
    else if (84 == variableId) {
      setIsScreenOrientationFix((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnCheckedChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckedChangeListener) {
    this.mOnCheckedChangeListener = OnCheckedChangeListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(164);
    super.requestRebind();
  }
  @Override
  public void setIsScreenOrientationFix(@Nullable Boolean IsScreenOrientationFix) {
    this.mIsScreenOrientationFix = IsScreenOrientationFix;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter racing this pass leaves its bit
    // for the next rebind.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangeListener = mOnCheckedChangeListener;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsScreenOrientationFix = false;
    java.lang.Boolean isScreenOrientationFix = mIsScreenOrientationFix;

        // A null checked state unboxes to false, so the box shows unchecked.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(isScreenOrientationFix)
                androidxDatabindingViewDataBindingSafeUnboxIsScreenOrientationFix = androidx.databinding.ViewDataBinding.safeUnbox(isScreenOrientationFix);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxOrientationFix, androidxDatabindingViewDataBindingSafeUnboxIsScreenOrientationFix);
        }
        // A listener supplied in the same pass is installed after setChecked, so it is not called
        // for that pass's checked change.
        if ((dirtyFlags & 0x5L) != 0) {

            this.checkboxOrientationFix.setOnCheckedChangeListener(onCheckedChangeListener);
        }
  }
  /* flag mapping
      flag 0 (0x1L): onCheckedChangeListener
      flag 1 (0x2L): isScreenOrientationFix
      flag 2 (0x4L): null
    flag mapping end*/
}
