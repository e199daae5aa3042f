/*
 * Concrete binding for the recommend_first_user_recommend layout. It finds the root
 * ConstraintLayout and three ViewStubs, wraps each stub in a ViewStubProxy tied to this binding,
 * and on each rebind runs executeBindings on whichever stubs have been inflated. The item it
 * receives is stored for getItem and is not read by executeBindings.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class RecommendFirstUserRecommendBindingImpl extends RecommendFirstUserRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root and slots 1 to 3 hold
        // the service, genre and content stubs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewstub_service, 1);
        sViewsWithIds.put(R.id.viewstub_genre, 2);
        sViewsWithIds.put(R.id.viewstub_content, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecommendFirstUserRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots, one more than the highest id slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecommendFirstUserRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in content, genre, service order to match the superclass constructor, so they
        // are passed as 3, 2, 1.
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each proxy back to this binding so that a layout inflated later from the stub
        // takes part in this binding's rebinds.
        this.viewstubContent.setContainingBinding(this);
        this.viewstubGenre.setContainingBinding(this);
        this.viewstubService.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind, so hasPendingBindings reports true
                // until executeBindings resets it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 122 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (122 == variableId) {
            setItem((com.naver.series.recommend.model.FirstUserRecommendData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.naver.series.recommend.model.FirstUserRecommendData Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock that invalidateAll uses, so
            // hasPendingBindings turns false as soon as this pass starts.
            mDirtyFlags = 0;
        }
        // A stub that has not been inflated has no binding and is skipped; an inflated stub's
        // binding is run at once as part of this pass.
        if (viewstubContent.getBinding() != null) {
            executeBindingsOn(viewstubContent.getBinding());
        }
        if (viewstubGenre.getBinding() != null) {
            executeBindingsOn(viewstubGenre.getBinding());
        }
        if (viewstubService.getBinding() != null) {
            executeBindingsOn(viewstubService.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
