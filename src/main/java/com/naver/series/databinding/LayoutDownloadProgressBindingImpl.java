/*
 * Updates a progress bar and a percentage label from one nullable Integer. setPercentage stores
 * the value, sets dirty bit 0x1, notifies listeners and requests a rebind. executeBindings then
 * takes and clears the flags under the lock. If bit 0x1 or the invalidateAll bit 0x2 is set, it
 * pushes the same value to both views. The constructor calls invalidateAll, so the first pass runs
 * even before any percentage is set.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutDownloadProgressBindingImpl extends LayoutDownloadProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_progress, 3);
    sViewsWithIds.put(R.id.download_background, 4);
  }

  // views
  @NonNull
  private final android.widget.ProgressBar mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public LayoutDownloadProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the slot count, indexes 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutDownloadProgressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root view in slot 0 is passed up as layoutDownloadPercent, so that field and the root
    // are the same view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    this.layoutDownloadPercent.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside mask 0x3, so the next pass rewrites both views.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 156 is the variable id mapped to percentage; any other id changes nothing and returns false.
    if (156 == variableId) {
      setPercentage((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPercentage(@Nullable Integer Percentage) {
    this.mPercentage = Percentage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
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
      // Reading and clearing under one lock keeps a concurrent setPercentage from losing its bit.
      mDirtyFlags = 0;
    }
    java.lang.Integer percentage = this.mPercentage;
    int progressPercentageInt = 0;
    java.lang.String percentageInt1 = null;

    if ((dirtyFlags & 0x3L) != 0) {


        if ((dirtyFlags & 0x3L) != 0) {
            // read ViewDataBinding.safeUnbox(percentage)
            progressPercentageInt = ViewDataBinding.safeUnbox(percentage);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read (percentage) + ("%")
            percentageInt1 = (percentage) + ("%");
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView1.setProgress(progressPercentageInt);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, percentageInt1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): percentage
      flag 1 (0x2L): null
    flag mapping end*/
}
