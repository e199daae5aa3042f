/*
 * Binds a TicketItem to one ticket list row: a thumbnail, the title, a ticket count, and a
 * description built from the publish count, the volume unit name and the completion state. setItem
 * only stores the item and sets a dirty bit. executeBindings later recomputes every text from the
 * item in one pass. The item is not registered for observation, so changes inside a TicketItem
 * reach the views only when setItem is called again or invalidateAll runs.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.my.ticket.model.TicketItem;

public class MyTicketItemBindingImpl extends MyTicketItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions are located by id at indexes 5 to 7. The thumbnail and three
        // texts sit at 1 to 4 and the root at 0, which gives the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.layout_my_ticket_count, 6);
        sViewsWithIds.put(R.id.detail_button, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MyTicketItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyTicketItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange is never reached through a registration and always
        // returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (RoundImageView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[5]
            );
        this.imageviewMyTicketThumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewMyTicketCount.setTag(null);
        this.textviewMyTicketDescription.setTag(null);
        this.textviewMyTicketTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. Together with the 0x1 that setItem sets, mask 0x3 in
                // executeBindings covers both.
                mDirtyFlags = 0x2L;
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
        // Only variable id 122 is accepted, and it is routed to setItem. Other ids return false.
        if (122 == variableId) {
            setItem((TicketItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TicketItem Item) {
        // No observer is registered on the item, so only replacing the item marks it dirty.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setItem call made during binding
        // sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketItem Item = mItem;
        // Initialised to null so it has a value on every path. It is only read under mask 0x3,
        // where it has also been assigned.
        String ItemThumbnailUrl = null;
        String ItemTitle;
        String ticketCountText;
        String descriptionText;

        if ((dirtyFlags & 0x3L) != 0) {
            int ItemPublishCount;
            boolean itemTerminate;
            int itemTicketCount;
            String ItemVolumeUnitName;
            // A null item falls back to zero counts and null strings, so the thumbnail loader gets
            // a null URL and the texts are formatted with 0.
            if (Item != null) {
                ItemPublishCount = Item.getPublishCount();
                itemTerminate = Item.getTerminate();
                itemTicketCount = Item.getTicketCount();
                ItemTitle = Item.getTitle();
                ItemThumbnailUrl = Item.getThumbnailUrl();
                ItemVolumeUnitName = Item.getVolumeUnitName();
            }
            else {
                ItemVolumeUnitName = null;
                ItemTitle = null;
                ItemThumbnailUrl = null;
                ItemPublishCount = 0;
                itemTerminate = false;
                itemTicketCount = 0;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemTerminate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The terminate flag picks the complete or non-complete phrase, which becomes the
            // third argument of ticket_detail_all_count.
            String terminateText = this.textviewMyTicketDescription.getResources()
                    .getString(itemTerminate ? R.string.my_ticket_item_detail_complete
                    : R.string.my_ticket_item_detail_non_complete);
            ticketCountText = this.textviewMyTicketCount.getResources()
                    .getString(R.string.ticket_unit, Integer.valueOf(itemTicketCount));
            // Example: a publish count of 25, a volume unit name and terminate true give
            // ticket_detail_all_count formatted with 25, that name and the complete phrase. A
            // ticket count of 3 gives ticket_unit formatted with 3.
            descriptionText = this.textviewMyTicketDescription.getResources()
                    .getString(R.string.ticket_detail_all_count, Integer.valueOf(ItemPublishCount), ItemVolumeUnitName, terminateText);
        }
        else {
            descriptionText = null;
            ticketCountText = null;
            ItemTitle = null;
        }

        // The views are written only when the item changed or a full rebind is pending. All four
        // writes happen in the same pass, so the row shows values from a single item.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapterKt.loadImageWithSmall(this.imageviewMyTicketThumbnail, ItemThumbnailUrl);
            TextViewBindingAdapter.setText(this.textviewMyTicketCount, ticketCountText);
            TextViewBindingAdapter.setText(this.textviewMyTicketDescription, descriptionText);
            TextViewBindingAdapter.setText(this.textviewMyTicketTitle, ItemTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
