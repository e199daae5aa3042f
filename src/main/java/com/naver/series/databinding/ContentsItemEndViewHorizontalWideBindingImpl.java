/*
 * Drives the wide variant of the content card. It binds a content item's thumbnail,
 * badge-decorated title and a description line to a rounded root view, and turns taps into click
 * behaviours. Setters record which input changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings then consumes the bits and updates only the affected views. The click handler
 * and concat event model are used only on a tap. The constructor ends with invalidateAll, so every
 * view is bound once before any setter runs.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.core.ui.thumbnail.ThumbnailType;
import com.naver.series.data.model.contents.ContentsVO;
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity;
import com.naver.series.home.common.ItemClickHandler;

public class ContentsItemEndViewHorizontalWideBindingImpl extends ContentsItemEndViewHorizontalWideBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: 0x1 item, 0x2 itemClickHandler, 0x4 description, 0x8 concatEventModel, 0x10 all
    private long mDirtyFlags = -1;
    /**
     * The parent class exposes no field for the root card, so it is held here to receive the click
     * listener.
     */
    @NonNull
    private final com.naver.series.core.ui.widget.RoundConstraintLayout mboundView0;
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ContentsItemEndViewHorizontalWideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds four views: bindings[0] is the root card, and indices 1 to 3 are the
        // thumbnail, title and type views handed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentsItemEndViewHorizontalWideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing is observed, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageviewThumbnail.setTag(null);
        this.mboundView0 = (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewTitle.setTag(null);
        this.textviewType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind so the first pass fills all views and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of ORing works because that bit alone satisfies the 0x11,
                // 0x10 and 0x14 masks in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits 0x2 and 0x8 also count as pending, even though no view depends on them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 122 item, 123 itemClickHandler, 57 description, 32 concatEventModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (122 == variableId) {
            setItem((com.naver.series.data.model.contents.ContentsVO) variable);
        }
        else if (123 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (57 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setConcatEventModel((com.naver.series.home.common.ConcatEventModel) variable);
        }
        else {
            // An unknown id returns false so the caller knows it was not handled. A wrong value
            // type for a known id throws ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.series.data.model.contents.ContentsVO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, so the new handler is picked up only
            // when the card is next tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setConcatEventModel(@Nullable com.naver.series.home.common.ConcatEventModel ConcatEventModel) {
        this.mConcatEventModel = ConcatEventModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemTitle = null;
        String itemThumbnail = null;
        AgeRestrictionTypeEntity itemAgeRestrictionTypeV2 = null;
        java.lang.String tmpItemStateBadge = null;
        com.naver.series.domain.model.badge.StateBadge itemStateBadge = null;

        synchronized(this) {
            // Taking the flags and zeroing them in one locked step lets a setter called mid-pass
            // schedule another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentsVO item = mItem;
        String description = mDescription;

        // Example: a full rebind has 0x10, and 0x10 & 0x11 = 0x10, so the item is read. A
        // description-only change has 0x4, and 0x4 & 0x11 = 0, so the item is not read.
        if ((dirtyFlags & 0x11L) != 0) {

                // When the item is null, the thumbnail, title, age restriction and badge string
                // all stay null. getBadge and both adapters below still run with them.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.ageRestrictionTypeV2
                    itemAgeRestrictionTypeV2 = item.getAgeRestrictionTypeV2();
                    // read item.stateBadge
                    tmpItemStateBadge = item.getStateBadge();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }


                // read com.naver.series.domain.model.badge.StateBadge.getBadge(item.stateBadge)
                itemStateBadge = com.naver.series.domain.model.badge.StateBadge.getBadge(tmpItemStateBadge);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.naver.series.common.databinding.CustomBindingAdapterKt.loadThumbnailByUrl(this.imageviewThumbnail, itemThumbnail, itemAgeRestrictionTypeV2, ThumbnailType.MEDIUM);
            // One adapter receives title, age restriction and state badge together, so the title
            // text is rebuilt whenever the item changes; the last two parameters are always null.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textviewTitle, itemTitle, itemAgeRestrictionTypeV2, itemStateBadge, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback13 never changes after construction, so it is set only when the 0x10 bit is
            // present.
            this.mboundView0.setOnClickListener(mCallback13);
        }
        // Example: 0x4 & 0x14 = 0x4 updates the description text, but 0x1 & 0x14 = 0 skips it on
        // an item-only change.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewType, description);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.naver.series.data.model.contents.ContentsVO item = mItem;
        // concatEventModel
        com.naver.series.home.common.ConcatEventModel concatEventModel = mConcatEventModel;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;



        // sourceId is ignored because only callback id 1 exists. A null handler, factory, item or
        // behaviours object ends the chain without doing anything.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {
            // The tapped view builds the factory, and the item's content number selects the
            // behaviours. sendConcatEvent attaches the concat event model, possibly null, before
            // executeAll runs everything.
            ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);
            if (clickEventFactory != null && item != null) {
                ItemClickHandler.ContentsClickBehaviors behaviors = clickEventFactory.createForContentsNo(item.getContentsNo());
                if (behaviors != null) {
                    ItemClickHandler.ContentsClickBehaviors concatBehaviors = behaviors.sendConcatEvent(concatEventModel);
                    if (concatBehaviors != null) {
                        concatBehaviors.executeAll();
                    }
                }
            }
        }
    }
}
