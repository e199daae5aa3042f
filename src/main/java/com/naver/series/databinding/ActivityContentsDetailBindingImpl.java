/*
 * A concrete binding for the contents-detail layout that has no variables and no observed data, so
 * it only wires views into the parent's fields. Views looked up by id fill slots 1 to 4 of a
 * five-slot array, and slot 0 holds the coordinator root. invalidateAll, hasPendingBindings and
 * executeBindings keep a single dirty bit that is set and cleared without changing any view.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class ActivityContentsDetailBindingImpl extends ActivityContentsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // These slot numbers must match the indexes read in the private constructor below.
        viewIdMap.put(R.id.toolbar_contents_detail, 1);
        viewIdMap.put(R.id.textview_intro_toolbar_title, 2);
        viewIdMap.put(R.id.introTabs, 3);
        viewIdMap.put(R.id.introFragmentPager, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // state
    private long dirtyFlags = -1L;
    /**
     * Creates a new Instance of this class and binds it to a root View and its descendant Views.
     *
     * @param bindingComponent The DataBindingComponent used by this Binding.
     * @param root The root View of this binding's View hierarchy. This View is the View that was inflated when creating this Binding.
     */
    public ActivityContentsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private ActivityContentsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing here reads LiveData or observables.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's lookup tag once it is stored in its field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone bit only makes hasPendingBindings report true until the next pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push, so the pass only clears the bit, which ends the pending
            // state.
            this.dirtyFlags = 0;
        }
    }
}
