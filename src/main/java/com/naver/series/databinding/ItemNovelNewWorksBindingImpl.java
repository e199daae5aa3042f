/*
 * Binds a new-works novel item: a cover image, an exclusive badge, a free-volume line, a title and
 * an author name, all read from a Contents object. A click on the root runs the click handler's
 * chain for that contents number. Setters mark dirty bits and request a rebind. executeBindings
 * takes and clears the bits, derives the visibility and the formatted free-volume string, and
 * writes the views. There are no includes or observed fields, so the state is only the three
 * variables and the dirty flags.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public class ItemNovelNewWorksBindingImpl extends ItemNovelNewWorksBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no id-only views, so mapBindings needs no lookup
        // tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    private final TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemNovelNewWorksBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, one for each bound view, from the root at index 0 to the author text at index
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNovelNewWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The author name view has no public field and is reached only through this index.
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.newWorksItemFreeVol.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        this.textviewNewWorksItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Forces a complete first pass that also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 gates the listener. Because 0x8 & 0xa = 0x8, it also runs the contents block
                // on that pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Each id matches the one its setter passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (234 == variableId) {
            setItemClickHandler((ItemClickHandler) variable);
        }
        else if (151 == variableId) {
            setContents((Contents) variable);
        }
        else if (13 == variableId) {
            setNdsAppEvent((NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClickHandler(ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x1 is tested by no mask in executeBindings, so a new handler changes no view.
            // It is read only on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setContents(Contents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            // Bit 0x2 lies inside the 0xa mask, so new contents rewrite the image, texts and
            // visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setNdsAppEvent(NdsEventModel NdsAppEvent) {
        this.mNdsAppEvent = NdsAppEvent;
        synchronized(this) {
            // Bit 0x4 is outside every mask. The event model is used only during a click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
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
            // Copying and clearing the flags under the lock keeps a setter called mid-pass from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemClickHandler itemClickHandler = mItemClickHandler;
        Contents contents = mContents;
        int contentsExclusiveViewVISIBLEViewGONE = 0;
        boolean contentsFreeVolumeCountGt0 = false;
        String contentsDisplayAuthorName = null;
        String contentsTitle = null;
        NdsEventModel ndsAppEvent = mNdsAppEvent;
        boolean contentsExclusive = false;
        int contentsFreeVolumeCount = 0;
        String contentsFreeVolumeCountContentsVolumeUnitName = null;
        String contentsVolumeUnitName = null;

        if ((dirtyFlags & 0xaL) != 0) {

                // With null contents the defaults stay: the badge is hidden, the count is 0 so the
                // free-volume line is hidden, and the texts are null.
                if (contents != null) {
                    // read contents.exclusive
                    contentsExclusive = contents.getExclusive();
                    // read contents.freeVolumeCount
                    contentsFreeVolumeCount = contents.getFreeVolumeCount();
                    // read contents.displayAuthorName
                    contentsDisplayAuthorName = contents.getDisplayAuthorName();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                    // read contents.volumeUnitName
                    contentsVolumeUnitName = contents.getVolumeUnitName();
                }
            // These bits are added only to the local copy of the flags. They are not written back
            // to mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                if(contentsExclusive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read contents.exclusive ? View.VISIBLE : View.GONE
                contentsExclusiveViewVISIBLEViewGONE = ((contentsExclusive) ? (View.VISIBLE) : (View.GONE));

                // read contents.freeVolumeCount > 0
                contentsFreeVolumeCountGt0 = (contentsFreeVolumeCount) > (0);
                // read newWorksItemFreeVol.getResources().getString(R.string.list_item_free_volume_count, contents.freeVolumeCount, contents.volumeUnitName)
                contentsFreeVolumeCountContentsVolumeUnitName = newWorksItemFreeVol.getResources().getString(R.string.list_item_free_volume_count, contentsFreeVolumeCount, contentsVolumeUnitName);
        }
        // The click listener is attached only on a pass that follows invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The image adapter receives the whole Contents object rather than a URL string.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageView, contents);
            TextViewBindingAdapter.setText(this.mboundView5, contentsDisplayAuthorName);
            TextViewBindingAdapter.setText(this.newWorksItemFreeVol, contentsFreeVolumeCountContentsVolumeUnitName);
            // Shows the free-volume line only for a positive count. For example, 3 shows it and 0
            // hides it, even though the text is still formatted.
            ViewBindingAdapterKt.showHideDeprecated(this.newWorksItemFreeVol, contentsFreeVolumeCountGt0);
            // GONE removes the badge from the layout, so neighbouring views can move into its
            // space.
            this.seriesExclusiveBadge.setVisibility(contentsExclusiveViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textviewNewWorksItemTitle, contentsTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // itemClickHandler
        ItemClickHandler itemClickHandler = mItemClickHandler;
        // contents
        Contents contents = mContents;
        // itemClickHandler != null
        boolean itemClickHandlerIsSelected = false;
        // ndsAppEvent
        NdsEventModel ndsAppEvent = mNdsAppEvent;

        // Each link in the chain is null-checked. A null handler, factory or behaviour ends the
        // click with no action.
        itemClickHandlerIsSelected = (itemClickHandler) != (null);
        if (itemClickHandlerIsSelected) {

                ItemClickHandler.ClickEventFactory ItemClickHandlerClickCallbackArg0 = itemClickHandler.createClickEventFactory(callbackArg_0);

                itemClickHandlerIsSelected = (ItemClickHandlerClickCallbackArg0) != (null);
            if (itemClickHandlerIsSelected) {

                    // With null contents the lookup uses contents number 0.
                    ItemClickHandler.ContentsClickBehaviors ItemClickHandlerClickCallbackArg0OfContentsContents = ItemClickHandlerClickCallbackArg0.createForContentsNo(contents != null ? contents.getContentsNo() : 0);

                    itemClickHandlerIsSelected = (ItemClickHandlerClickCallbackArg0OfContentsContents) != (null);
                if (itemClickHandlerIsSelected) {

                        // Attaches the event model, which may be null, before running the
                        // behaviours.
                        ItemClickHandlerClickCallbackArg0OfContentsContents = ItemClickHandlerClickCallbackArg0OfContentsContents.withEvent(ndsAppEvent);

                        itemClickHandlerIsSelected = (ItemClickHandlerClickCallbackArg0OfContentsContents) != (null);
                    if (itemClickHandlerIsSelected) {

                        // Runs every behaviour gathered for this contents number.
                        ItemClickHandlerClickCallbackArg0OfContentsContents.executeAll();
                    }
                }
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemClickHandler
        flag 1 (0x2L): contents
        flag 2 (0x4L): ndsAppEvent
        flag 3 (0x8L): null
        flag 4 (0x10L): contents.exclusive ? View.VISIBLE : View.GONE
        flag 5 (0x20L): contents.exclusive ? View.VISIBLE : View.GONE
    flag mapping end*/
}
