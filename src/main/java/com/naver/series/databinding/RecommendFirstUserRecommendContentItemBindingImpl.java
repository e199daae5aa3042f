/*
 * Concrete binding for a first-user content item: it maps the item's fields onto text, badge and
 * image views and routes taps on the root and see layouts through the click handler. The eventLog,
 * item and click-handler setters store a value, set a dirty bit and call requestRebind.
 * executeBindings then copies and clears the bits and redoes only the work whose mask matches. Two
 * click listeners with source ids 1 and 2 are attached once and call back into
 * _internalCallbackOnClick, which reads the current item, handler and event log at tap time.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;

public class RecommendFirstUserRecommendContentItemBindingImpl extends RecommendFirstUserRecommendContentItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views with no bound value are mapped by id, to slots 6 and 7; mapBindings
        // fills slots 0 to 5 from the bound views' own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_container, 6);
        sViewsWithIds.put(R.id.content_name, 7);
    }
    // listeners
    private OnClickListener mCallback5;
    private OnClickListener mCallback4;

    public RecommendFirstUserRecommendContentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for eight slots, 0 through 7, to reach the highest id slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecommendFirstUserRecommendContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order: count 5, name 7, title 4, root 0,
        // badge 2, see layout 3, thumbnail 1, container 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[6]
            );
        // Clears the tags on the six views that carry bound values and leaves the two id-only
        // views alone; setRootTag then stores this binding on the root.
        this.contentCount.setTag(null);
        this.contentTitle.setTag(null);
        this.layoutContent.setTag(null);
        this.propertyBadge.setTag(null);
        this.seeLayout.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.naver.series.generated.callback.OnClickListener(this, 2);
        // Each listener holds this binding and a source id; id 1 goes on layoutContent and id 2 on
        // seeLayout, and a click calls _internalCallbackOnClick with that id and the tapped view.
        mCallback4 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 matches both masks in executeBindings, 0x12 and 0x10, so a full refresh
                // redoes every text, badge and image and attaches both listeners; it also replaces
                // the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit is set, including 0x1 and 0x4, which change no view; only
                // executeBindings clears them.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each known variable id to its setter; an unknown id changes nothing and returns
        // false.
        if (73 == variableId) {
            setEventLog((com.naver.series.core.nstat.NdsEventModel) variable);
        }
        else if (122 == variableId) {
            setItem((com.naver.series.home.model.FirstRecommendContent) variable);
        }
        else if (123 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (183 == variableId) {
            setSeeViewEventLog((com.naver.series.core.nstat.NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventLog(@Nullable com.naver.series.core.nstat.NdsEventModel EventLog) {
        this.mEventLog = EventLog;
        synchronized(this) {
            // Bit 0x1 is covered by neither mask, 0x12 nor 0x10, so the pass this schedules
            // changes no view; the new log only matters at the next tap on layoutContent.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setItem(@Nullable com.naver.series.home.model.FirstRecommendContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x12 but not 0x10. For example, after the first pass,
            // setItem leaves the flags at 0x2; 0x2 & 0x12 is 0x2, so every item-derived view is
            // rebound, while 0x2 & 0x10 is 0, so the listeners are not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x4 matches no mask; the handler is read inside the click callback, so the
            // rebind this triggers leaves the views as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    public void setSeeViewEventLog(@Nullable com.naver.series.core.nstat.NdsEventModel SeeViewEventLog) {
        // Stores the value only, with no dirty bit, no property notification and no rebind
        // request; case 2 of the click callback reads it when seeLayout is tapped.
        this.mSeeViewEventLog = SeeViewEventLog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so this binding observes no fields and
        // has no change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of having them cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mItem once into a local so every view in this pass uses the same item.
        com.naver.series.home.model.FirstRecommendContent item = mItem;
        java.lang.String itemStateBadge = null;
        java.lang.String itemSaleVolumeCountDescription = null;
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity itemAgeRestrictionTypeV2 = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> itemPropertyBadgeModelList = null;
        java.lang.String itemTitle = null;
        com.naver.series.domain.model.badge.StateBadge stateBadge = null;

        // Runs when bit 0x2 (item) or 0x10 (full refresh) is set.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null item every local stays null, StateBadge.getBadge receives null, and
                // the adapters below receive those nulls, with loadImageM getting the null item
                // itself.
                if (item != null) {
                    // read item.stateBadge
                    itemStateBadge = item.getStateBadge();
                    // read item.saleVolumeCountDescription
                    itemSaleVolumeCountDescription = item.getSaleVolumeCountDescription();
                    // read item.ageRestrictionTypeV2
                    itemAgeRestrictionTypeV2 = item.getAgeRestrictionTypeV2();
                    // read item.propertyBadgeModelList
                    itemPropertyBadgeModelList = item.getPropertyBadgeModelList();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // read StateBadge.getBadge(item.stateBadge)
                stateBadge = com.naver.series.domain.model.badge.StateBadge.getBadge(itemStateBadge);
        }
        // Same mask as the read block, so views are written only when their values have just been
        // recomputed.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentCount, itemSaleVolumeCountDescription);
            // The title text is built from the title, the age restriction and the resolved state
            // badge; the last two arguments are passed as null.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.contentTitle, itemTitle, itemAgeRestrictionTypeV2, stateBadge, null, null);
            // The badge list and the image both come from the same item snapshot; loadImageM takes
            // the whole item rather than a single field.
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, itemPropertyBadgeModelList);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, item);
        }
        // Listeners are set only on a full refresh; because the callbacks read the current handler
        // and logs at tap time, later setter calls never need to reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.layoutContent.setOnClickListener(mCallback4);
            this.seeLayout.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is layoutContent and source id 2 is seeLayout. Both run the same chain;
        // seeLayout sends seeViewEventLog instead of eventLog.
        switch(sourceId) {
            case 1: {
                // eventLog
                com.naver.series.core.nstat.NdsEventModel eventLog = mEventLog;
                // item
                com.naver.series.home.model.FirstRecommendContent item = mItem;
                // itemClickHandler != null
                boolean itemClickHandlerJavaLangObjectNull = false;
                // itemClickHandler null check
                com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
                // itemClickHandler != null
                itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
                // A null handler ends the chain and the tap does nothing.
                if (itemClickHandlerJavaLangObjectNull) {
                    // itemClickHandler.click(callbackArg_0) != null
                    boolean itemClickHandlerClickCallbackArg0JavaLangObjectNull = false;
                    // itemClickHandler.click(callbackArg_0)
                    com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerClickCallbackArg0 = null;
                    // The factory is built from the tapped view, passed in as callbackArg_0.
                    itemClickHandlerClickCallbackArg0 = itemClickHandler.createClickEventFactory(callbackArg_0);

                    itemClickHandlerClickCallbackArg0JavaLangObjectNull = (itemClickHandlerClickCallbackArg0) != (null);
                    if (itemClickHandlerClickCallbackArg0JavaLangObjectNull) {
                        // itemClickHandler.click(callbackArg_0).ofContents(item) != null
                        boolean itemClickHandlerClickCallbackArg0OfContentsItemJavaLangObjectNull = false;
                        // itemClickHandler.click(callbackArg_0).ofContents(item)
                        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg0OfContentsItem = null;
                        // With no item the contents number falls back to 0, and the chain
                        // continues with that number.
                        itemClickHandlerClickCallbackArg0OfContentsItem = itemClickHandlerClickCallbackArg0.createForContentsNo(item != null ? item.getContentsNo() : 0);

                        itemClickHandlerClickCallbackArg0OfContentsItemJavaLangObjectNull = (itemClickHandlerClickCallbackArg0OfContentsItem) != (null);
                        if (itemClickHandlerClickCallbackArg0OfContentsItemJavaLangObjectNull) {


                            // itemClickHandler.click(callbackArg_0).ofContents(item).sendEventLog(eventLog) != null
                            boolean itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLogJavaLangObjectNull = false;
                            // itemClickHandler.click(callbackArg_0).ofContents(item).sendEventLog(eventLog)
                            com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLog = null;
                            // eventLog may be null; it is passed through unchanged.
                            itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLog = itemClickHandlerClickCallbackArg0OfContentsItem.withEvent(eventLog);

                            itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLogJavaLangObjectNull = (itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLog) != (null);
                            if (itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLogJavaLangObjectNull) {


                                // The actions run only when every step above returned non-null; a
                                // null at any step stops the chain without an error.
                                itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLog.executeAll();
                            }
                        }
                    }
                }
                break;
            }
            // This is the same chain as source id 1; the clicked view and the event log differ.
            case 2: {
                // seeViewEventLog
                com.naver.series.core.nstat.NdsEventModel eventLog = mSeeViewEventLog;
                // item
                com.naver.series.home.model.FirstRecommendContent item = mItem;
                // itemClickHandler != null
                boolean itemClickHandlerJavaLangObjectNull = false;
                // itemClickHandler null check
                com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
                // itemClickHandler != null
                itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
                if (itemClickHandlerJavaLangObjectNull) {
                    // itemClickHandler.click(callbackArg_0) != null
                    boolean itemClickHandlerClickCallbackArg0JavaLangObjectNull = false;
                    // itemClickHandler.click(callbackArg_0)
                    com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerClickCallbackArg0 = null;
                    // Built from seeLayout, the view that was tapped for source id 2.
                    itemClickHandlerClickCallbackArg0 = itemClickHandler.createClickEventFactory(callbackArg_0);

                    itemClickHandlerClickCallbackArg0JavaLangObjectNull = (itemClickHandlerClickCallbackArg0) != (null);
                    if (itemClickHandlerClickCallbackArg0JavaLangObjectNull) {
                        // itemClickHandler.click(callbackArg_0).ofContents(item) != null
                        boolean itemClickHandlerClickCallbackArg0OfContentsItemJavaLangObjectNull = false;
                        // itemClickHandler.click(callbackArg_0).ofContents(item)
                        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg0OfContentsItem = null;
                        // mItem is read again at tap time, so a tap after setItem uses the new
                        // item's contents number even before a rebind.
                        itemClickHandlerClickCallbackArg0OfContentsItem = itemClickHandlerClickCallbackArg0.createForContentsNo(item != null ? item.getContentsNo() : 0);

                        itemClickHandlerClickCallbackArg0OfContentsItemJavaLangObjectNull = (itemClickHandlerClickCallbackArg0OfContentsItem) != (null);
                        if (itemClickHandlerClickCallbackArg0OfContentsItemJavaLangObjectNull) {


                            // itemClickHandler.click(callbackArg_0).ofContents(item).sendEventLog(eventLog) != null
                            boolean itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLogJavaLangObjectNull = false;
                            // itemClickHandler.click(callbackArg_0).ofContents(item).sendEventLog(eventLog)
                            com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLog = null;
                            // The log here is mSeeViewEventLog, which setSeeViewEventLog stores
                            // with no rebind, so the latest stored value is always the one sent.
                            itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLog = itemClickHandlerClickCallbackArg0OfContentsItem.withEvent(eventLog);

                            itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLogJavaLangObjectNull = (itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLog) != (null);
                            if (itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLogJavaLangObjectNull) {


                                // As in case 1, this runs only when every step returned non-null.
                                itemClickHandlerClickCallbackArg0OfContentsItemSendEventLogEventLog.executeAll();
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
        flag 0 (0x1L): eventLog
        flag 1 (0x2L): item
        flag 2 (0x4L): itemClickHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
