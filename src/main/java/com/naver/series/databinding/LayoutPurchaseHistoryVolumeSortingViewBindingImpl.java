/*
 * Binds a sorting radio group to a presenter, forwarding each checked change to the presenter's
 * sortingChanged. Setting the presenter raises a dirty bit and requests a rebind;
 * executeBindings() later gives the group a listener. The dirty bits are read and changed only
 * under the instance lock, while all view work happens in executeBindings(). The constructor calls
 * invalidateAll() once, so the first pass either installs the listener or clears it if no
 * presenter has been set yet.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.purchase.volumes.PurchaseHistoryVolumesFragment;

public class LayoutPurchaseHistoryVolumeSortingViewBindingImpl extends LayoutPurchaseHistoryVolumeSortingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the two radio button ids to binding slots 2 and 3. Slot 0 is the root and slot 1
        // the radio group, which makes the four slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_last, 2);
        sViewsWithIds.put(R.id.sort_first, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RadioGroup sortingGroup;
    /**
     * This listener is created lazily once and afterwards only retargeted, so later presenter
     * changes reuse the same object.
     */
    private OnCheckedChangeListenerImpl mPresenterSortingChangedAndroidWidgetRadioGroupOnCheckedChangeListener;

    public LayoutPurchaseHistoryVolumeSortingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPurchaseHistoryVolumeSortingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            );
        // The root and radio group lose the binding tags that located them once they are captured
        // from the slot array.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortingGroup = (android.widget.RadioGroup) bindings[1];
        this.sortingGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) is set and any pending presenter bit is dropped. executeBindings() still
                // rebinds because its mask 0x3 covers both bits.
                mDirtyFlags = 0x2L;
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
        // Only variable id 158, the id setPresenter announces, is accepted. Any other id returns
        // false, and a value of another type fails the cast.
        if (158 == variableId) {
            setPresenter((PurchaseHistoryVolumesFragment.SortingPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PurchaseHistoryVolumesFragment.SortingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit is OR-ed in, so a pending invalidate bit 0x2 is kept alongside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch (index) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter running during this pass
            // marks a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchaseHistoryVolumesFragment.SortingPresenter presenter = mPresenter;
        OnCheckedChangeListenerImpl presenterSortingChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the local listener stays null, so the call below removes
                // any listener from the radio group.
                if (presenter != null) {
                    // read presenter::sortingChanged
                    presenterSortingChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mPresenterSortingChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mPresenterSortingChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mPresenterSortingChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // No inverse listener is passed, so changes flow only from the view to the presenter.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.sortingGroup, ((android.widget.RadioGroup.OnCheckedChangeListener)(presenterSortingChangedAndroidWidgetRadioGroupOnCheckedChangeListener)), (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private PurchaseHistoryVolumesFragment.SortingPresenter value;
        public OnCheckedChangeListenerImpl setValue(PurchaseHistoryVolumesFragment.SortingPresenter value) {
            this.value = value;
            // Returning null for a null presenter means the caller installs no listener rather
            // than one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Passes the group and the checked button id through unchanged.
            this.value.sortingChanged(arg0, arg1);
        }
    }
}
