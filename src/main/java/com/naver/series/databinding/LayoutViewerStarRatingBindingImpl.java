/*
 * Wires the star-rating layout's views into the base class and keeps the dirty-flag state that
 * ViewDataBinding uses to schedule passes. An id-to-index table lets mapBindings place seven views
 * in slots 1 to 7. The root RoundConstraintLayout goes in slot 0, and the private constructor
 * hands the views to the base class. Passes clear the flags and write nothing to the views.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public class LayoutViewerStarRatingBindingImpl extends LayoutViewerStarRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indexes decide the casts below: star_score at 1 becomes starScore, rating_bar at 2
        // becomes ratingBar, and so on up to star_score_confirm at 7.
        sViewsWithIds.put(R.id.star_score, 1);
        sViewsWithIds.put(R.id.rating_bar, 2);
        sViewsWithIds.put(R.id.textview_caption, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.star_score_cancel, 5);
        sViewsWithIds.put(R.id.divider_center, 6);
        sViewsWithIds.put(R.id.star_score_confirm, 7);
    }
    @NonNull
    private final RoundConstraintLayout mboundView0;

    public LayoutViewerStarRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the seven mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutViewerStarRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (View) bindings[6]
            , (RatingBar) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // This cast needs the layout's root to be a RoundConstraintLayout; any other root type
        // would throw ClassCastException here.
        this.mboundView0 = (RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending bit and asks for a rebind. The bit stays set until
                // executeBindings runs.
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
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock so that a concurrent invalidateAll is not
        // lost. No view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
