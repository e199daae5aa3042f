/*
 * Binds a Favorite model to a list row: a root ConstraintLayout with a thumbnail, a title, an
 * author text, an alarm view, a text container and an included volume-count layout. Setting the
 * favorite marks dirty bit 0x4 and requests a rebind. executeBindings then takes and clears the
 * bits under the lock, reads the favorite's fields once, and writes them to the views and into the
 * included binding. It finishes by running that binding's own pending work. mDirtyFlags is the
 * shared state and is read and written only inside synchronized(this).
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;

public class FavoriteListItemBindingImpl extends FavoriteListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots are mapped. Slot 0 is the root, and it includes the volume-count layout,
        // whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"binding_volume_count_terminate_view_contents"},
            new int[] {4},
            new int[] {R.layout.binding_volume_count_terminate_view_contents});
        // Views that carry an id but no expression still get slots, so the superclass can receive
        // them: text_container goes to 5 and alarmEnabled to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 5);
        sViewsWithIds.put(R.id.alarmEnabled, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FavoriteListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree once and fills a seven-element array indexed by the
        // slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FavoriteListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0 is the included binding, reported
        // back through onFieldChange. Each cast follows a slot number, so a slot change in the
        // static block must be mirrored here.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (BindingVolumeCountTerminateViewContentsBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Bound views have their tags set to null once mapped, and setRootTag then stores this
        // binding on the root view.
        this.authorName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.titleName.setTag(null);
        setRootTag(root);
        // Called last, so the first pass sees every field assigned.
        invalidateAll();
    }

    /**
     * Replaces all bits with the full-rebind bit 0x8, which the 0xc mask in executeBindings
     * covers. It also invalidates the included binding, so both refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (167 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (156 == variableId) {
            setFavorite((com.naver.series.home.model.Favorite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setFavorite(com.naver.series.home.model.Favorite Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner on to the included binding, so both share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((BindingVolumeCountTerminateViewContentsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only property 0 of the included binding counts: it sets bit 0x1 and returns true, which
     * leads the base class to request a rebind. Any other property returns false.
     */
    private boolean onIncludeChanged(BindingVolumeCountTerminateViewContentsBinding object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int age = 0;
        long dirtyFlagsOrZero;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String favoriteDisplayAuthorName = null;
        java.lang.String favoriteSaleVolumeCountDescription = null;
        int favoriteFreeVolumeCount = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAgeRestriction = 0;
        boolean termination = false;
        java.lang.String favoriteTitle = null;
        java.lang.String favoriteThumbnail = null;
        java.lang.String favoriteVolumeUnitName = null;
        com.naver.series.home.model.Favorite favorite = mFavorite;
        boolean androidxDatabindingViewDataBindingSafeUnboxAgeRestrictionGreaterThanEqualAGE19 = false;
        com.naver.series.domain.model.badge.StateBadge favoriteStateBadge = null;

        // Mask 0xc covers 0x4 (favorite set) and 0x8 (full rebind). Bit 0x1 alone skips the view
        // writes and only reaches executeBindingsOn. With a null favorite the defaults stay: null
        // strings, a free count of 0, termination false and age 0.
        dirtyFlagsOrZero = dirtyFlags & 0xcL;
        if (dirtyFlagsOrZero != 0) {
            if (favorite != null) {
                // read favorite.termination
                termination = favorite.getTermination();
                // read favorite.freeVolumeCount
                favoriteFreeVolumeCount = favorite.getFreeVolumeCount();
                // read favorite.title
                favoriteTitle = favorite.getTitle();
                // read favorite.displayAuthorName
                favoriteDisplayAuthorName = favorite.getDisplayAuthorName();
                // read favorite.saleVolumeCountDescription
                favoriteSaleVolumeCountDescription = favorite.getSaleVolumeCountDescription();
                // read favorite.volumeUnitName
                favoriteVolumeUnitName = favorite.getVolumeUnitName();
                // read favorite.thumbnail
                favoriteThumbnail = favorite.getThumbnail();
                // read favorite.ageRestriction
                age = favorite.getAgeRestrictionTypeV2().getRestrictionAge();
                // read favorite.stateBadge
                favoriteStateBadge = favorite.getStateBadge();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(favorite.ageRestriction)
            androidxDatabindingViewDataBindingSafeUnboxAgeRestriction = ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(age));
            // read androidx.databinding.ViewDataBinding.safeUnbox(favorite.ageRestriction) >= 19
            androidxDatabindingViewDataBindingSafeUnboxAgeRestrictionGreaterThanEqualAGE19 = (androidxDatabindingViewDataBindingSafeUnboxAgeRestriction) >= (19);
        }
        if (dirtyFlagsOrZero != 0) {

            TextViewBindingAdapter.setText(this.authorName, favoriteDisplayAuthorName);
            // The setters on the included binding only queue its update; the executeBindingsOn
            // call at the end applies it in this same pass.
            this.include2.setTermination(termination);
            this.include2.setVolumeUnitName(favoriteVolumeUnitName);
            this.include2.setFreeVolumeCount(favoriteFreeVolumeCount);
            this.include2.setSaleVolumeCountDescription(favoriteSaleVolumeCountDescription);
            // The thumbnail loader gets the image value as read, which is null when the favorite
            // is null.
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSamll(this.thumbnail, favoriteThumbnail);
            // The age flag is true from 19 up: 19 gives true, 15 gives false, and a null favorite
            // keeps age 0, which gives false. The two trailing Float arguments are passed as null.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleName, favoriteTitle, androidxDatabindingViewDataBindingSafeUnboxAgeRestrictionGreaterThanEqualAGE19, favoriteStateBadge, (java.lang.Float) null, (java.lang.Float) null);
        }
        // Runs outside the dirty check, so the included binding's own pending changes are applied
        // on every pass.
        executeBindingsOn(include2);
    }
    // dirty flag bits: 0x1 include2, 0x4 favorite, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
