/*
 * Binds a layout whose only non-root view is a WebView, exposes it through the superclass, and
 * declares no bindable variables. The constructor maps two slots, clears the root tag and marks
 * the binding dirty. executeBindings only resets that flag, so this binding never writes to any
 * view.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class ActivityNpaymentBindingImpl extends ActivityNpaymentBinding {

    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 receives the WebView found by this id; slot 0 is the root.
        viewsWithIds.put(R.id.webview_npay, 1);
    }
    public ActivityNpaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts)null, viewsWithIds));
    }
    private ActivityNpaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Returns true for every id without storing anything, since this binding has no variables.
        return true;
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
            // One bit is enough because no variable has its own dirty flag.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int propertyID) {
        return false;
    }
}
