/*
 * Binds the hourly-free fragment layout to an HourlyFreeViewModel and an HourlyFreeStateViewModel,
 * and drives three included layouts (a mini state view, a network error view and an empty-list
 * cover) alongside its own views. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and recomputes only the
 * view properties whose inputs changed. Bit 0x20 marks a new viewModel and 0x10 a new state view
 * model. Bits 0x2, 0x4 and 0x8 mark emissions of the notEmpty, network-state and
 * opposition-service-type LiveData, and 0x40 marks a full invalidation.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class HourlyFreeFragmentBindingImpl extends HourlyFreeFragmentBinding  {

    /**
     * Says which slots of the 9-entry bindings array hold included layouts: the root (slot 0)
     * includes the error view and empty cover into slots 5 and 6, and the view in slot 1 includes
     * the mini state layout into slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to their slots in the bindings array, so mapBindings places the recycler
     * view at 7 and the floating button at 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"network_error_view_layout", "hourly_free_empty_list_cover"},
            new int[] {5, 6},
            new int[] {R.layout.network_error_view_layout, R.layout.hourly_free_empty_list_cover});
        sIncludes.setIncludes(1, 
            new String[] {"hourly_free_state_mini"},
            new int[] {4},
            new int[] {R.layout.hourly_free_state_mini});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hourly_pass_recyclerview, 7);
        sViewsWithIds.put(R.id.floating_button, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Included error-view binding from slot 5; its refresh action and visibility follow the view
     * model's reload and network state.
     */
    @Nullable
    private final com.naver.series.databinding.NetworkErrorViewLayoutBinding mboundView5;
    /**
     * Included empty-list cover from slot 6, which receives the same HourlyFreeViewModel as this
     * binding.
     */
    @Nullable
    private final com.naver.series.databinding.HourlyFreeEmptyListCoverBinding mboundView6;
    // listeners
    private Function0Impl mViewModelReloadAndroidxDatabindingViewDataBindingKotlinUnitOnClick;

    /**
     * mapBindings walks the inflated tree once and fills a 9-slot array using sIncludes and
     * sViewsWithIds before the private constructor casts each slot.
     */
    public HourlyFreeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 4 matches the four observed sources handled by onFieldChange (ids 0
     * to 3); each cast depends on the fixed slot layout described by sIncludes and sViewsWithIds.
     */
    private HourlyFreeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (com.naver.series.databinding.HourlyFreeStateMiniBinding) bindings[4]
            );
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are captured.
        this.floatingButtonLayout.setTag(null);
        this.floatingButtonTextview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.naver.series.databinding.NetworkErrorViewLayoutBinding) bindings[5];
        // Registers each included binding as contained by this one; the inherited stateViewMini is
        // registered the same way below.
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.naver.series.databinding.HourlyFreeEmptyListCoverBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.motionLayoutHourlyFree.setTag(null);
        setContainedBinding(this.stateViewMini);
        setRootTag(root);
        // Runs after every field is assigned because invalidateAll touches the included bindings;
        // it also replaces the all-ones initial mDirtyFlags with just 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask tested in executeBindings (0x6e,
                // 0x62, 0x64, 0x68, 0x60, 0x50) includes it, so one pass recomputes everything.
                mDirtyFlags = 0x40L;
        }
        stateViewMini.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        // The included bindings are invalidated first, so the single requested rebind also
        // refreshes them through executeBindingsOn.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or any of the three included
        // bindings does; the lock only guards the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stateViewMini.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 221 goes to setViewModel and 95 to
        // setHourlyFreeStateViewModel. Any other id returns false so callers know the variable
        // does not belong to this layout, and a wrong object type fails at the cast.
        boolean variableSet = true;
        if (221 == variableId) {
            setViewModel((com.naver.series.freebox.hourlyfree.HourlyFreeViewModel) variable);
        }
        else if (95 == variableId) {
            setHourlyFreeStateViewModel((com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.freebox.hourlyfree.HourlyFreeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setHourlyFreeStateViewModel(@Nullable com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel HourlyFreeStateViewModel) {
        this.hourlyFreeStateViewModel = HourlyFreeStateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stateViewMini.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateMini((com.naver.series.databinding.HourlyFreeStateMiniBinding) object, fieldId);
            case 1 :
                return onChangeNotEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNetworkState((androidx.lifecycle.LiveData<com.naver.series.repository.remote.model.NetworkState>) object, fieldId);
            case 3 :
                return onChangeOppositionServiceType((androidx.lifecycle.LiveData<com.naver.series.domain.model.badge.ServiceType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateMini(com.naver.series.databinding.HourlyFreeStateMiniBinding StateMini, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by mask 0x62, so an emission of notEmpty re-reads its value and updates
     * only the motion layout's visibility.
     */
    private boolean onChangeNotEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> NotEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x64: a new network state recomputes the FAILED check and the error
     * view's visibility.
     */
    private boolean onChangeNetworkState(androidx.lifecycle.LiveData<com.naver.series.repository.remote.model.NetworkState> NetworkState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x68: a new service type recomputes the floating button's visibility flag
     * and text argument.
     */
    private boolean onChangeOppositionServiceType(androidx.lifecycle.LiveData<com.naver.series.domain.model.badge.ServiceType> OppositionServiceType, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a setter or LiveData emission that
        // arrives during this pass sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once so the whole pass works from one consistent pair of
        // view models.
        com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel hourlyFreeStateViewModel = this.hourlyFreeStateViewModel;
        com.naver.series.freebox.hourlyfree.HourlyFreeViewModel viewModel = this.viewModel;
        com.naver.series.repository.remote.model.NetworkState viewModelNetworkStateGetValue = null;
        androidx.lifecycle.LiveData<com.naver.series.repository.remote.model.NetworkState> viewModelNetworkState = null;
        com.naver.series.common.constants.ServiceTypeUiState viewModelOppositionServiceTypeUiState = null;
        int viewModelOppositionServiceTypeStringResId = 0;
        com.naver.series.repository.remote.model.Status viewModelNetworkStateGetValueStatus = null;
        com.naver.series.domain.model.badge.ServiceType viewModelOppositionServiceType = null;
        androidx.lifecycle.LiveData<com.naver.series.domain.model.badge.ServiceType> viewModelOppositionServiceType1 = null;
        boolean viewModelOppositionServiceTypeNotNull = false;
        boolean viewModelNetworkStateGetValueStatusFAILEDMboundView5RootAndroidxLifecycleLiveDataGetValueStatusFAILEDInt10 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNotEmpty = null;
        java.lang.Boolean viewModelNotEmptyGetValue = null;
        Function0Impl viewModelReloadFunction0 = null;

        // 0x6e is the union of every mask that needs viewModel-derived values, so a pass caused
        // only by bit 0x10 or 0x1 skips all of the reads below.
        if ((dirtyFlags & 0x6eL) != 0) {


            // Example: an emission of notEmpty sets 0x2. Then 0x2 & 0x62 is nonzero while 0x2 &
            // 0x64 and 0x2 & 0x68 are zero, so only this block runs.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notEmpty
                        viewModelNotEmpty = viewModel.isNotEmpty();
                    }
                // Registers slot 1 on the current LiveData, or on null when there is no view
                // model, so later emissions of that LiveData reach onFieldChange with id 1.
                updateLiveDataRegistration(1, viewModelNotEmpty);


                if (viewModelNotEmpty != null) {
                    // read viewModel.notEmpty.getValue()
                    viewModelNotEmptyGetValue = viewModelNotEmpty.getValue();
                }
            }
            // The status stays null when the view model, the LiveData or its value is null, and
            // null compared with FAILED is false, so the error view's flag is true only for an
            // explicit FAILED status.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hourlyFreeListNetworkState
                        viewModelNetworkState = viewModel.getHourlyFreeListNetworkState();
                    }
                updateLiveDataRegistration(2, viewModelNetworkState);


                if (viewModelNetworkState != null) {
                    // read viewModel.hourlyFreeListNetworkState.getValue()
                    viewModelNetworkStateGetValue = viewModelNetworkState.getValue();
                }


                if (viewModelNetworkStateGetValue != null) {
                    // read viewModel.hourlyFreeListNetworkState.getValue().getStatus()
                    viewModelNetworkStateGetValueStatus = viewModelNetworkStateGetValue.getStatus();
                }


                // read viewModel.hourlyFreeListNetworkState.getValue().getStatus() == Status.FAILED
                viewModelNetworkStateGetValueStatusFAILEDMboundView5RootAndroidxLifecycleLiveDataGetValueStatusFAILEDInt10 = (viewModelNetworkStateGetValueStatus) == (com.naver.series.repository.remote.model.Status.FAILED);
            }
            // toUiState is called even for a null value. The string resource id stays 0 if it
            // returns null, and the visibility flag is false whenever the service type value is
            // null.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oppositionServiceType
                        viewModelOppositionServiceType1 = viewModel.getOppositionServiceType();
                    }
                updateLiveDataRegistration(3, viewModelOppositionServiceType1);


                if (viewModelOppositionServiceType1 != null) {
                    // read viewModel.oppositionServiceType.getValue()
                    viewModelOppositionServiceType = viewModelOppositionServiceType1.getValue();
                }


                // read ServiceTypeUiState.toUiState(viewModel.oppositionServiceType.getValue())
                viewModelOppositionServiceTypeUiState = com.naver.series.common.constants.ServiceTypeUiState.toUiState(viewModelOppositionServiceType);
                // read viewModel.oppositionServiceType.getValue() != null
                viewModelOppositionServiceTypeNotNull = (viewModelOppositionServiceType) != (null);

                if (viewModelOppositionServiceTypeUiState != null) {
                    // read ServiceTypeUiState.toUiState(viewModel.oppositionServiceType.getValue()).getStringResId()
                    viewModelOppositionServiceTypeStringResId = viewModelOppositionServiceTypeUiState.getStringResId();
                }
            }
            // With no view model the reload callback stays null; otherwise the single cached
            // Function0Impl is repointed at the current view model instead of being reallocated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::reload
                        if (mViewModelReloadAndroidxDatabindingViewDataBindingKotlinUnitOnClick == null) {
                            mViewModelReloadAndroidxDatabindingViewDataBindingKotlinUnitOnClick = new Function0Impl();
                        }
                        viewModelReloadFunction0 = mViewModelReloadAndroidxDatabindingViewDataBindingKotlinUnitOnClick.setValue(viewModel);
                    }
            }
        }
        // Both floating-button updates share mask 0x68 because they depend only on the opposition
        // service type.
        if ((dirtyFlags & 0x68L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.floatingButtonLayout, viewModelOppositionServiceTypeNotNull);
            // Passes the hourly_pass_floating_button string together with the resource id derived
            // above; that id is 0 when no ui state was found.
            com.naver.series.common.databinding.TextBindingAdapterKt.setTextHtmlStringFormat(this.floatingButtonTextview, this.floatingButtonTextview.getResources().getString(R.string.hourly_pass_floating_button), viewModelOppositionServiceTypeStringResId);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The error view's refresh action and the empty cover's view model change only with
            // the view model itself (mask 0x60).
            this.mboundView5.setRefreshAction(viewModelReloadFunction0);
            this.mboundView6.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.mboundView5.getRoot(), viewModelNetworkStateGetValueStatusFAILEDMboundView5RootAndroidxLifecycleLiveDataGetValueStatusFAILEDInt10);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The raw Boolean from notEmpty is passed, so it is null when the view model, the
            // LiveData or its value is absent.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.motionLayoutHourlyFree, viewModelNotEmptyGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.stateViewMini.setViewModel(hourlyFreeStateViewModel);
        }
        // The included bindings execute last, so they see the values just set on them above, such
        // as the refresh action and the view models.
        executeBindingsOn(stateViewMini);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The view model whose reload runs on invoke; it is reassigned on each rebind that has a
         * view model.
         */
        private com.naver.series.freebox.hourlyfree.HourlyFreeViewModel value;
        /**
         * Returns null rather than this for a null view model, so the error view gets no callback
         * instead of one with nothing to call.
         */
        public Function0Impl setValue(com.naver.series.freebox.hourlyfree.HourlyFreeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.reload();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
