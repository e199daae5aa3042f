/*
 * Binds a layout that holds a toolbar, a title text and a fragment container. The constructor maps
 * the inflated view tree into a four-slot array, passes the three views to the superclass and
 * marks everything dirty. Later calls to executeBindings only clear that dirty state, because no
 * view reads the view model. The view model can be set through variable id 221 or directly, and it
 * is stored without scheduling a rebind.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.my.purchase.PurchaseHistoryViewModel;
import com.nhn.android.nbooks.R;

public class ActivityMyPurchaseBindingImpl extends ActivityMyPurchaseBinding {

    /**
     * Maps view ids to their slots in the bindings array that mapBindings fills; slot 0 is the
     * root.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    @NonNull
    private final CoordinatorLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_my_purchase_history, 1);
        viewsWithIds.put(com.naver.series.R.id.title_my_purchase_history, 2);
        viewsWithIds.put(com.naver.series.R.id.my_purchase_fragment_container, 3);
    }
    public ActivityMyPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, viewsWithIds));
    }
    private ActivityMyPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
        );
        // -1 sets every bit, but the invalidateAll call at the end of the constructor replaces it
        // with 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableID, @Nullable Object value) {
        boolean variableSet = true;
        // Only id 221 is recognised; any other id returns false, so the caller can tell the value
        // was not consumed.
        if (221 == variableID) {
            setViewModel((PurchaseHistoryViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PurchaseHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int propertyID) {
        return false;
    }
}
