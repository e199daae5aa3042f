/*
 * Implements the benefit list binding. It maps views into a five-slot array, keeps the two
 * ConstraintLayouts, and records pending work in a bitmask. setVisible stores the value and sets
 * bit 0x1, and invalidateAll replaces the mask with 0x2. executeBindings reads and clears the mask
 * under the instance lock. If either bit was set, it shows or hides the inner layout using the
 * unboxed visible value.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;

public class FragmentBenefitListBindingImpl extends FragmentBenefitListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots 2 to 4, which the constructor casts; slots 0 and 1 hold the root
   * and the inner ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.benefit_recyclerview, 2);
    sViewsWithIds.put(R.id.ic_empty, 3);
    sViewsWithIds.put(R.id.bottom_guide_line, 4);
  }
  private final ConstraintLayout mboundView0;
  private final ConstraintLayout mboundView1;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  public FragmentBenefitListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The 5 is the array size, covering slots 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentBenefitListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[2]
      , (Guideline) bindings[4]
      , (ImageView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the inner layout's visibility is set even if setVisible is never
    // called.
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the visible variable is accepted; any other id returns false, which tells the caller
    // that the variable does not belong to this layout.
    if (com.naver.series.BR.visible == variableId) {
      setVisible((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is tracked and this never reports a
    // change.
    return false;
  }

  @Override
  public void setVisible(java.lang.Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setVisible call during binding sets a fresh bit
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean visible = mVisible;

    boolean visibleDefault = false;
    // 0x3 covers both the setVisible and the invalidateAll bits. Right after construction the mask
    // is 0x2, 0x2 & 0x3 is nonzero, and visible is still null, so the layout is hidden.
    if ((dirtyFlags & 0x3L) != 0) {
        visibleDefault = ViewDataBinding.safeUnbox(visible);

        // The inner layout is toggled, not the root.
        ViewBindingAdapterKt.showHide(this.mboundView1, (visibleDefault));
    }
  }
}
