/*
 * Concrete binding that keeps the search text in two-way sync with the view model's inputQuery
 * LiveData. setQueryViewModel and setVariable set bit 0x2 in dirtyFlags and request a rebind.
 * LiveData updates arrive through onFieldChange, which sets bit 0x1. executeBindings snapshots and
 * clears the flags, re-registers the LiveData observer and pushes its value into searchEdittext.
 * It installs the text watcher only when the full-refresh bit 0x4 is set, as it is after
 * construction. Text the user types flows back through the InverseBindingListener into
 * inputQuery.setValue.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.naver.series.search.SearchQueryViewModel;
import com.nhn.android.nbooks.R;

public class SearchActivityBindingImpl extends SearchActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These entries map view ids to slots in the array that mapBindings fills. Slots 0 and 1, the
    // root and the edit text, have no entry here; they are found through their tags, which the
    // constructor later clears.
    sViewsWithIds.put(R.id.search_toolbar, 2);
    sViewsWithIds.put(com.naver.series.R.id.search_imageview, 3);
    sViewsWithIds.put(com.naver.series.R.id.search_imageview_close, 4);
    sViewsWithIds.put(com.naver.series.R.id.search_fragment_container, 5);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
  // listeners
  private InverseBindingListener searchEdittextAndroidTextAttrChanged = new InverseBindingListener() {
    // Runs whenever the user edits searchEdittext. If the model or its inputQuery LiveData is
    // null, the edit is dropped and nothing is written.
    @Override
    public void onChange() {
      // Writes the edited text back to queryViewModel.inputQuery
      String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdittext);
      // queryViewModel
      SearchQueryViewModel queryViewModel = SearchActivityBindingImpl.this.queryViewModel;
      // queryViewModel.inputQuery
      MutableLiveData<java.lang.String> queryViewModelInputQuery = null;
      // queryViewModel.inputQuery == null
      boolean queryViewModelSetInputQueryAnyNull = false;
      // queryViewModel != null
      boolean queryViewModelJavaLangObjectNull = (queryViewModel) != (null);
      if (queryViewModelJavaLangObjectNull) {
        queryViewModelInputQuery = queryViewModel.getInputQuery();

        queryViewModelSetInputQueryAnyNull |= (queryViewModelInputQuery) == (null);
        if (!queryViewModelSetInputQueryAnyNull) {
          // This fires the LiveData observer, which sets 0x1 and leads to a rebind that pushes the
          // same text back. TextViewBindingAdapter.setText leaves the view alone when the text is
          // unchanged, which keeps the round trip from looping.
          queryViewModelInputQuery.setValue(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * Starts at -1 so every bit is set, until the constructor's invalidateAll replaces it with 0x4.
   */
  private long dirtyFlags = -1L;
  public SearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root, the edit text, and the four views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 covers the inputQuery LiveData, which is observed as local id 0.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[1]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // The tags used to locate these views are cleared once the references are held.
    this.rootLayout.setTag(null);
    this.searchEdittext.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which sets the text and attaches the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment, not an OR: pending bits are replaced by 0x4. The 0x7 mask in
        // executeBindings includes 0x4, so this forces a full refresh.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true between a setter or LiveData notification and the next executeBindings,
        // which clears the flags.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this id is accepted. Any other id returns false, telling the caller the variable is not
    // part of this layout.
    if (164 == variableId) {
      setQueryViewModel((SearchQueryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQueryViewModel(@Nullable SearchQueryViewModel QueryViewModel) {
    // The field is written before the flag so the scheduled pass reads the new model. Bit 0x2
    // makes that pass re-read inputQuery and re-register its observer.
    this.queryViewModel = QueryViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(164);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
      // executeBindings.
      case 0 :
        return onInputQueryChanged((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onInputQueryChanged(MutableLiveData<java.lang.String> QueryViewModelInputQuery, int fieldId) {
    // fieldId 0 reports a change of the whole value. Returning true asks the base class to
    // schedule a rebind.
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
      // The flags are copied and cleared under the lock. A change that arrives during this pass
      // sets fresh bits and causes another rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String queryViewModelInputQueryGetValue = null;
    com.naver.series.search.SearchQueryViewModel queryViewModel = this.queryViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> queryViewModelInputQuery = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (queryViewModel != null) {
          // read queryViewModel.inputQuery
          queryViewModelInputQuery = queryViewModel.getInputQuery();
        }
        // This runs even when the model is null. Passing null then drops any observer left on a
        // previous model's LiveData.
        updateLiveDataRegistration(0, queryViewModelInputQuery);

        if (queryViewModelInputQuery != null) {
          // read queryViewModel.inputQuery.getValue()
          queryViewModelInputQueryGetValue = queryViewModelInputQuery.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // A null model, LiveData or value passes null text to the view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdittext, queryViewModelInputQueryGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // This runs only under 0x4, so the listener is attached on a full refresh rather than on
      // every rebind. The three null callbacks leave the inverse listener as the only active one.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdittext, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEdittextAndroidTextAttrChanged);
    }
  }
  /* flag mapping
      flag 0 (0x1L): queryViewModel.inputQuery
      flag 1 (0x2L): queryViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
