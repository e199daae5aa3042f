/*
 * Concrete binding for the gift box fragment layout that turns three variables and one LiveData
 * into text and visibility on the views. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind; the LiveData observer sets bit 0x1 and invalidateAll sets
 * 0x10. executeBindings takes and clears the flags under the lock, then computes and applies only
 * the groups whose bits are set. An included network error layout is driven as a child binding: it
 * is invalidated and given the lifecycle owner together with this one, and it gets a reload action
 * built from the current view model.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.locker.GiftBoxViewModel;
import com.naver.series.repository.remote.model.NetworkState;
import com.naver.series.repository.remote.model.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GiftboxFragmentBindingImpl extends GiftboxFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total; the network error include goes into slot 4, under the root in
        // slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"network_error_view_layout"},
            new int[] {4},
            new int[] {R.layout.network_error_view_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 hold views found by id; slots 1 to 3 are filled from the views' binding
        // tags instead.
        sViewsWithIds.put(R.id.layout_giftbox_header, 5);
        sViewsWithIds.put(R.id.textview_giftbox_header_title, 6);
        sViewsWithIds.put(R.id.imageview_giftbox_header_icon, 7);
        sViewsWithIds.put(R.id.recyclerview_giftbox, 8);
        sViewsWithIds.put(R.id.imageview_giftbox_empty, 9);
        sViewsWithIds.put(R.id.textview_giftbox_empty, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.naver.series.databinding.NetworkErrorViewLayoutBinding mboundView01;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private Function0Impl mViewModelReloadFunction0;

    public GiftboxFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GiftboxFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the LiveData registered at index 0 by updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Drops the binding tags from the tagged views once their slots have been read.
        this.giftCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.naver.series.databinding.NetworkErrorViewLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x10 alone matches every mask in executeBindings
                // (0x12, 0x14, 0x19, 0x18), so every group rebinds.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the include also counts, since this binding runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout.
        if (104 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (118 == variableId) {
            setIssuableFreeTicketCount((String) variable);
        }
        else if (221 == variableId) {
            setViewModel((com.naver.series.locker.GiftBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Bit 0x2 is the one tested, together with 0x10, by the 0x12 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setIssuableFreeTicketCount(@Nullable String IssuableFreeTicketCount) {
        this.mIssuableFreeTicketCount = IssuableFreeTicketCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.locker.GiftBoxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 feeds both the 0x19 and 0x18 masks, so a new view model re-registers the
            // LiveData and rebuilds the refresh action.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData in the include can also be observed.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataListNetworkState((androidx.lifecycle.LiveData<com.naver.series.repository.remote.model.NetworkState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataListNetworkState(androidx.lifecycle.LiveData<com.naver.series.repository.remote.model.NetworkState> ViewModelDataListNetworkState, int fieldId) {
        // Only field id 0 marks the state dirty; returning true makes the binding schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEmptyValue = mIsEmpty;
        String issuableFreeTicketCount = mIssuableFreeTicketCount;
        GiftBoxViewModel viewModel = mViewModel;
        long isEmptyFlags = dirtyFlags & 0x12L;
        boolean isEmpty;
        boolean isNotEmpty;
        // Example: with isEmpty null after invalidateAll, 0x10 & 0x12 is nonzero and safeUnbox
        // returns false, so mboundView1 is shown and mboundView3 is hidden.
        if (isEmptyFlags != 0) {
            isEmpty = safeUnbox(isEmptyValue);
            isNotEmpty = !isEmpty;
        } else {
            isEmpty = false;
            isNotEmpty = false;
        }
        long ticketCountFlags = dirtyFlags & 0x14L;
        boolean hasTicketCount;
        String giftCountText;
        if (ticketCountFlags != 0) {
            // A null count hides the gift count view; the text is still formatted, with the null
            // passed as the format argument.
            hasTicketCount = issuableFreeTicketCount != null;
            giftCountText = giftCount.getResources().getString(R.string.giftbox_header_gift_count, issuableFreeTicketCount);
        } else {
            hasTicketCount = false;
            giftCountText = null;
        }
        long networkStateFlags = dirtyFlags & 0x19L;
        boolean isNetworkFailed;
        Function0Impl refreshAction;
        if (networkStateFlags != 0) {
            LiveData<NetworkState> dataListNetworkState;
            // Without a view model there is no LiveData, and registering null drops any observer
            // on the previous one.
            if (viewModel != null) {
                dataListNetworkState = viewModel.getDataListNetworkState();
            } else {
                dataListNetworkState = null;
            }
            updateLiveDataRegistration(0, dataListNetworkState);
            NetworkState networkState;
            if (dataListNetworkState != null) {
                networkState = dataListNetworkState.getValue();
            } else {
                networkState = null;
            }
            // Only Status.FAILED shows the error view; a null LiveData, a null value or any other
            // status hides it.
            isNetworkFailed = (networkState != null ? networkState.getStatus() : null) == Status.FAILED;
            // Rebuilt only when the view model changed or everything was invalidated, not on a
            // plain network state change.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                Function0Impl reloadFunction = mViewModelReloadFunction0;
                if (reloadFunction == null) {
                    reloadFunction = new Function0Impl();
                    mViewModelReloadFunction0 = reloadFunction;
                }
                refreshAction = reloadFunction.setValue(viewModel);
            } else {
                refreshAction = null;
            }
        } else {
            refreshAction = null;
            isNetworkFailed = false;
        }
        if (ticketCountFlags != 0) {
            TextViewBindingAdapter.setText(this.giftCount, giftCountText);
            ViewBindingAdapterKt.showHide(this.giftCount, hasTicketCount);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Set before executeBindingsOn below, so the include binds with the current action.
            this.mboundView01.setRefreshAction(refreshAction);
        }
        if (networkStateFlags != 0) {
            ViewBindingAdapterKt.showHide(this.mboundView01.getRoot(), isNetworkFailed);
        }
        if (isEmptyFlags != 0) {
            ViewBindingAdapterKt.showHide(this.mboundView1, isNotEmpty);
            ViewBindingAdapterKt.showHide(this.mboundView3, isEmpty);
        }
        // Runs the include's pending bindings within this pass rather than waiting for its own
        // scheduled rebind.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // Refresh action that reloads the bound view model
    public static class Function0Impl implements Function0<Unit> {
        private GiftBoxViewModel value;

        /**
         * Points the action at the given view model and returns itself, or null when there is no
         * view model to reload.
         */
        public Function0Impl setValue(GiftBoxViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.reload();
            return null;
        }
    }
}
