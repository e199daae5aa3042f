/*
 * Binds a ticket list screen to a TicketViewModel. When the model's isEmpty LiveData holds true it
 * shows the empty-state layout and passes the opposite value to the RecyclerView. Setting the view
 * model, or a new LiveData value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then reads and clears those bits under the instance lock, re-registers the LiveData observer and
 * pushes both visibilities. The constructor maps nine views, clears the tags on the bound views
 * and marks everything dirty, so the first pass binds the whole screen.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.nhn.android.nbooks.R;

public class MyTicketActivityBindingImpl extends MyTicketActivityBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 3 to 8 are views reached only by id.
        // Slots 0 to 2 are the bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_my_ticket, 3);
        sViewsWithIds.put(com.naver.series.R.id.toolbar_my_ticket_title, 4);
        sViewsWithIds.put(com.naver.series.R.id.layout_my_ticket_header, 5);
        sViewsWithIds.put(com.naver.series.R.id.checkbox_my_ticket_header, 6);
        sViewsWithIds.put(com.naver.series.R.id.imageview_my_ticket_empty, 7);
        sViewsWithIds.put(com.naver.series.R.id.textview_my_ticket_empty, 8);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public MyTicketActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the length of the bindings array, one slot for each index from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyTicketActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 holds the isEmpty LiveData used by
        // updateLiveDataRegistration and onFieldChange. The casts must follow the parameter order
        // of the superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag the view was located by during mapping.
        this.layoutMyTicketEmpty.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.recyclerviewMyTicket.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings recomputes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x4 bit, which stands for a full rebind. Any bit
                // inside 0x7 makes executeBindings redo the whole computation.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is still set.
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
        // The id 221 is the viewModel variable. Any other id returns false, so the caller learns
        // this layout does not declare that variable.
        if (221 == variableId) {
            setViewModel((com.naver.series.my.ticket.vm.TicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.my.ticket.vm.TicketViewModel ViewModel) {
        // The model is stored before the bit is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isEmpty LiveData registered inside executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // Field id 0 marks a change of the whole observed object, that is, a new LiveData value.
        // Returning true asks for a rebind.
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
        // Copies and clears the bits under the lock. A change that arrives while views are being
        // updated sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.my.ticket.vm.TicketViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsEmpty = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty0 = null;
        boolean viewModelIsEmptyVmInternalHotDataBooleanFalseViewGONEViewVISIBLE = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty0 = viewModel.isEmpty();
                }
                // Runs even when the LiveData is null, which drops the observer on a previously
                // registered LiveData.
                updateLiveDataRegistration(0, viewModelIsEmpty0);


                if (viewModelIsEmpty0 != null) {
                    // read viewModel.isEmpty.getValue()
                    viewModelIsEmpty = viewModelIsEmpty0.getValue();
                }
                // read !safeUnbox(viewModel.isEmpty.getValue())
                viewModelIsEmptyVmInternalHotDataBooleanFalseViewGONEViewVISIBLE = !safeUnbox(viewModelIsEmpty);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapterKt.showHideDeprecated(this.layoutMyTicketEmpty, viewModelIsEmpty);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.recyclerviewMyTicket, viewModelIsEmptyVmInternalHotDataBooleanFalseViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
