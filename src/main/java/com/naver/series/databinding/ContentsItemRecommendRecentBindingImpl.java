/*
 * Binds one RecentOpenUiState.Contents item to a rounded card layout. The setters store the item,
 * position, starter view model and click handler, set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies the item's title, badges, view date, thumbnail and volume name into
 * the views. Only item changes and full invalidation redraw views; the other three values are read
 * only when a click arrives. The card root and an inner container each get a click listener on the
 * first full bind. mDirtyFlags is shared between the setters and executeBindings, and every access
 * to it holds the instance lock.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.common.widget.RoundConstraintLayout;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.recommend.viewholder.RecentOpenUiState;

/**
 * Implements the click Listener itself, so both OnClickListener instances route their clicks back
 * into _internalCallbackOnClick with their own source id.
 */
public class ContentsItemRecommendRecentBindingImpl extends ContentsItemRecommendRecentBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    /**
     * Both statics are null, so mapBindings gets no included layouts and no extra id-only views
     * for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RoundConstraintLayout mboundView0;
    /**
     * Inner container that receives mCallback2, so its taps arrive with source id 2.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * The callbacks are created once in the constructor and never replaced; mCallback2 carries id
     * 2 and mCallback1 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ContentsItemRecommendRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array mapBindings fills, indices 0 to 8; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentsItemRecommendRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. The slot order must match the superclass
        // constructor's parameter order, for example slot 7 goes to endLastButton and slot 8 to
        // volumeName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Each mapped view's tag is reset to null, and setRootTag then associates this binding
        // with the root view.
        this.endLastButton.setTag(null);
        this.mboundView0 = (RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.propertyBadge.setTag(null);
        this.readTime.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        this.volumeName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // mDirtyFlags starts as all ones from its initializer, but invalidateAll overwrites it so
        // that only the full-invalidation bit 0x10 stays set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing it is enough, because every section of
                // executeBindings tests a mask that includes 0x10 (0x11 or 0x10).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, even bits such as 0x2 that executeBindings does
            // no view work for.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a numeric variable id to its typed setter and returns false for unknown ids. For
     * example, id 140 with Integer 3 calls setItemPos(3). A value of the wrong type makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (138 == variableId) {
                setItem((com.naver.series.recommend.viewholder.RecentOpenUiState.Contents) variable);
            }
            else if (140 == variableId) {
                setItemPos((java.lang.Integer) variable);
            }
            else if (223 == variableId) {
                setStarterViewModel((com.naver.series.viewer.starter.ViewerStarterViewModel) variable);
            }
            else if (139 == variableId) {
                setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable RecentOpenUiState.Contents Item) {
        // The field is stored before the bit is set. notifyPropertyChanged(138) tells observers of
        // this binding, and requestRebind schedules executeBindings, which reads mItem under mask
        // 0x11.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setItemPos(@Nullable java.lang.Integer ItemPos) {
        // No section of executeBindings tests bit 0x2; the stored position is used only when a
        // click reaches _internalCallbackOnClick.
        this.mItemPos = ItemPos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setStarterViewModel(@Nullable com.naver.series.viewer.starter.ViewerStarterViewModel StarterViewModel) {
        this.mStarterViewModel = StarterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        // Bits 0x4 and 0x8 work like 0x2: they request a rebind, but the handler and view model
        // are only read at click time.
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, every field change is reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during binding
        // therefore marks fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        com.naver.series.recommend.viewholder.RecentOpenUiState.Contents item = mItem;
        // item.isUpdated()
        boolean itemIsUpdated = false;
        // item.propertyBadgeList
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> itemPropertyBadgeList = null;
        // item.viewDate
        long itemViewDate = 0L;
        // item.rightBottomBadgeList
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> itemRightBottomBadgeList = null;
        // item.landingVolumeInfo
        com.naver.series.domain.model.recentread.RecentRead.LandingVolumeInfo itemLandingVolumeInfo = null;
        // item.landingVolumeInfo.getDisplayVolumeName()
        java.lang.String itemLandingVolumeInfoGetDisplayVolumeName = null;
        // item.ageRestrictionType
        com.naver.series.domain.model.contents.AgeRestrictionType itemAgeRestrictionType = null;
        // item.squareThumbnailUrl
        java.lang.String itemSquareThumbnailUrl = null;
        // item.title
        java.lang.String itemTitle = null;
        // item.isUpdated() ? StateBadge.UP : StateBadge.NONE
        com.naver.series.domain.model.badge.StateBadge itemUpdatedComNaverSeriesDatabindingStateBadgeUpComNaverSeriesDatabindingStateBadgeNONE = null;

        // Mask 0x11 means the item changed or everything was invalidated. A null item leaves the
        // defaults: false, 0L and nulls.
        if ((dirtyFlags & 0x11L) != 0) {
            if (item != null) {
                // read item.isUpdated()
                itemIsUpdated = item.isUpdated();
                // read item.title
                itemTitle = item.getTitle();
                // read item.viewDate
                itemViewDate = item.getViewDate();
                // read item.rightBottomBadgeList
                itemRightBottomBadgeList = item.getRightBottomBadgeList();
                // read item.landingVolumeInfo
                itemLandingVolumeInfo = item.getLandingVolumeInfo();
                // read item.ageRestrictionType
                itemAgeRestrictionType = item.getAgeRestrictionType();
                // read item.squareThumbnailUrl
                itemSquareThumbnailUrl = item.getSquareThumbnailUrl();
                // read item.propertyBadgeList
                itemPropertyBadgeList = item.getPropertyBadgeList();
            }
            itemIsUpdated = ViewDataBinding.safeUnbox(itemIsUpdated);
        // The badge is chosen through a local-only bit. isUpdated() true sets 0x40, which selects
        // StateBadge.UP; false, or a null item, sets 0x20, which selects StateBadge.NONE.
        if((dirtyFlags & 0x11L) != 0) {
            if(itemIsUpdated) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
                // read item.landingVolumeInfo.getDisplayVolumeName()
                itemLandingVolumeInfoGetDisplayVolumeName = ((itemLandingVolumeInfo != null) ? itemLandingVolumeInfo.getDisplayVolumeName() : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // read item.isUpdated() ? StateBadge.UP : StateBadge.NONE
                itemUpdatedComNaverSeriesDatabindingStateBadgeUpComNaverSeriesDatabindingStateBadgeNONE = com.naver.series.domain.model.badge.StateBadge.NONE;
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read item.isUpdated() ? StateBadge.UP : StateBadge.NONE
                itemUpdatedComNaverSeriesDatabindingStateBadgeUpComNaverSeriesDatabindingStateBadgeNONE = com.naver.series.domain.model.badge.StateBadge.UP;
        }

        // All seven view updates run together whenever mask 0x11 matches. endLastButton receives
        // the whole item, while the other views receive extracted values; with a null item they
        // get nulls and a view date of 0L.
        if ((dirtyFlags & 0x11L) != 0) {
                com.naver.series.recommend.RecommendHomeBindingAdapterKt.setRecentViewItemTitle(this.endLastButton, item);
                com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, itemPropertyBadgeList);
                com.naver.series.locker.recentread.ui.RecentReadDateKt.setCalculatedPreviousDate(this.readTime, itemViewDate);
                com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, itemRightBottomBadgeList);
                com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textTitle, itemTitle, itemAgeRestrictionType, itemUpdatedComNaverSeriesDatabindingStateBadgeUpComNaverSeriesDatabindingStateBadgeNONE, null, null);
                com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageByUrl(this.thumbnail, itemSquareThumbnailUrl, itemAgeRestrictionType, com.naver.series.common.databinding.ThumbnailType.SMALL);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeName, itemLandingVolumeInfoGetDisplayVolumeName);
        }
        // The listeners are attached only on full invalidation. Changing the handler later needs
        // no re-attach, because the callback reads mItemClickHandler at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.naver.series.recommend.viewholder.RecentOpenUiState.Contents item = mItem;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // starterViewModel
        com.naver.series.viewer.starter.ViewerStarterViewModel starterViewModel = mStarterViewModel;
        // itemPos
        java.lang.Integer itemPos = mItemPos;

        // The fields were copied into locals at click time. sourceId is the number passed to the
        // OnClickListener constructor.
        switch(sourceId) {
            // Tap on the inner container: forwards the view, view model, item and position. Only
            // the handler is null-checked, so the other three may reach sendEventRecentOpen as
            // null.
            case 2: {
                // itemClickHandler != null
                boolean itemClickHandlerJavaLangObjectNull = false;

                itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
                if (itemClickHandlerJavaLangObjectNull) {
                    itemClickHandler.sendEventRecentOpen(callbackArg_0, starterViewModel, item, itemPos);
                }
                break;
            }
            // Tap on the card root: the chain is click, ofContentsNo, sendEventLog, sendFireLog,
            // then fire. A null handler, null item or any null step result stops it silently; for
            // example, if sendEventLog returns null, neither sendFireLog nor fire runs.
            case 1: {
                // itemClickHandler != null
                boolean itemClickHandlerJavaLangObjectNull = false;

                itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
                if (itemClickHandlerJavaLangObjectNull) {
                    // itemClickHandler.click(callbackArg_0)
                    com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerClickNull = itemClickHandler.click(callbackArg_0);

                    if ((itemClickHandlerClickNull != null) && (item != null)) {
                        // itemClickHandler.click(callbackArg_0).ofContentsNo(item.contentsNo)
                        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickNullOfContentsNoItemContentsNo = itemClickHandlerClickNull.ofContentsNo(item.getContentsNo());

                        if (itemClickHandlerClickNullOfContentsNoItemContentsNo != null) {
                            // ...sendEventLog(item.ndsEventModel)
                            com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickNullOfContentsNoItemContentsNoSendEventLogItemNdsEventModel = itemClickHandlerClickNullOfContentsNoItemContentsNo.sendEventLog(item.getNdsEventModel());

                            if (itemClickHandlerClickNullOfContentsNoItemContentsNoSendEventLogItemNdsEventModel != null) {
                                // ...sendFireLog("home_recent_contents", itemPos)
                                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors fireLogBehaviors = itemClickHandlerClickNullOfContentsNoItemContentsNoSendEventLogItemNdsEventModel.sendFireLog("home_recent_contents", itemPos);

                                if (fireLogBehaviors != null) {
                                    fireLogBehaviors.fire();
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemPos
        flag 2 (0x4L): starterViewModel
        flag 3 (0x8L): itemClickHandler
        flag 4 (0x10L): all (invalidateAll)
        flag 5 (0x20L): item.isUpdated() is false
        flag 6 (0x40L): item.isUpdated() is true
    flag mapping end*/
}
