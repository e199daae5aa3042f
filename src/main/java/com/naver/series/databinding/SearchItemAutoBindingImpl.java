/*
 * Concrete binding that copies an item's title and genre into the two highlight text views,
 * pairing each with the current query. setItem and setInputQuery store their value, set bit 0x1 or
 * 0x2 in dirtyFlags and request a rebind. executeBindings then snapshots the flags, reads both
 * texts from the item and calls setHighlightTextView on each view. Nothing is observed, so a
 * change inside an item reaches the views only when a setter or invalidateAll runs again.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.search.model.SearchAutoItem;

public class SearchItemAutoBindingImpl extends SearchItemAutoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is looked up by id. mapBindings fills three slots, the root and both text views,
    // through their tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;
  public SearchItemAutoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SearchItemAutoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the genre view and slot 1 is the title view. The local field count is 0 because
    // nothing is observed.
    super(bindingComponent, root, 0
        , (com.naver.series.common.widget.HighlightTextView) bindings[2]
        , (com.naver.series.common.widget.HighlightTextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textviewSearchAutoGenre.setTag(null);
    this.textviewSearchAutoTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside the 0x7 mask in executeBindings, so a full invalidate refreshes both
        // views.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Two ids are accepted. Any other id returns false, so a caller can tell the variable is not
    // part of this layout.
    if (122 == variableId) {
      setItem((SearchAutoItem) variable);
    }
    else if (99 == variableId) {
      setInputQuery((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInputQuery(@Nullable String inputQuery) {
    // The field is stored before the flag is set, so the scheduled pass sees the new query.
    this.inputQuery = inputQuery;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable SearchAutoItem item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(122);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change notification can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter racing with this pass leaves
      // its bit set for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.naver.series.search.model.SearchAutoItem item = this.item;
    java.lang.String genre = null;
    java.lang.String inputQuery = this.inputQuery;
    java.lang.String title = null;

    // Every flag shares the 0x7 mask, so a change to the query alone still re-reads title and
    // genre. With a null item, both texts stay null.
    if ((dirtyFlags & 0x7L) != 0) {

        if (item != null) {
          // read item.title
          title = item.getTitle();
          // read item.genre
          genre = item.getGenre();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Both views get the same query. For example, after only setInputQuery the flags are 0x2,
      // 0x2 & 0x7 is nonzero, and both views are redrawn with the current item's texts.
      com.naver.series.common.databinding.HighlightBindingAdapterKt.setHighlightTextView(this.textviewSearchAutoGenre, inputQuery, genre);
      com.naver.series.common.databinding.HighlightBindingAdapterKt.setHighlightTextView(this.textviewSearchAutoTitle, inputQuery, title);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): inputQuery
      flag 2 (0x4L): null
    flag mapping end*/
}
