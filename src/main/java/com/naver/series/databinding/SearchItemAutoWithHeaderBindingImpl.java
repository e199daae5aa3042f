/*
 * Concrete binding for a suggestion row with a header. It sets the header TextView from
 * item.getHeader() and passes the item and query down to the included SearchItemAutoBinding.
 * Setters mark 0x2 for the item or 0x4 for the query and request a rebind, while invalidateAll
 * marks 0x8 and also invalidates the child. executeBindings pushes changed values into layoutItem
 * through its setters, then runs the child's own pass with executeBindingsOn. hasPendingBindings
 * and setLifecycleOwner both take the child into account.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.search.model.SearchAutoItem;

public class SearchItemAutoWithHeaderBindingImpl extends SearchItemAutoWithHeaderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: root 0, header text 1, the included item 2 and the header layout 3. The include
    // entry tells mapBindings to build the slot 2 child binding from search_item_auto.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"search_item_auto"},
        new int[] {2},
        new int[] {com.naver.series.R.layout.search_item_auto});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_search_auto_header, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final TextView headerTextView;

  private long dirtyFlags = -1L;
  public SearchItemAutoWithHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SearchItemAutoWithHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The single local field is the child binding, which onFieldChange handles as local id 0.
    super(bindingComponent, root, 1
        , (com.naver.series.databinding.SearchItemAutoBinding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    // This must follow super so that layoutItem is already assigned. It ties the child binding to
    // this one.
    setContainedBinding(this.layoutItem);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerTextView = (TextView) bindings[1];
    this.headerTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies in both the 0xa and 0xc masks. A full invalidate therefore sets the header and
        // pushes both the item and the query to the child.
        dirtyFlags = 0x8L;
    }
    // The child's own flags decide what it redraws when executeBindingsOn runs, so it must be
    // invalidated too.
    layoutItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The child may still have pending work even when this binding's flags are clear.
    if (layoutItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These are the same two ids the child accepts. Here the values are stored on the parent and
    // forwarded during executeBindings.
    if (99 == variableId) {
      setInputQuery((String) variable);
    }
    else if (122 == variableId) {
      setItem((SearchAutoItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInputQuery(@Nullable String inputQuery) {
    this.inputQuery = inputQuery;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable SearchAutoItem item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(122);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the child uses the same lifecycle owner as this binding.
    layoutItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLayoutItemChanged((SearchItemAutoBinding) object, fieldId);
    }
    return false;
  }
  private boolean onLayoutItemChanged(SearchItemAutoBinding LayoutItem, int fieldId) {
    // Sets 0x1, but no mask in executeBindings contains 0x1. A child notification therefore only
    // causes a rebind pass, which still runs executeBindingsOn.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.naver.series.search.model.SearchAutoItem item = this.item;
    java.lang.String itemHeader = null;
    java.lang.String inputQuery = this.inputQuery;

    // 0xa means item or full refresh. For example, after only setItem the flags are 0x2: 0x2 & 0xa
    // is nonzero and 0x2 & 0xc is zero, so the header and the child's item update while the query
    // is not sent again.
    if ((dirtyFlags & 0xaL) != 0) {

        if (item != null) {
          // read item.header
          itemHeader = item.getHeader();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The child's setter marks its own 0x2 bit and requests its rebind.
        this.layoutItem.setInputQuery(inputQuery);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.layoutItem.setItem(item);
        // A null item gives null header text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, itemHeader);
    }
    // Runs the child's pending bindings now, so its views change together with the header.
    executeBindingsOn(layoutItem);
  }
  /* flag mapping
      flag 0 (0x1L): layoutItem
      flag 1 (0x2L): item
      flag 2 (0x4L): inputQuery
      flag 3 (0x8L): null
    flag mapping end*/
}
