/*
 * Binds the continuous layout, which has a root ConstraintLayout, an ImageView and a TextView.
 * Each setter stores its value, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes those bits, clears them, and updates only the views whose inputs
 * changed. successed gives the image and the text opposite visibility, and count supplies the
 * TextView's text.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EndContentsDailyFreeContinuousBindingImpl extends EndContentsDailyFreeContinuousBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public EndContentsDailyFreeContinuousBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped: index 0 for the root, 1 for the image and 2 for the text. There are
    // no includes and no id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EndContentsDailyFreeContinuousBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Each mapped view's tag is cleared once the view has been captured.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks every input dirty so the first pass writes both visibility and text, even if no setter
    // is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both the 0x5 and 0x6 masks in executeBindings, so a full invalidation
        // rewrites every view.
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
    // Returns false for an id this layout does not declare. Passing null for id 196 throws
    // NullPointerException when the value is unboxed to boolean.
    if (196 == variableId) {
      setSuccessed((boolean) variable);
    }
    else if (42 == variableId) {
      setCount((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCount(@Nullable String Count) {
    // The field is written outside the lock, and only the dirty bit is set under it.
    this.count = Count;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies property-change observers with the same id that setVariable uses for this input.
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void setSuccessed(boolean Successed) {
    this.successed = Successed;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(196);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the bits under the lock means a setter called during this pass sets
    // fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean successed = this.successed;
    java.lang.String count = this.count;
    int successedViewVISIBLEViewINVISIBLE = 0;
    int successedViewINVISIBLEViewVISIBLE = 0;

    // For example, setSuccessed(true) sets 0x1, and 0x1 & 0x5 is nonzero, so the image becomes
    // VISIBLE and the text INVISIBLE. The text itself is not rewritten, because 0x1 & 0x6 is zero.
    if ((dirtyFlags & 0x5L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        if (successed) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        }
      }
      // once successed, the image takes the place of the count text
      successedViewVISIBLEViewINVISIBLE = ((successed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
      // INVISIBLE, unlike GONE, keeps the view's space in the layout, so the ConstraintLayout
      // arrangement does not shift.
      successedViewINVISIBLEViewVISIBLE = ((successed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView1.setVisibility(successedViewVISIBLEViewINVISIBLE);
      this.mboundView2.setVisibility(successedViewINVISIBLEViewVISIBLE);
    }
    // Runs when count changed (0x2) or on a full invalidation (0x4). A null count is passed to the
    // adapter as is.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, count);
    }
  }
  // dirty flags: 0x1 successed, 0x2 count, 0x4 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
