/*
 * Binds a content item to a rounded card that holds a thumbnail, a title with badge text and a
 * type line, and sends taps on the card to a click handler. Each setter stores its value, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The click handler and concat event model drive no
 * view; they are read only when the card is tapped, in _internalCallbackOnClick. The constructor
 * ends with invalidateAll, so the first pass binds every view.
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

public class ContentsItemEndViewHorizontalBindingImpl extends ContentsItemEndViewHorizontalBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: 0x1 item, 0x2 itemClickHandler, 0x4 description, 0x8 concatEventModel, 0x10 all
    private long mDirtyFlags = -1;
    /**
     * The root card has no field in the parent class, so it is kept here to carry the click
     * listener.
     */
    @NonNull
    private final com.naver.series.core.ui.widget.RoundConstraintLayout mboundView0;
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ContentsItemEndViewHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates the layout's four views: the root card at index 0, then the
        // thumbnail, title and type views at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentsItemEndViewHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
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
        mCallback12 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // This sets only bit 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. 0x10 alone passes every mask tested in
                // executeBindings, so this one bit forces a full rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A lone 0x2 or 0x8 from the handler or event-model setters still reports pending
            // work, even though no view changes for those bits.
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
            // Returning false tells the caller this layout has no variable with that id. A value
            // of the wrong type for a known id fails at the cast with ClassCastException.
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
        // No mask in executeBindings includes 0x2, so a new handler changes no view and takes
        // effect on the next tap.
        synchronized(this) {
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
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // marks a fresh rebind and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentsVO item = mItem;
        String description = mDescription;

        // Example: setItem sets 0x1, and 0x1 & 0x11 is nonzero, so the item's fields are read.
        // setDescription alone sets 0x4, and 0x4 & 0x11 is 0, so this block is skipped.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null item all four values stay null, and StateBadge.getBadge and both
                // adapters below are still called, with nulls.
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
            // Title, age restriction and state badge go to one adapter together, so any item
            // change redraws the whole title; the last two arguments are null.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textviewTitle, itemTitle, itemAgeRestrictionTypeV2, itemStateBadge, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object is fixed at construction, so it is attached only on a full
            // rebind.
            this.mboundView0.setOnClickListener(mCallback12);
        }
        // Example: 0x4 & 0x14 = 0x4, so a description change sets the text, while 0x1 & 0x14 = 0,
        // so an item change leaves it alone.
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



        // sourceId is not checked; the only callback created uses id 1. Each step stops on null:
        // no handler, factory, item or behaviours object means the tap does nothing.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {
            // The factory is built from the tapped view and the behaviours are keyed by the item's
            // content number. The concat event model, which may be null, is attached before
            // executeAll runs them.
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
