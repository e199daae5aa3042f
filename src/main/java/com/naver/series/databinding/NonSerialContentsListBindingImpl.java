/*
 * Binds the non-serial contents list layout. setSingleContentsModel stores the model and sets bit
 * 0x1, and executeBindings writes the model's title into the title TextView. The RecyclerView is
 * only looked up by id and gets no binding expression here. With no observed local fields,
 * onFieldChange never triggers a rebind.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class NonSerialContentsListBindingImpl extends NonSerialContentsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // 0x1 singleContentsModel, 0x2 full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    static {
        sIncludes = null;
        // The RecyclerView carries an id rather than a binding tag, so this table maps
        // R.id.recyclerview to slot 2 of the three bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    public NonSerialContentsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NonSerialContentsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The base class has no field for the root ConstraintLayout in slot 0, so it is kept here;
        // slot 1 is the title.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textviewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone forces a full rebind, because executeBindings tests it together with
            // the model bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the one the setter notifies with returns false.
        if (222 == variableId) {
            setSingleContentsModel((com.naver.series.nonserial.model.NonSerialItem.NonSerialContentsList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingleContentsModel(@Nullable com.naver.series.nonserial.model.NonSerialItem.NonSerialContentsList SingleContentsModel) {
        this.singleContentsModel = SingleContentsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock, so a setter that runs concurrently schedules
        // another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String singleContentsModelTitle = null;
        com.naver.series.nonserial.model.NonSerialItem.NonSerialContentsList singleContentsModel = this.singleContentsModel;

        // 0x3 covers a model change or a full rebind. A null model leaves the title null, so
        // setText clears the previous text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (singleContentsModel != null) {
                    // read singleContentsModel.title
                    singleContentsModelTitle = singleContentsModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, singleContentsModelTitle);
        }
    }
}
