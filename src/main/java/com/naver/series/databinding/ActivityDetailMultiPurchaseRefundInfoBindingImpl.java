/*
 * Binds the refund detail layout to its views and passes its one refund model into the included
 * refund layout's binding. All state is the mDirtyFlags bit set, guarded by synchronized(this).
 * Setters and change callbacks OR bits in and request a rebind, and executeBindings takes and
 * clears them in one step before acting. The included binding is watched as local field 0, so its
 * changes mark this binding dirty. Invalidation, pending-work checks and the lifecycle owner are
 * all passed on to it.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class ActivityDetailMultiPurchaseRefundInfoBindingImpl extends ActivityDetailMultiPurchaseRefundInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1, the LinearLayout, holds the include, and the included layout's binding is stored in
    // slot 2 of the four-slot bindings array.
    sIncludes.setIncludes(1, 
            new String[] {"layout_multi_purchase_refund"},
            new int[] {2},
            new int[] {com.naver.series.R.layout.layout_multi_purchase_refund});
    sViewsWithIds = new SparseIntArray();
    // The toolbar is found by its id and stored in slot 3.
    sViewsWithIds.put(R.id.toolbar, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public ActivityDetailMultiPurchaseRefundInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityDetailMultiPurchaseRefundInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared: the included binding, reported to onFieldChange as local field
    // 0.
    super(bindingComponent, root, 1
      , (com.naver.series.databinding.LayoutMultiPurchaseRefundBinding) bindings[2]
      , (androidx.appcompat.widget.Toolbar) bindings[3]
      );
    // Links the child binding so it takes part in this binding's rebind and change tracking.
    setContainedBinding(this.layoutCancelInfo);

    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view, now that it sits in its field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value with only the invalidateAll bit, so the first pass
    // pushes the model into the child.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: earlier bits are dropped because 0x4 on its own already passes
        // both checks in executeBindings.
        mDirtyFlags = 0x4L;
    }
    layoutCancelInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as well, so this returns true even when the parent's own
    // flags are clear.
    if (layoutCancelInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 169 is the same id the setter passes to notifyPropertyChanged; any other id is refused with
    // false and nothing is stored.
    if (169 == variableId) {
      setRefundLayoutBindingModel((com.naver.series.my.refund.RefundLayoutBindingModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRefundLayoutBindingModel(@Nullable com.naver.series.my.refund.RefundLayoutBindingModel RefundLayoutBindingModel) {
    this.mRefundLayoutBindingModel = RefundLayoutBindingModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(169);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.layoutCancelInfo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutCancelInfo((com.naver.series.databinding.LayoutMultiPurchaseRefundBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutCancelInfo(com.naver.series.databinding.LayoutMultiPurchaseRefundBinding LayoutCancelInfo, int fieldId) {
    // Only field id 0 from the child sets flag 0x1; other ids are ignored and return false.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.naver.series.my.refund.RefundLayoutBindingModel refundLayoutBindingModel = mRefundLayoutBindingModel;
    // Mask 0x6 is the model bit or invalidateAll, so a change that only set 0x1 does not push the
    // model again. Example: after setRefundLayoutBindingModel the flags are 0x2, and 0x2 & 0x6 is
    // nonzero, so the child receives the model.
    if ((dirtyFlags & 0x6L) != 0) {

      this.layoutCancelInfo.setRefundLayoutBindingModel(refundLayoutBindingModel);
    }
    // Runs the child's own pending bindings on every pass, whichever bits were set.
    executeBindingsOn(layoutCancelInfo);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutCancelInfo
      flag 1 (0x2L): refundLayoutBindingModel
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
