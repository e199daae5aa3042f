/*
 * Connects a benefit list item layout to four values (image, an image-only flag, a panel item and
 * a click handler) and relays all four into an included square banner item binding. Each setter
 * stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under the lock, then pushes only the values whose bits are set. The
 * item bit also drives the visibility of an ImageView from the item config's new-badge flag.
 * Invalidation, pending checks and the lifecycle owner are passed on to the included binding so
 * both refresh together.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBenefitListBindingImpl extends ItemBenefitListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Declares one include: the root at index 0 hosts the square banner item layout, whose
        // binding is placed in slot 2 of the array built by mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"recommend_top_banner_benefit_square_item"},
            new int[] {2},
            new int[] {com.naver.series.R.layout.recommend_top_banner_benefit_square_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.naver.series.core.ui.widget.RoundConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Binding of the included square banner item; executeBindings hands it all four values from
     * this binding.
     */
    @NonNull
    private final RecommendTopBannerBenefitSquareItemBinding mboundView01;

    public ItemBenefitListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 the root layout, slot 1 the ImageView, slot 2
        // the included binding, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBenefitListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView01 = (RecommendTopBannerBenefitSquareItemBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes every value, null ones included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; every mask tested in executeBindings (0x14,
                // 0x18, 0x11, 0x12) contains it, so all branches run after this call.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too; otherwise its views would keep stale values
        // until its own inputs changed.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since its views are refreshed through
        // this binding's pass.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id; an unknown id changes nothing and returns false, and a value
        // of the wrong type fails its cast with ClassCastException.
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
        this.image = Image;
        synchronized(this) {
            // Each setter owns one bit: image 0x1, isOnlyImage 0x2, item 0x4, clickHandler 0x8.
            // The bit is set under the same lock executeBindings uses to read and clear it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setIsOnlyImage(@Nullable java.lang.Boolean IsOnlyImage) {
        this.isOnlyImage = IsOnlyImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.naver.series.recommend.model.BenefitPanelItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.naver.series.recommend.viewholder.top.BenefitPanelClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter running during the pass
        // sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isOnlyImage = this.isOnlyImage;
        com.naver.series.recommend.model.BenefitPanelItem item = this.item;
        com.naver.series.recommend.model.BenefitPanelImage image = this.image;
        com.naver.series.recommend.model.BenefitPanelConfig benefitPanelConfig = null;
        com.naver.series.recommend.viewholder.top.BenefitPanelClickHandler clickHandler = this.clickHandler;
        java.lang.Boolean itemBenefitPanelConfigNewBadge = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItem = false;

        // Example: after setItem alone the flags are 0x4. 0x4 & 0x14 is nonzero, so this block and
        // the item branch below run. 0x4 & 0x18, 0x11 and 0x12 are all zero, so the click handler,
        // image and flag are not sent again.
        if ((dirtyFlags & 0x14L) != 0) {



                if (item != null) {
                    // read item.benefitPanelConfig
                    benefitPanelConfig = item.getBenefitPanelConfig();
                }


                // A null item or config leaves the badge null, and safeUnbox turns null into
                // false.
                if (benefitPanelConfig != null) {
                    // read item.benefitPanelConfig.newBadge
                    itemBenefitPanelConfigNewBadge = benefitPanelConfig.getNewBadge();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.benefitPanelConfig.newBadge)
                androidxDatabindingViewDataBindingSafeUnboxItem = androidx.databinding.ViewDataBinding.safeUnbox(itemBenefitPanelConfigNewBadge);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView01.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView01.setImage(image);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView01.setIsOnlyImage(isOnlyImage);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView01.setItem(item);
            // The ImageView's visibility follows the unboxed badge flag, so a missing item, config
            // or badge passes false.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItem);
        }
        // Runs the included binding's pending bindings now, so values set above reach its views in
        // this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): isOnlyImage
        flag 2 (0x4L): item
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
