/*
 * Binds a list-option header: a completion switch and a sort button follow the completion and
 * sort-type LiveData of a FilterViewModel, and clicks on the sort button and the completion
 * container go to a ListOptionEventHandler. Setters and LiveData changes OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and refreshes only the
 * views whose mask matches. The handler and view model are read again on each click, so a click
 * uses the values most recently set.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ContentsListOptionHeaderBindingImpl extends ContentsListOptionHeaderBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with source id 2 and attached to btnSort; its clicks come
     * back through _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Created with source id 1 and attached to completionContainer.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // Dirty bits: 0x1 completion, 0x2 sortType, 0x4 listOptionHandler, 0x8 filterViewModel, 0x10 everything
    private long mDirtyFlags = -1L;
    /**
     * @param bindingComponent The DataBindingComponent to use with this Binding.
     * @param root             The root view of the layout.
     */
    public ContentsListOptionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: 0 root layout, 1 completion container, 2 completion switch, 3 sort
        // button; sViewsWithIds is null, so every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentsListOptionHeaderBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 holds the completion LiveData and
        // slot 1 the sort-type LiveData, matching the cases of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.naver.series.common.widget.AdjustableSwitchCompat) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnSort.setTag(null);
        this.completionContainer.setTag(null);
        this.completionSwitch.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.naver.series.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listeners and
        // reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone matches every mask in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Any other id stores nothing and returns false.
        if (153 == variableId) {
            setListOptionHandler((com.naver.series.home.common.ListOptionEventHandler) variable);
        }
        else if (93 == variableId) {
            setFilterViewModel((com.naver.series.home.common.FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListOptionHandler(@Nullable com.naver.series.home.common.ListOptionEventHandler ListOptionHandler) {
        this.mListOptionHandler = ListOptionHandler;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, because the handler is read only
            // when a click arrives; the requested pass refreshes no view for this bit alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setFilterViewModel(@Nullable com.naver.series.home.common.FilterViewModel FilterViewModel) {
        this.mFilterViewModel = FilterViewModel;
        synchronized(this) {
            // Bit 0x8 falls in both the 0x19 and 0x1a masks, for example 0x8 & 0x19 = 0x8, so a
            // new view model makes both LiveData fields be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids are the slots given to updateLiveDataRegistration: 0 completion,
                // 1 sort type. Any other id reports no change.
                return onChangeCompletion((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSortType((androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCompletion(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CompletionItem, int fieldId) {
        // Only a whole-value change (field id 0, which LiveData reports) sets the flag; any other
        // field id returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
                return true;
        }
            return false;
    }
    private boolean onChangeSortType(androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState> SortTypeItem, int fieldId) {
        // Same rule as onChangeCompletion, but with bit 0x2, so only the sort button is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
                return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter or LiveData change that
            // runs during this pass sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> completionItem = null;
        androidx.lifecycle.LiveData<com.naver.series.home.common.ListOptions.SortTypeUiState> sortTypeItem = null;
        com.naver.series.home.common.FilterViewModel filterViewModel = mFilterViewModel;
        boolean completionItemValue = false;
        java.lang.Boolean completionValue = null;
        com.naver.series.home.common.ListOptions.SortTypeUiState sortTypeItemValue = null;

        // 0x1b is the union of the two inner masks; it skips all LiveData reads when only the
        // handler bit 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (filterViewModel != null) {
                    // read filterViewModel.completion
                    completionItem = filterViewModel.getCompletion();
                }
                // Called even with null, so clearing the view model stops observation of the
                // earlier LiveData; changes reach onFieldChange only once a lifecycle owner is
                // set.
                updateLiveDataRegistration(0, completionItem);


                if (completionItem != null) {
                    // read filterViewModel.completion.getValue()
                    completionValue = completionItem.getValue();
                }


                // unbox filterViewModel.completion.getValue(), null becomes false
                completionItemValue = safeUnbox(completionValue);
            }
            // Example: a sort-type change sets 0x2; 0x2 & 0x1a is nonzero and 0x2 & 0x19 is zero,
            // so only the sort button is rebound.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (filterViewModel != null) {
                    // read filterViewModel.sortType
                    sortTypeItem = filterViewModel.getSortType();
                }
                updateLiveDataRegistration(1, sortTypeItem);


                if (sortTypeItem != null) {
                    // read filterViewModel.sortType.getValue()
                    sortTypeItemValue = sortTypeItem.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full pass after invalidateAll; a new handler needs
            // no rebind here because the callbacks read mListOptionHandler at click time.
            this.btnSort.setOnClickListener(mCallback4);
            this.completionContainer.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives null when the view model, its LiveData or its current value is null.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setSortName(this.btnSort, sortTypeItemValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.completionSwitch, completionItemValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are copied to locals once, so each case uses one snapshot; with a null handler
        // the click does nothing, and a null view model is passed on as null.
        com.naver.series.home.common.ListOptionEventHandler listOptionHandler = mListOptionHandler;
        // listOptionHandler != null
        boolean listOptionHandlerJavaLangObjectNull = false;
        com.naver.series.home.common.FilterViewModel filterViewModel = mFilterViewModel;



        switch(sourceId) {
            // Source id 2 is the sort button's listener and id 1 the completion container's; ids
            // without a case are ignored.
            case 2: {
                // listOptionHandler != null
                listOptionHandlerJavaLangObjectNull = (listOptionHandler) != (null);
                if (listOptionHandlerJavaLangObjectNull) {



                    listOptionHandler.showSortMenu(callbackArg_0, filterViewModel);
                }
                break;
            }
            case 1: {
                // listOptionHandler != null
                listOptionHandlerJavaLangObjectNull = (listOptionHandler) != (null);
                if (listOptionHandlerJavaLangObjectNull) {



                    listOptionHandler.onChangeCompletion(callbackArg_0, filterViewModel);
                }
                break;
            }
        }
    }
}
