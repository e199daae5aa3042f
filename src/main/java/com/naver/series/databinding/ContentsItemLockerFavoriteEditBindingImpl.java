/*
 * Binds one row of the favorites edit list. A FavoriteItem, its checked state and the Favorite
 * data it wraps are shown in a checkbox, thumbnail, title, author and two included layouts.
 * Setting the favorite dirties the views; presenter and item position get their own bits, but they
 * are read only when the row is clicked. A click on the root layout goes through
 * selectItemClickListener into _internalCallbackOnClick, which hands the clicked view and the
 * position to the presenter. executeBindings takes and clears mDirtyFlags under a lock, then runs
 * both included bindings.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentsItemLockerFavoriteEditBindingImpl extends ContentsItemLockerFavoriteEditBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two included layouts sit inside view index 2 (innerLayout) at slots 6 and 7 of an
        // 8-slot array. No view needs lookup by id alone, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"layout_item_bottom_badge", "binding_volume_count_terminate_view_contents"},
            new int[] {6, 7},
            new int[] {com.naver.series.R.layout.layout_item_bottom_badge,
                com.naver.series.R.layout.binding_volume_count_terminate_view_contents});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener selectItemClickListener;
    // dirty flags: 0x1 layoutCaption, 0x2 bottomBadge, 0x4 itemPosition, 0x8 presenter, 0x10 favorite, 0x20 invalidateAll
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 8 slots: 0 root, 1 checkbox, 2 innerLayout, 3 thumbnail, 4 title, 5
     * author, and 6 and 7 the included bindings.
     */
    public ContentsItemLockerFavoriteEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentsItemLockerFavoriteEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is layoutCaption and 1 is bottomBadge, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[6]
            , (android.widget.CheckBox) bindings[1]
            , (com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[3]
            );
        setContainedBinding(this.bottomBadge);
        this.checkboxRecentReadEditSelectItem.setTag(null);
        setContainedBinding(this.layoutCaption);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.innerLayout.setTag(null);
        this.textviewAuthor.setTag(null);
        this.textviewTitle.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        selectItemClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // The listener is created before the first invalidateAll because the pass that handles bit
        // 0x20 attaches it to the root layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20. executeBindings counts it inside the 0x30 mask for the favorite
                // values, and also on its own to attach the click listener.
                mDirtyFlags = 0x20L;
        }
        bottomBadge.invalidateAll();
        layoutCaption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        if (layoutCaption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 158, 124 and 78 select presenter, item position and favorite; any other id returns
        // false.
        if (158 == variableId) {
            setPresenter((com.naver.series.locker.presenter.FavoriteEditViewPresenter) variable);
        }
        else if (124 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (78 == variableId) {
            setFavorite((com.naver.series.home.model.FavoriteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Presenter (0x8) and position (0x4) changes trigger a rebind pass that updates no views. The
     * click handler reads mPresenter and mItemPosition at click time instead.
     */
    public void setPresenter(@Nullable com.naver.series.locker.presenter.FavoriteEditViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    /**
     * 0x10 is part of the 0x30 mask, so the next pass rereads every value from the item.
     */
    public void setFavorite(@Nullable com.naver.series.home.model.FavoriteItem Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBadge.setLifecycleOwner(lifecycleOwner);
        layoutCaption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Included-binding changes are dispatched by the index each binding was registered with;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCaption((com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) object, fieldId);
            case 1 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 and returns true to request a rebind. Any other id returns false.
     * onChangeBottomBadge follows the same rule with bit 0x2.
     */
    private boolean onChangeLayoutCaption(com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding LayoutCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving mid-pass set new bits
        // and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String favoriteTerminationVolumeCountDescription = null;
        java.lang.String favoriteTerminationVolumeUnitName = null;
        com.naver.series.home.model.Favorite favoriteData = null;
        com.naver.series.home.model.FavoriteItem favorite = mFavorite;
        java.lang.String favoriteTitle = null;
        boolean favoriteTermination = false;
        java.lang.String favoriteThumbnail = null;
        java.util.List<com.naver.series.domain.model.badge.ExtraBadge> extrabadges = null;
        com.naver.series.domain.model.badge.StateBadge favoriteDataStateBadge = null;
        java.lang.String favoriteAuthorName = null;
        int favoriteTerminationFreeVolumeCount = 0;
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity favoriteAgeRestrictionType = null;
        boolean favoriteChecked = false;

        // 0x30 means either a favorite change (0x10) or invalidateAll (0x20). A presenter or
        // position change alone skips this block.
        if ((dirtyFlags & 0x30L) != 0) {
                // A null item leaves checked false and data null. The FavoriteItem itself is not
                // observed, so a changed checked value appears only after setFavorite is called
                // again.
                if (favorite != null) {
                    // read favorite.checked
                    favoriteChecked = favorite.getChecked();
                    // read favorite.data
                    favoriteData = favorite.getData();
                }


            // When the wrapped Favorite is null, every value keeps its default (null, 0 or false),
            // and the views below are bound with those defaults.
            if (favoriteData != null) {
                // read favorite.data.stateBadge
                favoriteDataStateBadge = favoriteData.getStateBadge();
                // read favorite.data.title
                favoriteTitle = favoriteData.getTitle();
                // read favorite.data.thumbnail
                favoriteThumbnail = favoriteData.getThumbnail();
                // read favorite.data.ageRestrictionTypeV2
                favoriteAgeRestrictionType = favoriteData.getAgeRestrictionTypeV2();
                // read favorite.data.termination
                favoriteTermination = favoriteData.getTermination();
                // read favorite.data.volumeUnitName
                favoriteTerminationVolumeUnitName = favoriteData.getVolumeUnitName();
                // read favorite.data.freeVolumeCount
                favoriteTerminationFreeVolumeCount = favoriteData.getFreeVolumeCount();
                // read favorite.data.extraBadgeList
                extrabadges = favoriteData.getExtraBadgeList();
                // read favorite.data.saleVolumeCountDescription
                favoriteTerminationVolumeCountDescription = favoriteData.getSaleVolumeCountDescription();
                // read favorite.data.displayAuthorName
                favoriteAuthorName = favoriteData.getDisplayAuthorName();
            }


        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Extra badges and volume values are handed to the included bindings, which apply them
            // in executeBindingsOn at the end.
            this.bottomBadge.setExtrabadges(extrabadges);
            // The checkbox only displays favorite.checked; the row's click is routed to the
            // presenter, not handled here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxRecentReadEditSelectItem, favoriteChecked);
            this.layoutCaption.setFreeVolumeCount(favoriteTerminationFreeVolumeCount);
            this.layoutCaption.setSaleVolumeCountDescription(favoriteTerminationVolumeCountDescription);
            this.layoutCaption.setTermination(favoriteTermination);
            this.layoutCaption.setVolumeUnitName(favoriteTerminationVolumeUnitName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewAuthor, favoriteAuthorName);
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textviewTitle, favoriteTitle, favoriteAgeRestrictionType, favoriteDataStateBadge, null, null);
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSmall(this.thumbnail, favoriteThumbnail);
        }
        // The click listener is attached only on a pass that carries 0x20, which the constructor's
        // invalidateAll provides; later favorite updates leave it in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(selectItemClickListener);
        }
        // The included bindings run last and unconditionally, so their own pending changes are
        // applied even when nothing here changed.
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomBadge);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutCaption);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.naver.series.locker.presenter.FavoriteEditViewPresenter presenter = mPresenter;
        // itemPosition
        java.lang.Integer itemPosition = mItemPosition;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is not checked, since 1 is the only listener id created. The presenter is read
        // when the click happens: with a null presenter the click does nothing, while a null
        // itemPosition is passed through as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {





            presenter.onClickSelectItem(callbackArg_0, itemPosition);
        }
    }

}
