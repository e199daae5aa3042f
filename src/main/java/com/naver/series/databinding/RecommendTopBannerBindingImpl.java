/*
 * Concrete binding for the recommend top banner layout, which has no variables and no expressions.
 * It finds the root and four views by id, hands them to the parent constructor and marks itself
 * invalid. Its binding pass has nothing to update, so it only clears the dirty flag.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class RecommendTopBannerBindingImpl extends RecommendTopBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // ids take slots 1 to 4.
        sViewsWithIds.put(R.id.top_benefit_list, 1);
        sViewsWithIds.put(R.id.indicator_layout, 2);
        sViewsWithIds.put(R.id.benefit_banner_more, 3);
        sViewsWithIds.put(R.id.indicator_flow, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecommendTopBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)        {
            // Five slots are needed: the root in slot 0 plus the four id-only views.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
        private RecommendTopBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
                , (com.naver.series.recommend.TopBannerIndicatorLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
            // The root layout is kept privately because the parent class exposes no field for it.
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            // Starts with a pending pass so hasPendingBindings reports true until the first pass
            // has run.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Bit 0x1 is the only flag this binding uses; it just marks that a pass is
                    // due.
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
            // Nothing is observed (local field count 0), so no change is ever reported.
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // With no views to update, the pass only clears the flag so hasPendingBindings
                // returns false again.
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
