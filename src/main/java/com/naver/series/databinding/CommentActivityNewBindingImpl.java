/*
 * Builds the comment screen binding from a root view by collecting its views by id into a
 * four-slot array. Slots 1 to 3 go to the parent's fields, and slot 0 is kept as the root
 * ConstraintLayout. Pending work is tracked in mDirtyFlags. invalidateAll sets a bit and requests
 * a rebind, hasPendingBindings reports whether any bit is set, and executeBindings clears them. No
 * view expression reads the view model, so a rebind changes no view. setVariable accepts only
 * variable id 221 and routes it to setViewModel.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class CommentActivityNewBindingImpl extends CommentActivityNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slot 0 is always the root,
        // so the mapped slots start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        // The toolbar id is taken from co.vellezo.R, not com.naver.series.R, so the layout's
        // toolbar must carry that id.
        sViewsWithIds.put(co.vellezo.R.id.toolbar, 2);
        sViewsWithIds.put(R.id.constraint_layout_comment, 3);
    }
    /**
     * Starting at -1 sets every bit, so the binding reports pending work until the constructor's
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommentActivityNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommentActivityNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setRootTag then records this binding on the root view, so a later bind on the same view
        // finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the only flag this binding uses; assignment rather than OR
                // discards the initial -1.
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
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout.
        if (221 == variableId) {
            setViewModel((com.naver.series.comment.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.comment.CommentViewModel ViewModel) {
        // Only the reference is stored; no dirty bit is set because no view expression depends on
        // it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
