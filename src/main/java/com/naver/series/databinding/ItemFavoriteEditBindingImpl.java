/*
 * Binds one row of a favorites edit list: a selection checkbox, a thumbnail, a title with badges,
 * an author name and an included volume-count layout, all read from a FavoriteItem. A click on the
 * row root goes to the presenter together with the item position. Each setter stores its variable,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under a lock, reads the favorite's fields once and pushes them to the views and to the
 * included binding. The included binding is invalidated, rebound and given the lifecycle owner
 * together with this one.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.model.Favorite;
import com.naver.series.home.model.FavoriteItem;
import com.naver.series.home.model.StateBadge;
import com.naver.series.locker.presenter.FavoriteEditViewPresenter;

public class ItemFavoriteEditBindingImpl extends ItemFavoriteEditBinding implements OnClickListener.Listener {

    /**
     * sIncludes has 8 slots, one per mapped view. Slot 2, the ConstraintLayout kept in
     * mboundView1, hosts the included volume-count layout, whose binding lands at index 6.
     * sViewsWithIds places text_container at index 7, so it gets a field but never receives data.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"binding_volume_count_terminate_view_contents"},
            new int[] {6},
            new int[] {R.layout.binding_volume_count_terminate_view_contents});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 7);
    }
    // views
    private final ConstraintLayout mboundView1;
    /**
     * The root view of the row, which is the only view that gets the click listener.
     */
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemFavoriteEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an array of 8 views, indexed as declared
        // in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field: the included binding, seen as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (CheckBox) bindings[1]
            , (BindingVolumeCountTerminateViewContentsBinding) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (RoundImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.authorName.setTag(null);
        this.checkboxRecentOpenEditSelectItem.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The view at index 2 is the container that sIncludes names as the host of the include.
        this.mboundView1 = (ConstraintLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.thumbnail.setTag(null);
        this.titleName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the dirty bits so that the first binding pass fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag that gates the click listener. Because 0x10 & 0x18 = 0x10, it
                // also makes the favorite data block run on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The include is reset too, so both bindings rebind everything together.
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
        // The row still counts as pending when only the included layout has unapplied values.
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, so the caller can try another binding.
        if (197 == variableId) {
            setPresenter((FavoriteEditViewPresenter) variable);
        }
        else if (167 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (156 == variableId) {
            setFavorite((FavoriteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(FavoriteEditViewPresenter Presenter) {
        // Bit 0x2 lies outside the masks tested in executeBindings (0x18 and 0x10), so a new
        // presenter changes no view. It is read only when the row is clicked.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(Integer ItemPosition) {
        // Bit 0x4 is not tested in executeBindings either. The position matters only as the
        // argument handed to the presenter on click.
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setFavorite(FavoriteItem Favorite) {
        // Bit 0x8 falls inside the 0x18 mask, so a new favorite rewrites the text, the checkbox,
        // the thumbnail, the badge and the include values.
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the included layout follows the same lifecycle
        // as the row.
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, as declared by the field count of 1 in
                // the constructor.
                return onChangeInclude2(((BindingVolumeCountTerminateViewContentsBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeInclude2(BindingVolumeCountTerminateViewContentsBinding Include2, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the include change in bit 0x1 and returns true to report that the
                    // row was affected.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and clearing them in one locked step means a setter called during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteEditViewPresenter Presenter = mPresenter;
        Integer ItemPosition = mItemPosition;
        FavoriteItem Favorite = mFavorite;
        // These defaults are what the views get when favorite or its data is null: null text, an
        // unchecked box, zero counts and no badge.
        int favoriteDataAgeRestriction19 = 0;
        int favoriteDataAgeRestriction = 0;
        String favoriteDataDisplayAuthorName = null;
        String favoriteDataThumbnail = null;
        boolean favoriteDataTermination = false;
        String favoriteDataTitle = null;
        String volumeUnitName = null;
        boolean favoriteChecked = false;
        Favorite favoriteData = null;
        boolean favoriteDataAgeRestriction19Boolean = false;
        int freeVolumeCount = 0;
        StateBadge stateBadge = null;
        String saleVolumeCountDescription = null;

        if ((dirtyFlags & 0x18L) != 0) {

                // Only checked and data come from the FavoriteItem itself. Everything else is read
                // from the nested data object.
                if (Favorite != null) {
                    // read favorite.checked
                    favoriteChecked = Favorite.getChecked();
                    // read favorite.data
                    favoriteData = Favorite.getData();
                }

                if (favoriteData != null) {
                    // read favorite.data.stateBadge
                    stateBadge = favoriteData.getStateBadge();
                    // read favorite.data.ageRestriction
                    favoriteDataAgeRestriction = favoriteData.getAgeRestriction();
                    // read favorite.data.thumbnail
                    favoriteDataThumbnail = favoriteData.getThumbnail();
                    // read favorite.data.termination
                    favoriteDataTermination = favoriteData.getTermination();
                    // read favorite.data.freeVolumeCount
                    freeVolumeCount = favoriteData.getFreeVolumeCount();
                    // read favorite.data.saleVolumeCountDescription
                    saleVolumeCountDescription = favoriteData.getSaleVolumeCountDescription();
                    // read favorite.data.title
                    favoriteDataTitle = favoriteData.getTitle();
                    // read favorite.data.volumeUnitName
                    volumeUnitName = favoriteData.getVolumeUnitName();
                    // read favorite.data.displayAuthorName
                    favoriteDataDisplayAuthorName = favoriteData.getDisplayAuthorName();
                }

                // Boxing and then unboxing the int gives back the same value, for example 15 stays
                // 15.
                favoriteDataAgeRestriction19 = ViewDataBinding.safeUnbox(Integer.valueOf(favoriteDataAgeRestriction));

                // The adult flag for the title badge is inclusive. An age restriction of 19 gives
                // true and 18 gives false.
                favoriteDataAgeRestriction19Boolean = favoriteDataAgeRestriction19 >= 19;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.authorName, favoriteDataDisplayAuthorName);
            CompoundButtonBindingAdapter.setChecked(this.checkboxRecentOpenEditSelectItem, favoriteChecked);
            // These four values are only stored on the include here. Its views update when
            // executeBindingsOn runs at the end of this method.
            this.include2.setTermination(favoriteDataTermination);
            this.include2.setFreeVolumeCount(freeVolumeCount);
            this.include2.setSaleVolumeCountDescription(saleVolumeCountDescription);
            this.include2.setVolumeUnitName(volumeUnitName);
            CustomBindingAdapterKt.loadImageWithSamll(this.thumbnail, favoriteDataThumbnail);
            // The title text carries the badge state, built from the title, the adult flag and the
            // state badge. The two size arguments are passed as null.
            BadgeBindingAdapterKt.setItemBadgeText(this.titleName, favoriteDataTitle, favoriteDataAgeRestriction19Boolean, stateBadge, (Float) null, (Float) null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a pass after invalidateAll, so the same listener is attached once
            // rather than on every data change.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Runs the include's pending bindings in the same pass, after its new values were set
        // above.
        executeBindingsOn(include2);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // presenter
        FavoriteEditViewPresenter Presenter = mPresenter;
        // presenter != null
        boolean presenterIsSelected = false;
        // itemPosition
        Integer ItemPosition = mItemPosition;

        // With no presenter set, the click is ignored. The position is passed as it is, which may
        // be null.
        presenterIsSelected = (Presenter) != (null);
        if (presenterIsSelected) {

            Presenter.onClickSelectItem(callbackArg_0, ItemPosition);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include2
        flag 1 (0x2L): presenter
        flag 2 (0x4L): itemPosition
        flag 3 (0x8L): favorite
        flag 4 (0x10L): null
    flag mapping end*/
}
