/*
 * Binds one hourly-free row to a HourlyFreeItem and sends favourite taps to a HourlyFreeViewModel.
 * The item is observed, so the base class reports its property changes to onFieldChange. Those
 * changes, and the setters, mark bits in dirtyFlags and request a rebind. executeBindings then
 * refreshes either just the favourite icon, when only the concern property changed, or every text
 * and image view. A click reads the current item and viewModel and asks the viewModel to flip the
 * favourite state.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity;
import com.naver.series.domain.model.badge.PropertyBadge;
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel;
import com.naver.series.freebox.hourlyfree.model.HourlyFreeItem;
import com.naver.series.generated.callback.OnClickListener;

import java.util.List;

public class ContentsItemFreeboxHourlyFreeBindingImpl extends ContentsItemFreeboxHourlyFreeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Source id 1; it is attached to the favourite icon, not to the whole row.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * Pending-work bits, guarded by synchronized(this): 0x1 item, 0x2 viewModel, 0x4 item.concern,
     * 0x8 full invalidation. Starting at -1 marks everything dirty until invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;

        viewsWithIds = null;
    }


    public ContentsItemFreeboxHourlyFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each tagged view, with the root layout itself at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private ContentsItemFreeboxHourlyFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the tag order: 3 favourite, 5 author, 6 genre, 0 root, 2 badge, 1
        // thumbnail, 4 title.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (RoundImageView) bindings[1]
                , (TextView) bindings[4]
        );
        this.favoriteOnOff.setTag(null);
        this.hourlyPassAuthor.setTag(null);
        this.hourlyPassGenreName.setTag(null);
        this.hourlyPassLayout.setTag(null);
        this.hourlyPassPropertyBadge.setTag(null);
        this.hourlyPassThumbnail.setTag(null);
        this.hourlyPassTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Schedules the first full binding, which also installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone satisfies every mask in executeBindings (0xd, 0x8 and 0x9), so all
            // views are rewritten.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids must match those passed to notifyPropertyChanged in setItem (122) and
        // setViewModel (221); any other id returns false.
        if (122 == variableId) {
            setItem((HourlyFreeItem) variable);
        } else if (221 == variableId) {
            setViewModel((HourlyFreeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the item registered through updateRegistration in setItem.
                return onChangeItem((HourlyFreeItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(HourlyFreeItem item, int fieldId) {
        // Field id 0 means every property may have changed, so the full item bit is set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // item
        HourlyFreeItem item = this.item;
        // viewModel
        HourlyFreeViewModel viewModel = this.viewModel;

        // Both must be present, otherwise the tap does nothing. The request passes the inverse of
        // the current concern; for example, a concerned item (true) sends false.
        if (viewModel != null && item != null) {
            viewModel.requestFavoriteOnOff(item.getContentsNo(), !item.getConcern());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask under the lock keeps bits that setters set during this
        // pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // item != null ? item.getAgeRestrictionTypeV2() : null
        AgeRestrictionTypeEntity itemJavaLangObjectNullItemGetAgeRestrictionTypeV2ItemGetAgeRestrictionTypeV2ItemGetAgeRestrictionTypeV2Null = null;
        // item != null ? item.getConcern() : false
        boolean itemJavaLangObjectNullGetConcernItemGetConcernItemGetConcernFalse = false;
        // item
        HourlyFreeItem item = this.item;
        // item != null ? item.getPropertyBadgeList() : null
        List<PropertyBadge> itemJavaLangObjectNullItemGetPropertyBadgeListItemGetPropertyBadgeListItemGetPropertyBadgeListNull = null;
        // item != null ? item.getTitle() : null
        String itemJavaLangObjectNullItemGetTitleItemGetTitleItemGetTitleNull = null;
        // item != null ? item.getSaleVolumeCountDescription() : null
        String itemJavaLangObjectNullItemGetSaleVolumeCountDescriptionItemGetSaleVolumeCountDescriptionItemGetSaleVolumeCountDescriptionNull = null;
        // (item != null) ? item.getDisplayAuthorName() : null
        String itemJavaLangObjectNullItemGetDisplayAuthorNameItemGetDisplayAuthorNameItemGetDisplayAuthorNameNull = null;
        // (item != null) ? item.getGenreName() : null
        String itemJavaLangObjectNullItemGetGenreNameItemGetGenreNameItemGetGenreNameNull = null;
        // item != null ? item.getThumbnail() : null
        String itemJavaLangObjectNullItemGetThumbnailItemGetThumbnailItemGetThumbnailNull = null;
        // item != null ? item.getAgeRestrictionThumbnail() : false
        boolean itemJavaLangObjectNullItemGetAgeRestrictionThumbnailItemGetAgeRestrictionThumbnailItemGetAgeRestrictionThumbnailFalse = false;
        // item != null
        boolean itemJavaLangObjectNull = false;


        // 0xd covers item, item.concern and full invalidation, all the cases in which concern may
        // have changed. A null item leaves concern false, so the icon shows as not selected.
        if ((dirtyFlags & 0xdL) != 0) {

                itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // read item.getConcern()
                itemJavaLangObjectNullGetConcernItemGetConcernItemGetConcernFalse = item.getConcern();
            }

            // 0x9 excludes the concern bit. For example, a concern-only change gives flags 0x4,
            // and 0x4 & 0x9 = 0, so these reads are skipped.
            if ((dirtyFlags & 0x9L) != 0 && itemJavaLangObjectNull) {
                // read item.getAgeRestrictionTypeV2()
                itemJavaLangObjectNullItemGetAgeRestrictionTypeV2ItemGetAgeRestrictionTypeV2ItemGetAgeRestrictionTypeV2Null = item.getAgeRestrictionTypeV2();
                // read item.getPropertyBadgeList()
                itemJavaLangObjectNullItemGetPropertyBadgeListItemGetPropertyBadgeListItemGetPropertyBadgeListNull = item.getPropertyBadgeList();
                // read item.getTitle()
                itemJavaLangObjectNullItemGetTitleItemGetTitleItemGetTitleNull = item.getTitle();
                // read item.getSaleVolumeCountDescription()
                itemJavaLangObjectNullItemGetSaleVolumeCountDescriptionItemGetSaleVolumeCountDescriptionItemGetSaleVolumeCountDescriptionNull = item.getSaleVolumeCountDescription();
                // read item.getDisplayAuthorName()
                itemJavaLangObjectNullItemGetDisplayAuthorNameItemGetDisplayAuthorNameItemGetDisplayAuthorNameNull = item.getDisplayAuthorName();
                // read item.getGenreName()
                itemJavaLangObjectNullItemGetGenreNameItemGetGenreNameItemGetGenreNameNull = item.getGenreName();
                // read item.getThumbnail()
                itemJavaLangObjectNullItemGetThumbnailItemGetThumbnailItemGetThumbnailNull = item.getThumbnail();
                // read item.getAgeRestrictionThumbnail()
                itemJavaLangObjectNullItemGetAgeRestrictionThumbnailItemGetAgeRestrictionThumbnailItemGetAgeRestrictionThumbnailFalse = item.getAgeRestrictionThumbnail();
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Selected state drives the favourite icon, so it mirrors concern.
            ViewBindingAdapterKt.setViewSelected(this.favoriteOnOff, itemJavaLangObjectNullGetConcernItemGetConcernItemGetConcernFalse);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on full invalidation, because the listener object never changes.
            ViewBindingAdapterKt.onSingleClick(this.favoriteOnOff, clickCallback, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // All these views use values read under 0x9; with a null item they receive null or
            // false.
            TextViewBindingAdapter.setText(this.hourlyPassAuthor, itemJavaLangObjectNullItemGetDisplayAuthorNameItemGetDisplayAuthorNameItemGetDisplayAuthorNameNull);
            // Genre name and sale volume description are joined into one text.
            TextBindingAdapterKt.setJoinedText(this.hourlyPassGenreName, itemJavaLangObjectNullItemGetGenreNameItemGetGenreNameItemGetGenreNameNull, itemJavaLangObjectNullItemGetSaleVolumeCountDescriptionItemGetSaleVolumeCountDescriptionItemGetSaleVolumeCountDescriptionNull, null, null);
            ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.hourlyPassPropertyBadge, itemJavaLangObjectNullItemGetPropertyBadgeListItemGetPropertyBadgeListItemGetPropertyBadgeListNull);
            // Age restriction flag is passed along with the thumbnail so the adapter can treat
            // restricted covers differently.
            CustomBindingAdapterKt.setThumbnailWithRestriction(this.hourlyPassThumbnail, itemJavaLangObjectNullItemGetThumbnailItemGetThumbnailItemGetThumbnailNull, itemJavaLangObjectNullItemGetAgeRestrictionThumbnailItemGetAgeRestrictionThumbnailItemGetAgeRestrictionThumbnailFalse, com.naver.series.core.ui.thumbnail.ThumbnailType.MEDIUM);
            BadgeBindingAdapterKt.setItemBadgeText(this.hourlyPassTitle, itemJavaLangObjectNullItemGetTitleItemGetTitleItemGetTitleNull, itemJavaLangObjectNullItemGetAgeRestrictionTypeV2ItemGetAgeRestrictionTypeV2ItemGetAgeRestrictionTypeV2Null, null, null, null);
        }
    }

    // flag mapping
    //        flag 0 (0x1L): item
    //        flag 1 (0x2L): viewModel
    //        flag 2 (0x4L): item.concern
    //        flag 3 (0x8L): null
    //    flag mapping end

    @Override
    public void setItem(@Nullable HourlyFreeItem Item) {
        // Registers the new item as observable field 0 and stops observing the old one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HourlyFreeViewModel ViewModel) {

        // Bit 0x2 matches no mask in executeBindings; the viewModel is only read when the icon is
        // clicked.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

}
