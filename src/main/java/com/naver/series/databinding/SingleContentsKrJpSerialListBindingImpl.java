/*
 * Fills the serial-list binding with data. The constructor maps the view tree into three slots: 0
 * is the root layout, 1 is the title text and 2 is the RecyclerView. It hands the views to the
 * parent, then marks everything dirty and requests a rebind. setTitle and setVariable set dirty
 * bits under the object's lock. executeBindings takes and clears those bits in one locked step and
 * writes the title into textviewTitle when either known bit is set. The RecyclerView is only
 * located by id and receives no bound value.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class SingleContentsKrJpSerialListBindingImpl extends SingleContentsKrJpSerialListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Only the RecyclerView is found by id; the root and title views are reached through their
    // layout tags, which the constructor clears after mapping.
    sViewsWithIds.put(R.id.recyclerview, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // bit 0x1: title changed, bit 0x2: everything invalidated
  private long mDirtyFlags = -1L;

  public SingleContentsKrJpSerialListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 sizes the bindings array: slot 0 root, slot 1 title, slot 2 RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SingleContentsKrJpSerialListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textviewTitle.setTag(null);

    // Stores this binding on the root view after the tags of the mapped views were cleared.
    setRootTag(root);
    // Marks the binding dirty so the first executeBindings writes the current title into the text
    // view, even when it is still null.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing replaces pending bits; 0x2 still lies inside the 0x3 mask used
      // in executeBindings, so a full invalidate always rewrites the title.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing together means a setTitle arriving during the pass sets fresh bits and
      // causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    // Example: after setTitle only the flags are 0x1, after invalidateAll they are 0x2, and 0x1 &
    // 0x3 or 0x2 & 0x3 is nonzero, so the text is set in both cases.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, title);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 205 is the same id setTitle reports through notifyPropertyChanged; any other id returns
      // false, and a non-String value for 205 fails the cast.
      if (205 == variableId) {
        setTitle((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      // OR keeps an invalidate bit that may still be pending.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the title property hear of the change before the view rebind is requested.
    notifyPropertyChanged(205);
    super.requestRebind();
  }
}
