/*
 * Shows the view model's header-title LiveData in the header item's title view. Setting the view
 * model or a new title value ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then reads the current model's LiveData, re-registers observation on it and writes its value to
 * textviewTitle. Bit 0x1 means the title LiveData changed, 0x2 that a view model was set, and 0x4
 * a full invalidation.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.nonserial.NonSerialContentsViewModel;

public class NonSerialContentsHeaderItemBindingImpl extends NonSerialContentsHeaderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, the title view is found by tag and placed in slot 1, next to the root in
        // slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    
    public NonSerialContentsHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private NonSerialContentsHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the header-title LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags used to locate views are cleared once found.
        this.textviewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within the 0x7 mask, so a full invalidation rewrites the title.
                mDirtyFlags = 0x4L;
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
            // Only id 254 is accepted; any other id returns false.
            if (254 == variableId) {
                setViewModel((NonSerialContentsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NonSerialContentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new model's LiveData and stop observing the
            // old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNonSerialContentsHeaderTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNonSerialContentsHeaderTitle(LiveData<String> NonSerialContentsHeaderTitle, int fieldId) {
        // Only field id 0 marks the title dirty; other ids are reported as unhandled.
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
        // Taking and clearing the flags under the lock keeps a change that lands mid-pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nonSerialContentsHeaderTitleGetValue = null;
        LiveData<String> nonSerialContentsHeaderTitle = null;
        NonSerialContentsViewModel viewModel = mViewModel;

        // All three bits fall within 0x7, so any change re-reads the title. Example: a new title
        // value sets 0x1, and 0x1 & 0x7 is nonzero, so the same LiveData is registered again in
        // slot 0 and its value is written.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nonSerialContentsHeaderTitle
                    nonSerialContentsHeaderTitle = viewModel.getNonSerialContentsHeaderTitle();
                }
                updateLiveDataRegistration(0, nonSerialContentsHeaderTitle);


                if (nonSerialContentsHeaderTitle != null) {
                    // read viewModel.nonSerialContentsHeaderTitle.getValue()
                    nonSerialContentsHeaderTitleGetValue = nonSerialContentsHeaderTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model, a null LiveData or an empty value leaves the text argument null.
            TextViewBindingAdapter.setText(this.textviewTitle, nonSerialContentsHeaderTitleGetValue);
        }
    }
}
