/*
 * Concrete binding for the recent search section. It finds the root ConstraintLayout and four
 * child views in one pass over the tree, and keeps a dirty flag for the rebind cycle. No variables
 * are declared, so executeBindings only resets the flag and never writes to a view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public class RecentSearchQuerySectionBindingImpl extends RecentSearchQuerySectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.delete_all_recent_search_query, 2);
        viewsWithIds.put(R.id.recyclerview, 3);
        viewsWithIds.put(R.id.empty_view, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecentSearchQuerySectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 5 must cover the highest slot in viewsWithIds plus one. A larger id
        // slot would index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private RecentSearchQuerySectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings_explicit_v) {
        // The base constructor takes delete-all, empty view, recyclerview and title, so the slots
        // are read in the order 2, 4, 3, 1 rather than by number.
        super(bindingComponent, root, 0
            , (TextView) bindings_explicit_v[2]  // [com.naver.series.R.id.delete_all_recent_search_query]
            , (TextView) bindings_explicit_v[4]  // [com.naver.series.R.id.empty_view]
            , (RecyclerView) bindings_explicit_v[3]  // [com.naver.series.R.id.recyclerview]
            , (TextView) bindings_explicit_v[1]  // [com.naver.series.R.id.title]
            );
        this.rootLayout = (ConstraintLayout) bindings_explicit_v[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only dirty bit. requestRebind schedules executeBindings, which
                // clears it again.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings after construction or after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing, since the layout has no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock makes the reset atomic with invalidateAll's write of the same field.
            mDirtyFlags = 0;
        }
    }

    /**
     * The initial value is overwritten by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = -1L;
}
