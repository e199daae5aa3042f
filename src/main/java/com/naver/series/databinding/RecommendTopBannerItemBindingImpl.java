/*
 * Binds the recommend top banner layout, which has no variables. It looks up the root and three
 * child views once, then keeps a one-bit dirty flag that a rebind pass clears. setVariable accepts
 * any id and executeBindings only resets the flag, so a rebind never changes a view.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.recommend.IndicatorLayout;

public class RecommendTopBannerItemBindingImpl extends RecommendTopBannerItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @NonNull
    private static final SparseIntArray viewIds;
    /**
     * Starts at -1, with all bits set, until the constructor calls invalidateAll, which sets it to
     * 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // which is why the constructor passes a size of 4.
        sparseIntArray.put(R.id.top_benefit_list, 1);
        viewIds.put(R.id.indicator_layout, 2);
        viewIds.put(R.id.benefit_banner_more, 3);
    }

    public RecommendTopBannerItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIds));
    }

    private RecommendTopBannerItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 3, 2 and 1 hold the ConstraintLayout, the IndicatorLayout and the RecyclerView,
        // matching the viewIds table.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[3], (IndicatorLayout) objArr[2], (RecyclerView) objArr[1]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for every id, though nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass; after it,
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
