/*
 * Implements the right-content list fragment binding. It maps the inflated layout into 13 slots,
 * binds two included layouts, and drives two behaviours from its variables. The nullable
 * lastSyncTime decides whether the data-init block is shown. The sort and service-type buttons
 * share one click callback that dispatches by source id to the current handler. Setters and
 * include change callbacks set bits in mDirtyFlags under the instance lock; executeBindings takes
 * and clears them, recomputes what they affect, attaches click listeners on a full invalidation,
 * and then binds the includes.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.locker.RightContentsSortHandler;
import com.naver.series.locker.rental.RightContentsListViewModel;

public class LockerRightContentListFragmentBindingImpl extends LockerRightContentListFragmentBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root that holds both includes, at slots 4 and 5; slots 1 to 3 are tagged
        // views and slots 6 to 12 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"locker_empty_cover_base", "locker_search_container"},
            new int[] {4, 5},
            new int[] {R.layout.locker_empty_cover_base,
                R.layout.locker_search_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_right_contents, 6);
        sViewsWithIds.put(R.id.btn_scroll_top, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.right_content_edit, 9);
        sViewsWithIds.put(R.id.title_data_init, 10);
        sViewsWithIds.put(R.id.description_data_init, 11);
        sViewsWithIds.put(R.id.btn_start_sync, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout dataInitLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener sortingClickListener;
    @Nullable
    private final android.view.View.OnClickListener serviceTypeClickListener;

    public LockerRightContentListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LockerRightContentListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two locally observed fields: the search container as local field 0 and the empty cover
        // as local field 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.naver.series.databinding.LockerEmptyCoverBaseBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.naver.series.databinding.LockerSearchContainerBinding) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.btnFilterServiceType.setTag(null);
        this.btnSorting.setTag(null);
        setContainedBinding(this.lockerEmptyCover);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dataInitLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.dataInitLayout.setTag(null);
        setContainedBinding(this.searchContainer);
        setRootTag(root);
        // listeners
        sortingClickListener = new OnClickListener(this, 2);
        serviceTypeClickListener = new OnClickListener(this, 1);
        // Runs after both listeners exist, so the first bind can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone replaces the all-ones starting value; it is the bit that attaches
                // the click listeners, and it is also part of the 0x30 mask for the data-init
                // visibility.
                mDirtyFlags = 0x20L;
        }
        lockerEmptyCover.invalidateAll();
        searchContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lockerEmptyCover.hasPendingBindings()) {
            return true;
        }
        if (searchContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 190, 221 and 127 are this layout's variable ids for the handler, the view model and the
        // last sync time; an unknown id returns false.
        if (190 == variableId) {
            setServiceTypeHandler((com.naver.series.locker.RightContentsSortHandler) variable);
        }
        else if (221 == variableId) {
            setViewModel((com.naver.series.locker.rental.RightContentsListViewModel) variable);
        }
        else if (127 == variableId) {
            setLastSyncTime((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceTypeHandler(@Nullable RightContentsSortHandler ServiceTypeHandler) {
        this.mServiceTypeHandler = ServiceTypeHandler;
        synchronized(this) {
            // No expression in executeBindings tests bit 0x4, because the handler is read at click
            // time; this rebind only refreshes the includes and any other pending bits.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RightContentsListViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setLastSyncTime(@Nullable Long LastSyncTime) {
        this.mLastSyncTime = LastSyncTime;
        synchronized(this) {
            // Bit 0x10 marks lastSyncTime; together with 0x20 it makes up the 0x30 mask that
            // recomputes the data-init visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lockerEmptyCover.setLifecycleOwner(lifecycleOwner);
        searchContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id each include was registered under; an unknown id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchContainer((com.naver.series.databinding.LockerSearchContainerBinding) object, fieldId);
            case 1 :
                return onChangeLockerEmptyCover((com.naver.series.databinding.LockerEmptyCoverBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchContainer(com.naver.series.databinding.LockerSearchContainerBinding SearchContainer, int fieldId) {
        // Only property id 0 (a change of the whole object) marks the include dirty; other
        // property ids return false and cause no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLockerEmptyCover(com.naver.series.databinding.LockerEmptyCoverBaseBinding LockerEmptyCover, int fieldId) {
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
        // Copying and clearing the bits under one lock keeps any change made during binding for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long lastSyncTime = mLastSyncTime;
        boolean lastSyncTimeEqualsNull = false;
        boolean dataInitLayoutVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLastSyncTime0 = false;

        // Example: null shows the data-init block directly; 0L unboxes to 0 and also shows it; 5L
        // hides it.
        if ((dirtyFlags & 0x30L) != 0) {


            // read (lastSyncTime) == (null)
            lastSyncTimeEqualsNull = (lastSyncTime) == (null);
            // Records in the local copy which case applies, so that the unboxing below runs only
            // for a non-null time, via bit 0x40.
            if((dirtyFlags & 0x30L) != 0) {
                if(lastSyncTimeEqualsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // safeUnbox is evaluated only for a non-null time; for null the result is already true, so
        // the comparison is skipped.
        if ((dirtyFlags & 0x40L) != 0) {
                // read (androidx.databinding.ViewDataBinding.safeUnbox(lastSyncTime)) == (0L)
                androidxDatabindingViewDataBindingSafeUnboxLastSyncTime0 = (androidx.databinding.ViewDataBinding.safeUnbox(lastSyncTime)) == (0L);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read (lastSyncTime) == (null) ? true : (lastSyncTime) == (0L)
                dataInitLayoutVisible = lastSyncTimeEqualsNull ? true : androidxDatabindingViewDataBindingSafeUnboxLastSyncTime0;
        }
        // Bit 0x20 comes from invalidateAll, not from the setters, so the listeners are attached
        // on the first bind and after each full invalidation rather than on every variable change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnFilterServiceType.setOnClickListener(serviceTypeClickListener);
            this.btnSorting.setOnClickListener(sortingClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Passes the computed visibility flag for the data-init block to the app's
            // showHideDeprecated adapter.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.dataInitLayout, dataInitLayoutVisible);
        }
        // The includes are bound last, after this layout's own views.
        executeBindingsOn(lockerEmptyCover);
        executeBindingsOn(searchContainer);
    }
    /**
     * The handler is copied into a local first, so a concurrent setServiceTypeHandler cannot swap
     * it between the null check and the call; a null handler makes both buttons do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // serviceTypeHandler
        com.naver.series.locker.RightContentsSortHandler serviceTypeHandler = mServiceTypeHandler;
        // serviceTypeHandler != null
        boolean serviceTypeHandlerJavaLangObjectNull = false;



        switch(sourceId) {
            // Source id 2 belongs to sortingClickListener on btnSorting; the clicked view is
            // passed to the handler.
            case 2: {
                // serviceTypeHandler != null
                serviceTypeHandlerJavaLangObjectNull = (serviceTypeHandler) != (null);
                if (serviceTypeHandlerJavaLangObjectNull) {




                    if(serviceTypeHandler != null) {
                        serviceTypeHandler.showSortingOptions(callbackArg_0);
                    }
                }
                break;
            }
            // Source id 1 belongs to serviceTypeClickListener on btnFilterServiceType.
            case 1: {
                // serviceTypeHandler != null
                serviceTypeHandlerJavaLangObjectNull = (serviceTypeHandler) != (null);
                if (serviceTypeHandlerJavaLangObjectNull) {




                    if(serviceTypeHandler != null) {
                        serviceTypeHandler.showServiceTypeOptions(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchContainer
        flag 1 (0x2L): lockerEmptyCover
        flag 2 (0x4L): serviceTypeHandler
        flag 4 (0x10L): lastSyncTime
        flag 5 (0x20L): null
        flag 6 (0x40L): (lastSyncTime) != (null)
        flag 7 (0x80L): (lastSyncTime) == (null)
    flag mapping end*/
}
