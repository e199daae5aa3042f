/*
 * Fans one ShortCutBannerFeature out to three included item bindings for the shortcut banners
 * layout. The constructor maps six views, marks the items as contained and calls invalidateAll,
 * which invalidates the items too. setFeature stores the feature, sets a dirty bit and requests a
 * rebind; executeBindings then hands the feature's first, second and third shortcut to the
 * matching item and runs each item's pending bindings. The mDirtyFlags word, guarded by
 * synchronizing on this, records what changed since the last pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.BR;
import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.recommend.model.ShortCutBannerItem;
import com.naver.series.recommend.ui.RecommendHomeSectionFeature;

public class RecommendHomeShortcutBannersBindingImpl extends RecommendHomeShortcutBannersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; its three includes of the item layout fill slots 1 to 3, and the two
        // dividers, found by id alone, fill slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"recommend_home_shortcut_banners_item", "recommend_home_shortcut_banners_item", "recommend_home_shortcut_banners_item"},
            new int[] {1, 2, 3},
            new int[] {R.layout.recommend_home_shortcut_banners_item, R.layout.recommend_home_shortcut_banners_item, R.layout.recommend_home_shortcut_banners_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_divider, 4);
        sViewsWithIds.put(R.id.second_divider, 5);
    }
    // views
    @NonNull
    private final RoundConstraintLayout mboundView0;

    public RecommendHomeShortcutBannersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecommendHomeShortcutBannersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (View) bindings[4]
            , (RecommendHomeShortcutBannersItemBinding) bindings[1]
            , (View) bindings[5]
            , (RecommendHomeShortcutBannersItemBinding) bindings[2]
            , (RecommendHomeShortcutBannersItemBinding) bindings[3]
            );
        // Marking each item as contained routes a rebind requested by the item up to this binding.
        setContainedBinding(this.firstItem);
        this.mboundView0 = (RoundConstraintLayout) bindings[0];
        // The tag only served mapBindings in locating the view; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4, replacing the all-ones initial value; the 0x12 mask in
                // executeBindings covers it, so the next pass reassigns all three items.
                mDirtyFlags = 0x10L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty flags or any item has work queued; the items are
            // asked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79, the id setFeature notifies, is accepted; any other id changes
        // nothing and returns false.
        if (79 == variableId) {
            setFeature((RecommendHomeSectionFeature.ShortCutBannerFeature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable RecommendHomeSectionFeature.ShortCutBannerFeature Feature) {
        // Registers the feature as the observable in local slot 1, replacing any earlier one, so
        // its change events reach onChangeFeature.
        updateRegistration(1, Feature);
        this.shortCutBannerFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the flag mapping below: 0 first item, 1 feature, 2 second item, 3
        // third item; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((RecommendHomeShortcutBannersItemBinding) object, fieldId);
            case 1 :
                return onChangeFeature((RecommendHomeSectionFeature.ShortCutBannerFeature) object, fieldId);
            case 2 :
                return onChangeSecondItem((RecommendHomeShortcutBannersItemBinding) object, fieldId);
            case 3 :
                return onChangeThirdItem((RecommendHomeShortcutBannersItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(RecommendHomeShortcutBannersItemBinding FirstItem, int fieldId) {
        // Each handler marks its flag only for BR._all, a change of the whole object; a
        // single-property change returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeature(RecommendHomeSectionFeature.ShortCutBannerFeature Feature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(RecommendHomeShortcutBannersItemBinding SecondItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdItem(RecommendHomeShortcutBannersItemBinding ThirdItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so changes arriving during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendHomeSectionFeature.ShortCutBannerFeature feature = this.shortCutBannerFeature;
        com.naver.series.recommend.model.ShortCutBannerItem shortCutThirdShortCutPosition2;
        com.naver.series.recommend.model.ShortCutBannerItem shortCutSecondShortCutPosition1;
        com.naver.series.recommend.model.ShortCutBannerItem shortCutFirstShortCutPosition0;

        // Mask 0x12 is the feature bit 0x2 or the invalidate-all bit 0x10. Example: if only
        // secondItem reported a change the flags are 0x4, 0x4 & 0x12 is 0, and the items keep
        // their current values.
        if ((dirtyFlags & 0x12L) != 0) {



                // A null feature hands null to all three items, which then receive null text and
                // false flags for both markers.
                if (feature != null) {
                    // read feature.shortCutThird
                    shortCutThirdShortCutPosition2 = feature.getShortCutThird();
                    // read feature.shortCutSecond
                    shortCutSecondShortCutPosition1 = feature.getShortCutSecond();
                    // read feature.shortCutFirst
                    shortCutFirstShortCutPosition0 = feature.getShortCutFirst();
                }
                else {
                    shortCutThirdShortCutPosition2 = null;
                    shortCutSecondShortCutPosition1 = null;
                    shortCutFirstShortCutPosition0 = null;
                }
        }
        else {
            shortCutThirdShortCutPosition2 = null;
            shortCutSecondShortCutPosition1 = null;
            shortCutFirstShortCutPosition0 = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.firstItem.setShortCutInfo(shortCutFirstShortCutPosition0);
            this.secondItem.setShortCutInfo(shortCutSecondShortCutPosition1);
            this.thirdItem.setShortCutInfo(shortCutThirdShortCutPosition2);
        }
        // Runs each item's pending bindings within this pass, whether or not any item was
        // reassigned above.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstItem
        flag 1 (0x2L): Feature
        flag 2 (0x4L): secondItem
        flag 3 (0x8L): thirdItem
        flag 4 (0x10L): null
    flag mapping end*/
}
