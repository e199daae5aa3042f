/*
 * Binds the banner benefit item layout with a ConstraintLayout root that includes the square
 * benefit item layout, and forwards all four variables to that included binding. Each setter
 * stores its value, marks one bit in mDirtyFlags and requests a rebind. executeBindings copies
 * only the changed values into the child binding and then runs the child's bindings in the same
 * pass. Invalidation, pending-binding checks and the lifecycle owner are all passed down, so
 * parent and child are refreshed, checked and observed together.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecommendHomeBannerBenefitItemBindingImpl extends RecommendHomeBannerBenefitItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: the include sits under slot 0, the root, and its binding is placed in
        // slot 1. There is no id map.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"recommend_top_banner_benefit_square_item"}
            , new int[] {1}
            , new int[] {com.naver.series.R.layout.recommend_top_banner_benefit_square_item});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.naver.series.databinding.RecommendTopBannerBenefitSquareItemBinding squareItemBinding;

    public RecommendHomeBannerBenefitItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecommendHomeBannerBenefitItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.squareItemBinding = (com.naver.series.databinding.RecommendTopBannerBenefitSquareItemBinding) bindings[1];
        // Registers the square item binding as a child that the base class tracks with this one.
        setContainedBinding(this.squareItemBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the everything-changed bit. Every mask in executeBindings includes it,
                // so a full invalidation pushes all four values, nulls included, into the child.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so its own views are refreshed on the next pass even
        // when none of the four forwarded values changed.
        squareItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding.
        if (squareItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 96, 109, 122 and 30 select image, isOnlyImage, item and clickHandler; any other id
        // returns false and changes nothing.
        if (96 == variableId) {
            setImage((com.naver.series.recommend.model.BenefitPanelImage) variable);
        }
        else if (109 == variableId) {
            setIsOnlyImage((java.lang.Boolean) variable);
        }
        else if (122 == variableId) {
            setItem((com.naver.series.recommend.model.BenefitPanelItem) variable);
        }
        else if (30 == variableId) {
            setClickHandler((com.naver.series.recommend.viewholder.top.BenefitPanelClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable com.naver.series.recommend.model.BenefitPanelImage Image) {
        // Bit 0x1. Observers of this binding are told that property 96 changed before the rebind
        // is requested.
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setIsOnlyImage(@Nullable java.lang.Boolean IsOnlyImage) {
        this.mIsOnlyImage = IsOnlyImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.naver.series.recommend.model.BenefitPanelItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.naver.series.recommend.viewholder.top.BenefitPanelClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData used in the child's expressions be observed with
        // the same lifecycle.
        squareItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting together under the lock keeps a change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.recommend.model.BenefitPanelImage image = mImage;
        java.lang.Boolean isOnlyImage = mIsOnlyImage;
        com.naver.series.recommend.model.BenefitPanelItem item = mItem;
        com.naver.series.recommend.viewholder.top.BenefitPanelClickHandler clickHandler = mClickHandler;

        // 0x18 is clickHandler (0x8) or a full invalidation (0x10), and the other masks pair 0x10
        // with 0x1, 0x2 and 0x4. After setItem alone the bits are 0x4, so only 0x14 matches and
        // only the child's item is updated.
        if ((dirtyFlags & 0x18L) != 0) {
            this.squareItemBinding.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.squareItemBinding.setImage(image);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.squareItemBinding.setIsOnlyImage(isOnlyImage);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.squareItemBinding.setItem(item);
        }
        // Runs the child's pending bindings now, inside this pass, so the values just forwarded
        // reach its views without waiting for the child's own rebind.
        executeBindingsOn(squareItemBinding);
    }
    // flag mapping
    //   flag 0 (0x1L): image
    //   flag 1 (0x2L): isOnlyImage
    //   flag 2 (0x4L): item
    //   flag 3 (0x8L): clickHandler
    //   flag 4 (0x10L): null
}
