/*
 * Binds a GiftBox to a gift box list row: title, service type, description, issue count, thumbnail
 * and a receive button. setItem registers the item as observed field 0, so the item's own change
 * notifications reach onFieldChange and set dirty bits as setItem does. executeBindings snapshots
 * the bits and derives strings and button state from the item. It then writes only the views whose
 * mask is hit. Bit 0x1 marks a new or fully changed item, 0x2 one tracked property change, and 0x4
 * full invalidation.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.series.R;

public class ItemGiftBoxListBindingImpl extends ItemGiftBoxListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layout_giftbox_title is the only view mapped by id, into slot 7; the other seven views
        // fill slots 0 to 6.
        sViewsWithIds.put(R.id.layout_giftbox_title, 7);
    }

    public ItemGiftBoxListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGiftBoxListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing the GiftBox item.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonGiftboxReceive.setTag(null);
        this.giftboxReceiveCount.setTag(null);
        this.imageviewGiftboxThumbnail.setTag(null);
        this.layoutGiftboxListItem.setTag(null);
        this.textviewGiftboxDescription.setTag(null);
        this.textviewGiftboxServiceType.setTag(null);
        this.textviewGiftboxTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, contained in both masks 0x5 and 0x7, so the next
                // pass rewrites every view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is recognised; anything else returns false, and a non-GiftBox value
        // fails the cast.
        if (122 == variableId) {
            setItem((com.naver.series.home.model.GiftBox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.series.home.model.GiftBox Item) {
        // Moves slot 0's listener from the old item to the new one before the field is assigned,
        // so later property changes on this item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every change notification goes through
                // onFieldChangedItem.
                return onFieldChangedItem((com.naver.series.home.model.GiftBox) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangedItem(com.naver.series.home.model.GiftBox Item, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole item changed, so it sets 0x1, the same bit as setItem,
            // and every item-derived view is recomputed.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Id 120 sets only 0x2, which lies inside mask 0x7 but not 0x5. The button's enabled
            // state, text and color are recomputed, while the title, count, description, service
            // type and image are left alone. Any other id returns false and triggers no rebind.
            case 120: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a notification arriving mid-pass sets a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.home.model.GiftBox item = mItem;
        java.lang.String stringValueOfItemIssueCount = null;
        java.lang.String descriptionText = null;
        boolean itemIssued = false;
        boolean notItemIssued = false;
        java.lang.String itemTitle = null;
        java.lang.String stringGetServiceTypeItemServiceType = null;
        java.lang.String itemThumbnailUrl = null;

        // 0x7 covers any of the three bits; 0x5 narrows it to a new item or full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                int itemIssueCount = 0;
                java.lang.String itemServiceType = null;
                java.lang.String itemUseType = null;
                boolean itemUseTypeEqualsLEND = false;

                // A null item leaves the count at 0 and the strings null, so the count shows "0"
                // and the title and thumbnail receive null.
                if (item != null) {
                    // read item.issueCount
                    itemIssueCount = item.getIssueCount();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.serviceType
                    itemServiceType = item.getServiceType();
                    // read item.useType
                    itemUseType = item.getUseType();
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                }


                // read String.valueOf(item.issueCount)
                stringValueOfItemIssueCount = java.lang.String.valueOf(itemIssueCount);


                // read com.naver.series.freebox.giftbox.GiftBoxConstantKt.getServiceType(item.serviceType)
                stringGetServiceTypeItemServiceType = com.naver.series.freebox.giftbox.GiftBoxConstantKt.getServiceType(itemServiceType);
                // The equals test is case sensitive: "LEND" selects rental_ticket, while "lend",
                // null or any other value selects own_ticket.
                if (itemUseType != null) {
                    // read item.useType.equals("LEND")
                    itemUseTypeEqualsLEND = itemUseType.equals("LEND");
                }
                // The high bits set here and below only record which branch was taken. Of them,
                // only 0x40 and 0x800 are tested later, to decide whether issuedLocal must be
                // read.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemUseTypeEqualsLEND) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if(itemUseTypeEqualsLEND) {
                        descriptionText = this.textviewGiftboxDescription.getResources().getString(R.string.rental_ticket);
                }
                else {
                        descriptionText = this.textviewGiftboxDescription.getResources().getString(R.string.own_ticket);
                }
            }

            // issued is read whenever any of the three bits is set, even on a 0x2-only change,
            // because the button state depends on it.
            if (item != null) {
                // read item.issued
                itemIssued = item.getIssued();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemIssued) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read !item.issued
            notItemIssued = !itemIssued;
            if((dirtyFlags & 0x7L) != 0) {
                if(notItemIssued) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        boolean itemIssuedLocal = false;
        boolean notItemIssuedLocal = false;
        // item.issuedLocal is only needed while item.issued is false
        if ((dirtyFlags & 0x840L) != 0) {

                if (item != null) {
                    // read item.issuedLocal
                    itemIssuedLocal = item.getIssuedLocal();
                }
            // 0x800 (issued false) and 0x40 (not issued true) both mean issued is false; when
            // issued is true, issuedLocal keeps its default false.
            if((dirtyFlags & 0x40L) != 0) {
                // read !item.issuedLocal
                notItemIssuedLocal = !itemIssuedLocal;
            }
        }

        boolean enabled = false;
        int receiveTextColor = 0;
        java.lang.String receiveText = null;
        // Example: issued false with issuedLocal false gives enabled true, color t05 and get_gift.
        // issued true skips issuedLocal and gives enabled false, t03 and get_complete. issued
        // false with issuedLocal true also gives enabled false, t03 and get_complete. A null item
        // counts as not issued, so its button is enabled.
        if ((dirtyFlags & 0x7L) != 0) {
            // read (!item.issued) ? !item.issuedLocal : false
            enabled = notItemIssued ? notItemIssuedLocal : false;
            // read item.issued ? true : item.issuedLocal
            boolean itemIssuedItemIssuedLocal = itemIssued ? true : itemIssuedLocal;
            if((dirtyFlags & 0x7L) != 0) {
                if(itemIssuedItemIssuedLocal) {
                        dirtyFlags |= 0x100L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x200L;
                }
            }
            // getColorFromResource resolves the color through the button's own context.
            receiveTextColor = getColorFromResource(this.buttonGiftboxReceive, itemIssuedItemIssuedLocal ? R.color.t03 : R.color.t05);
            if(itemIssuedItemIssuedLocal) {
                    receiveText = this.buttonGiftboxReceive.getResources().getString(R.string.get_complete);
            }
            else {
                    receiveText = this.buttonGiftboxReceive.getResources().getString(R.string.get_gift);
            }
        }
        // Button state is written on any of the three bits, matching the block where it was
        // computed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.buttonGiftboxReceive.setEnabled(enabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonGiftboxReceive, receiveText);
            this.buttonGiftboxReceive.setTextColor(receiveTextColor);
        }
        // Text and thumbnail views change only when the item is replaced or everything is
        // invalidated; a 0x2-only change skips them.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftboxReceiveCount, stringValueOfItemIssueCount);
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSmall(this.imageviewGiftboxThumbnail, itemThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewGiftboxDescription, descriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewGiftboxServiceType, stringGetServiceTypeItemServiceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewGiftboxTitle, itemTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
