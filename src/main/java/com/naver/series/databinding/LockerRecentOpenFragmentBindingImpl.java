/*
 * Binds the recent-open locker screen to a RecentOpenViewModel and a sort click handler: a sort
 * button, a sync-guide area and two included layouts. Setting a variable, or a change in a watched
 * LiveData, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose masks match. Bits 0x1 and 0x4 follow the
 * view model's guide-visibility and sort-option LiveData, 0x10 and 0x20 the handler and the view
 * model, and 0x40 a full invalidation. Invalidation and the lifecycle owner are passed on to both
 * included bindings, which are executed at the end of each pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.series.R;
import com.naver.series.common.constants.ServiceTypeUiState;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.locker.ServiceTypeWithoutEBookSortHandler;
import com.naver.series.locker.recentread.ui.RecentOpenViewModel;

/**
 * Acts as its own OnClickListener.Listener, so the sort button's click comes back through
 * _internalCallbackOnClick with source id 1.
 */
public class LockerRecentOpenFragmentBindingImpl extends LockerRecentOpenFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: slot 0 is the root, whose include of locker_empty_cover_base fills
        // slot 4, and slot 2 is the frame whose include of layout_recent_read_sync_guide fills
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"locker_empty_cover_base"},
            new int[] {4},
            new int[] {R.layout.locker_empty_cover_base});
        sIncludes.setIncludes(2, 
            new String[] {"layout_recent_read_sync_guide"},
            new int[] {3},
            new int[] {R.layout.layout_recent_read_sync_guide});
        // These views are found by id rather than by tag; each slot number must match the cast
        // used for it in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_recent_open_edit, 5);
        sViewsWithIds.put(R.id.layout_swipe_refresh, 6);
        sViewsWithIds.put(R.id.recyclerview_locker_recent_open, 7);
        sViewsWithIds.put(R.id.btn_scroll_top, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;
    
    public LockerRecentOpenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private LockerRecentOpenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable fields and matches onFieldChange cases 0 to 3;
        // slots 1 and 2 are tagged views, so their tags are cleared below once found.
        super(bindingComponent, root, 4
            , (ImageButton) bindings[8]
            , (Button) bindings[1]
            , (FrameLayout) bindings[2]
            , (SwipeRefreshLayout) bindings[6]
            , (LockerEmptyCoverBaseBinding) bindings[4]
            , (RecyclerView) bindings[7]
            , (LayoutRecentReadSyncGuideBinding) bindings[3]
            , (TextView) bindings[5]
            );
        this.btnSort.setTag(null);
        this.layoutRecentOpenContentsSyncGuide.setTag(null);
        // Marks the included cover binding as contained by this one; the sync-guide include gets
        // the same treatment a few lines down.
        setContainedBinding(this.lockerEmptyCover);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sectionRecentOpenContentsSyncGuide);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every view update in
                // executeBindings: each mask there contains it.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so their views are recomputed in the same
        // pass.
        sectionRecentOpenContentsSyncGuide.invalidateAll();
        lockerEmptyCover.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding or either included one has unprocessed changes; bits 0x2 and
        // 0x8 have no mask of their own in executeBindings and matter only through this check.
        if (sectionRecentOpenContentsSyncGuide.hasPendingBindings()) {
            return true;
        }
        if (lockerEmptyCover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 215 goes to the sort handler and id 254 to the view model; any other id returns false
        // so the caller knows it was not consumed.
        boolean variableSet = true;
            if (215 == variableId) {
                setServiceTypeHandler((ServiceTypeWithoutEBookSortHandler) variable);
            }
            else if (254 == variableId) {
                setViewModel((RecentOpenViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecentOpenViewModel ViewModel) {
        // The field is stored before bit 0x20 is set, so the next pass reads the new model and
        // re-registers both of its LiveData fields, since 0x20 is in masks 0x61 and 0x64.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    @Override
    public void setServiceTypeHandler(@Nullable ServiceTypeWithoutEBookSortHandler ServiceTypeHandler) {
        // Bit 0x10 is in no mask of executeBindings, so no view is rebound; the click callback
        // reads mServiceTypeHandler at click time, so the new handler still takes effect.
        this.mServiceTypeHandler = ServiceTypeHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot; each handler reacts only to field id 0 and otherwise
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecentListGuideVisibility((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSectionRecentOpenContentsSyncGuide((LayoutRecentReadSyncGuideBinding) object, fieldId);
            case 2 :
                return onChangeSortOption((MutableLiveData<ServiceType>) object, fieldId);
            case 3 :
                return onChangeLockerEmptyCover((LockerEmptyCoverBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecentListGuideVisibility(LiveData<Boolean> RecentListGuideVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2 and 0x8 from the included bindings only keep this binding pending; both includes
     * are re-executed at the end of every pass anyway.
     */
    private boolean onChangeSectionRecentOpenContentsSyncGuide(LayoutRecentReadSyncGuideBinding SectionRecentOpenContentsSyncGuide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortOption(MutableLiveData<ServiceType> SortOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLockerEmptyCover(LockerEmptyCoverBaseBinding LockerEmptyCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int oldSortOptionUiStateStringResId = 0;
        ServiceTypeUiState sortOptionUiState = null;
        boolean recentListGuideVisibilityIsShow = false;
        LiveData<Boolean> sectionRecentOpenContentsSyncGuideViewModelRecentListGuideVisibility = null;
        LiveData<ServiceType> viewModelSortOption = null;
        RecentOpenViewModel viewModel = mViewModel;
        Boolean sectionRecentOpenContentsSyncGuideViewModelRecentListGuideVisibilityGetValue = null;
        ServiceType viewModelSortOptionGetValue = null;

        // Mask 0x61 means invalidation, a new view model or a guide LiveData change. Example: the
        // guide LiveData emits and sets bit 0x1; 0x1 & 0x61 is nonzero while 0x1 & 0x64 is zero,
        // so only the guide is updated and the sort text is left alone.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recentListGuideVisibility
                    sectionRecentOpenContentsSyncGuideViewModelRecentListGuideVisibility = viewModel.getRecentListGuideVisibility();
                }
                // Points slot 0 at the current model's LiveData; with a null model it is given
                // null, so the old LiveData stops being observed.
                updateLiveDataRegistration(0, sectionRecentOpenContentsSyncGuideViewModelRecentListGuideVisibility);


                if (sectionRecentOpenContentsSyncGuideViewModelRecentListGuideVisibility != null) {
                    // read viewModel.recentListGuideVisibility.getValue()
                    sectionRecentOpenContentsSyncGuideViewModelRecentListGuideVisibilityGetValue = sectionRecentOpenContentsSyncGuideViewModelRecentListGuideVisibility.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.recentListGuideVisibility.getValue())
                recentListGuideVisibilityIsShow = ViewDataBinding.safeUnbox(sectionRecentOpenContentsSyncGuideViewModelRecentListGuideVisibilityGetValue);
        }
        // Mask 0x64 means invalidation, a new view model or a sort-option change.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sortOption
                    viewModelSortOption = viewModel.getSortOption();
                }
                updateLiveDataRegistration(2, viewModelSortOption);


                if (viewModelSortOption != null) {
                    // read viewModel.sortOption.getValue()
                    viewModelSortOptionGetValue = viewModelSortOption.getValue();
                }


                // read ServiceTypeUiState.toUiState(viewModel.sortOption.getValue())
                sortOptionUiState = ServiceTypeUiState.toUiState(viewModelSortOptionGetValue);


                if (sortOptionUiState != null) {
                    // read ServiceTypeUiState.toUiState(viewModel.sortOption.getValue()).stringResId
                    oldSortOptionUiStateStringResId = sortOptionUiState.getStringResId();
                }
        }
        // Only a full invalidation attaches the listener; the same mCallback1 object is used every
        // time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSort.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.btnSort.setText(oldSortOptionUiStateStringResId);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindingAdapterKt.showHideDeprecated(this.layoutRecentOpenContentsSyncGuide, recentListGuideVisibilityIsShow);
        }
        // Included bindings run after this binding's own views, on every pass whatever the flags.
        executeBindingsOn(sectionRecentOpenContentsSyncGuide);
        executeBindingsOn(lockerEmptyCover);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean serviceTypeHandlerJavaLangObjectNull = false;
        ServiceTypeWithoutEBookSortHandler serviceTypeHandler = mServiceTypeHandler;



        // sourceId is not checked; the handler is read at click time, and a null handler makes the
        // click do nothing.
        serviceTypeHandlerJavaLangObjectNull = (serviceTypeHandler) != (null);
        if (serviceTypeHandlerJavaLangObjectNull) {


            serviceTypeHandler.onClick(callbackArg_0);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData is observed within this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sectionRecentOpenContentsSyncGuide.setLifecycleOwner(lifecycleOwner);
        lockerEmptyCover.setLifecycleOwner(lifecycleOwner);
    }
}
