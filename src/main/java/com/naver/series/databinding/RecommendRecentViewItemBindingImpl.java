/*
 * Fills the recent-view card from a RecentContentsItem and wires two click targets, the card root
 * and an inner container. Each setter stores its value, sets one dirty bit and requests a rebind,
 * and executeBindings takes a snapshot of the bits under the lock. Item fields are rebound on bit
 * 0x1 or on a full rebind (0x10). The position, viewer-start model and click handler never feed a
 * view and are read only when a tap arrives. Each tap is routed by callback id to one of two
 * handler paths, and neither does anything without a click handler.
 */
package com.naver.series.databinding;

import android.view.View;

public class RecommendRecentViewItemBindingImpl extends RecommendRecentViewItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so every bound view carries
        // a binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is the item, 0x2 the position, 0x4 the viewer-start model, 0x8 the click handler and
     * 0x10 a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final com.naver.series.common.widget.RoundConstraintLayout mboundView0;
    /**
     * Inner container that gets its own click listener with callback id 2.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;

    public RecommendRecentViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the eight tagged views inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecommendRecentViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order; a mismatch would fail a
        // cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.badgeExclusive.setTag(null);
        this.endLastButton.setTag(null);
        this.mboundView0 = (com.naver.series.common.widget.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.propertyBadge.setTag(null);
        this.readTime.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        this.volumeName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.naver.series.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Sets 0x10 so that the first pass both fills the views and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, but both masks in executeBindings include it,
                // so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no includes, so only this binding's own flags decide whether work is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type fails its cast.
        if (146 == variableId) {
            setItem((com.naver.series.recommend.viewholder.RecentContentsItem) variable);
        } else if (35 == variableId) {
            setItemPos((java.lang.Integer) variable);
        } else if (95 == variableId) {
            setStarterViewModel((com.naver.series.viewer.starter.ViewerStarterViewModel) variable);
        } else if (234 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.naver.series.recommend.viewholder.RecentContentsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setItemPos(java.lang.Integer ItemPos) {
        this.mItemPos = ItemPos;
        synchronized(this) {
            // Bits 0x2, 0x4 and 0x8 are recorded, but executeBindings tests only 0x11 and 0x10.
            // Changing the position, model or handler therefore schedules a pass that updates no
            // view, and the click paths read those fields directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setStarterViewModel(com.naver.series.viewer.starter.ViewerStarterViewModel StarterViewModel) {
        this.mStarterViewModel = StarterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during this pass set a
            // new bit and trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.recommend.viewholder.RecentContentsItem item = mItem;
        java.lang.Integer itemPos = mItemPos;
        com.naver.series.viewer.starter.ViewerStarterViewModel starterViewModel = mStarterViewModel;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        java.lang.String itemTitle = null;
        com.naver.series.home.model.PropertyBadge itemContentsPropertyBadge = null;
        com.naver.series.repository.model.RecentOpenContents itemContentsJavaLangObjectNull = null;
        java.lang.String itemContentsContinuousReadVolumeName = null;
        int itemContentsAgeRestriction = 0;
        java.lang.String itemContentsContinuousReadDateDatePreviousDate = null;
        boolean itemUpdatedBoolean = false;
        boolean itemContentsExclusive = false;
        com.naver.series.home.model.StateBadge itemContentsExclusiveItemContentsAgeRestrictionBooleanStateBadgeUPStateBadgeNONE = null;
        boolean itemContentsAgeRestrictionBoolean = false;
        long itemContentsLastReadDate = 0;
        boolean itemUpdated = false;

        // 0x11 means the item changed or a full rebind was requested.
        if ((dirtyFlags & 0x11L) != 0) {


            // If the item or its contents is null, the defaults stay: null title, volume name and
            // badge, exclusive false, read date 0 and age 0. With a null item, updated also stays
            // false, so the state badge is NONE.
            if (item != null) {
                // read item.contents
                itemContentsJavaLangObjectNull = item.getContents();
                // read item.updated
                itemUpdated = item.getUpdated();
            }


            if (itemContentsJavaLangObjectNull != null) {
                // read item.contents.continuousReadVolumeName
                itemContentsContinuousReadVolumeName = itemContentsJavaLangObjectNull.getContinuousReadVolumeName();
                // read item.contents.exclusive
                itemContentsExclusive = itemContentsJavaLangObjectNull.getExclusive();
                // read item.contents.titleName
                itemTitle = itemContentsJavaLangObjectNull.getTitleName();
                // read item.contents.propertyBadge
                itemContentsPropertyBadge = itemContentsJavaLangObjectNull.getPropertyBadge();
                // read item.contents.lastReadDate
                itemContentsLastReadDate = itemContentsJavaLangObjectNull.getLastReadDate();
                // read item.contents.ageRestriction
                itemContentsAgeRestriction = itemContentsJavaLangObjectNull.getAgeRestriction();
            }
            // read item.updated
            itemUpdatedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemUpdated);
        if((dirtyFlags & 0x11L) != 0) {
            if(itemUpdatedBoolean) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
                }
        }


                // read com.naver.series.locker.recentOpen.RecentOpenItemUtils.calculatePreviousDate(item.contents.lastReadDate)
                itemContentsContinuousReadDateDatePreviousDate = com.naver.series.locker.recentOpen.RecentOpenItemUtils.calculatePreviousDate(itemContentsLastReadDate);

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.contents.ageRestriction) >= 19
                itemContentsAgeRestrictionBoolean = (androidx.databinding.ViewDataBinding.safeUnbox(itemContentsAgeRestriction)) >= (19);


                // read item.updated ? StateBadge.UP : StateBadge.NONE
                itemContentsExclusiveItemContentsAgeRestrictionBooleanStateBadgeUPStateBadgeNONE = (itemUpdatedBoolean) ? (com.naver.series.home.model.StateBadge.UP) : (com.naver.series.home.model.StateBadge.NONE);
        }
        // For example, an updated item whose contents has an age restriction of 19 gives
        // StateBadge.UP and a true age flag for the title, while an item that is not updated with
        // age 15 gives NONE and false. The read-time text comes from calculatePreviousDate, which
        // is still called with 0 when contents is null.
        if ((dirtyFlags & 0x11L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.badgeExclusive, itemContentsExclusive);
                // Receives the whole contents object, which may be null.
                com.naver.series.recommend.RecommendHomeBindingAdapterKt.setRecentViewItemTitle(this.endLastButton, itemContentsJavaLangObjectNull);
                com.naver.series.common.databinding.CustomBindingAdapterKt.propertyBadge(this.propertyBadge, itemContentsPropertyBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readTime, itemContentsContinuousReadDateDatePreviousDate);
                com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textTitle, itemTitle, itemContentsAgeRestrictionBoolean, itemContentsExclusiveItemContentsAgeRestrictionBooleanStateBadgeUPStateBadgeNONE, (java.lang.Float)null, (java.lang.Float)null);
                // The thumbnail loader gets the whole item, not just its contents.
                com.naver.series.common.databinding.CustomBindingAdapterKt.loadRecentContentsThumbnail(this.thumbnail, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeName, itemContentsContinuousReadVolumeName);
        }
        // Listeners are attached only on a full rebind. They look up the current fields on each
        // tap, so a new item needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was given in the constructor; any other id matches no
        // case and nothing happens.
        switch(sourceId) {
            case 2: {
                // Inner-container tap: the current viewer-start model, item and position go to the
                // handler unchanged, nulls included.
                com.naver.series.viewer.starter.ViewerStarterViewModel starterViewModel = mStarterViewModel;
                com.naver.series.recommend.viewholder.RecentContentsItem item = mItem;
                java.lang.Integer itemPos = mItemPos;
                com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
                // itemClickHandler != null
                boolean itemClickHandlerJavaLangObjectNull = false;



                // When there is no handler, the tap is ignored.
                itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
                if (itemClickHandlerJavaLangObjectNull) {




                    itemClickHandler.sendEventRecentOpen(callbackArg_0, starterViewModel, item, itemPos);
                }
                break;
            }
            // Card tap: builds a click chain one step at a time and stops at the first null link
            // without firing anything. That link may be the handler, the factory returned by
            // click, the item, its contents, or any later stage.
            case 1: {
                com.naver.series.recommend.viewholder.RecentContentsItem item = mItem;
                java.lang.Integer itemPos = mItemPos;
                com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
                // itemClickHandler != null
                boolean itemClickHandlerJavaLangObjectNull = false;
                // itemClickHandlerSendEventViewItem != null
                boolean itemClickHandlerSendEventViewItemJavaLangObjectNull = false;
                // itemClickHandlerSendEventViewItem
                com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerSendEventViewItem = null;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.contents
                com.naver.series.repository.model.RecentOpenContents itemContents = null;
                // item.contents != null
                boolean itemContentsJavaLangObjectNull = false;
                // itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNo != null
                boolean itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoJavaLangObjectNull = false;
                // itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNo
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNo = null;
                // itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModel != null
                boolean itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModelJavaLangObjectNull = false;
                // itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModel
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModel = null;
                // item.ndsEventModel
                com.naver.series.common.ndsapp.NdsEventModel itemNdsEventModel = null;
                // itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModelSendFireLogHome_recent_contentsItemPos != null
                boolean itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModelSendFireLogHome_recent_contentsItemPosJavaLangObjectNull = false;
                // itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModelSendFireLogHome_recent_contentsItemPos
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModelSendFireLogHome_recent_contentsItemPos = null;



                itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
                if (itemClickHandlerJavaLangObjectNull) {



                    // The tapped view is handed to the handler to start the chain.
                    itemClickHandlerSendEventViewItem = itemClickHandler.click(callbackArg_0);

                    itemClickHandlerSendEventViewItemJavaLangObjectNull = (itemClickHandlerSendEventViewItem) != (null);
                    if (itemClickHandlerSendEventViewItemJavaLangObjectNull) {




                        itemJavaLangObjectNull = (item) != (null);
                        if (itemJavaLangObjectNull) {




                            // A null item or null contents ends the path here, so nothing is
                            // logged or fired, rather than falling back to a default contents
                            // number.
                            itemContents = item.getContents();

                            itemContentsJavaLangObjectNull = (itemContents) != (null);
                            if (itemContentsJavaLangObjectNull) {




                                // The contents number chosen here decides which contents the rest
                                // of the chain acts on.
                                itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNo = itemClickHandlerSendEventViewItem.ofContentsNo(itemContents.getContentsNo());

                                itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoJavaLangObjectNull = (itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNo) != (null);
                                if (itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoJavaLangObjectNull) {




                                    // The event model is taken from the item itself, not from a
                                    // bound variable.
                                    itemNdsEventModel = item.getNdsEventModel();

                                    itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModel = itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNo.sendEventLog(itemNdsEventModel);

                                    itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModelJavaLangObjectNull = (itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModel) != (null);
                                    if (itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModelJavaLangObjectNull) {




                                        // Passes a fixed area name and the boxed position; a null
                                        // position is passed on as null.
                                        itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModelSendFireLogHome_recent_contentsItemPos = itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModel.sendFireLog("home_recent_contents", itemPos);

                                        itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModelSendFireLogHome_recent_contentsItemPosJavaLangObjectNull = (itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModelSendFireLogHome_recent_contentsItemPos) != (null);
                                        if (itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModelSendFireLogHome_recent_contentsItemPosJavaLangObjectNull) {


                                            // fire runs only after every earlier step has returned
                                            // non-null.
                                            itemClickHandlerSendEventViewItemOfContentsItemContentsContentsNoSendEventItemNdsEventModelSendFireLogHome_recent_contentsItemPos.fire();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
