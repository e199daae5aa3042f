/*
 * Connects a ranking-chart list item layout to its binding: the constructor maps nine views into
 * slots, hands them to the superclass and marks everything dirty. The layout has no bound
 * expressions, so a rebind only clears the dirty flag and changes no view.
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
import com.naver.series.core.ui.widget.RoundImageView;

public class ContentsItemHomeRankingChartBindingImpl extends ContentsItemHomeRankingChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array built by mapBindings. Slot 0 is the root, so
        // the ids use 1 through 8, and the constructor casts each slot to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.property_badge, 2);
        sViewsWithIds.put(R.id.rank_text, 3);
        sViewsWithIds.put(R.id.diff_rank_text, 4);
        sViewsWithIds.put(R.id.title_name, 5);
        sViewsWithIds.put(R.id.free_volume_count, 6);
        sViewsWithIds.put(R.id.middle_dot, 7);
        sViewsWithIds.put(R.id.author_name, 8);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1, the only
     * flag this binding uses.
     */
    private long mDirtyFlags = -1;

    public ContentsItemHomeRankingChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, since there are no expressions or included
            // bindings to run.
            mDirtyFlags = 0;
        }
    }

    private ContentsItemHomeRankingChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false
        // for every call.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (RoundConstraintLayout) bindings[0]
                , (TextView) bindings[7]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (RoundImageView) bindings[1]
                , (TextView) bindings[5]
        );
        this.layoutRankingItem.setTag(null);

        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
