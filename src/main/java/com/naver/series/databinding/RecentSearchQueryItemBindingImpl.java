/*
 * Concrete binding for the recent search query item. It finds the root RoundConstraintLayout, the
 * query text and the delete icon in one pass over the inflated tree, and keeps a dirty flag that
 * drives the rebind cycle. The layout has no variables, so a rebind only clears that flag.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public class RecentSearchQueryItemBindingImpl extends RecentSearchQueryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.recent_search_query, 1);
        viewsWithIds.put(R.id.delete_recent_search_query, 2);
    }
    @NonNull
    private final RoundConstraintLayout rootLayout;

    public RecentSearchQueryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a three-slot array: the root at 0, the
        // query text at 1 and the delete icon at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private RecentSearchQueryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings_explicit_v) {
        // Zero local fields, since nothing observable is bound. The slots are passed in the base
        // constructor's order, so the icon comes from slot 2 before the text from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings_explicit_v[2]  // [com.naver.series.R.id.delete_recent_search_query]
            , (TextView) bindings_explicit_v[1]  // [com.naver.series.R.id.recent_search_query]
            );
        this.rootLayout = (RoundConstraintLayout) bindings_explicit_v[0];
        // The root's tag is cleared first, then setRootTag stores this binding on the root view so
        // it can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this class uses. requestRebind schedules executeBindings,
                // which here only resets the flag.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing, because the layout declares no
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 1 at once.
     */
    private  long mDirtyFlags = -1L;
}
