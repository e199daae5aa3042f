/*
 * Fills a ticket-use refund screen from one TicketUseRefundResult item: title, purchase date, use
 * type label, a volumes line and the display of a cancel-type layout. setItem, or setVariable with
 * id 122, stores the item, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears those bits under the lock. It then derives helper bits (0x4
 * to 0x200) in its local copy to choose between alternative strings, and writes to the views only
 * when bit 0x1 or 0x2 was set. With a null item, the purchase date becomes an empty string, and
 * the cancel-type layout and the volumes line are both passed false for display.
 */
package com.naver.series.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.end.constants.UseType;
import com.naver.series.my.purchase.model.TicketUseRefundResult;
import com.nhn.android.nbooks.R;

public class ActivityMyRefundTicketUseBindingImpl extends ActivityMyRefundTicketUseBinding {

    /**
     * Supplies slots 6 to 9 for views found by id; the other slots of the ten passed to
     * mapBindings hold views located through their binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView purchaseDateView;
    @NonNull
    private final TextView useTypeView;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_my_ticket, 6);
        viewsWithIds.put(com.naver.series.R.id.toolbar_my_ticket_title, 7);
        viewsWithIds.put(R.id.textview_my_ticket_cancel, 8);
        viewsWithIds.put(com.naver.series.R.id.textview_my_ticket_cancel_confirm, 9);
    }
    public ActivityMyRefundTicketUseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts)null, viewsWithIds));
    }
    private ActivityMyRefundTicketUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (Toolbar) bindings[6]
            , (TextView) bindings[7]
        );
        this.dirtyFlags = -1L;
        // Removes the binding tag that the layout used so that mapBindings could locate this view;
        // the view stays reachable through its field.
        this.layoutMyCookieCancelTypeCookie.setTag((Object)null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag((Object)null);
        this.purchaseDateView = (TextView) bindings[3];
        this.purchaseDateView.setTag((Object)null);
        this.useTypeView = (TextView) bindings[5];
        this.useTypeView.setTag((Object)null);
        this.purchaseVolumes.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableID, @Nullable Object value) {
        boolean variableSet = true;
        // Variable id 122 is the item; any other id is rejected with false.
        if (122 == variableID) {
            setItem((TicketUseRefundResult) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TicketUseRefundResult newValue) {
        this.item = newValue;
        // The flag write is locked because executeBindings reads and resets the same field under
        // the same monitor.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing under the lock means a setItem that arrives during this pass
        // sets a fresh bit and triggers another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TicketUseRefundResult item = this.item;
        boolean showPurchaseVolumes = false;
        Integer lendRightDayCount;
        String volumeDescription;
        String useDescription;
        boolean hasItem;
        boolean hasLendRightDays;
        boolean multipleVolumes;
        String useTypeText;
        String volumeText;
        String title;
        // 0x3 covers both the item bit and the invalidateAll bit, so either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0L) {
            Integer volumeCount;
            UseType useType;
            if (item != null) {
                volumeDescription = item.getVolumeDescription();
                title = item.getTitle();
                useDescription = item.getUseDescription();
                useType = item.getUseType();
                volumeCount = item.getVolumeCount();
                lendRightDayCount = item.getLendRightDayCount();
            } else {
                useDescription = null;
                useType = null;
                volumeDescription = null;
                title = null;
                volumeCount = null;
                lendRightDayCount = null;
            }
            hasItem = item != null;
            // These bits exist only in the local copy and select branches below: 0x80 and 0x200
            // mean an item exists, 0x40 and 0x100 mean it does not.
            if (hasItem) {
                dirtyFlags |= 0x80L | 0x200L;
            } else {
                dirtyFlags |= 0x40L | 0x100L;
            }
            // A null volume count unboxes to 0 and is treated as a single volume. For example, a
            // count of 3 sets 0x20 and later selects the multi-volume day text, while 1 or null
            // sets 0x10.
            int volumeCountValue = ViewDataBinding.safeUnbox(volumeCount);
            hasLendRightDays = lendRightDayCount != null;
            String useTypeName = useType != null ? useType.getDisplayName() : null;
            multipleVolumes = volumeCountValue > 1;
            useTypeText = useTypeName + useTypeView.getResources().getString(com.naver.series.R.string.number_of_books);
            if (multipleVolumes) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            volumeText = volumeDescription + " " + useDescription + " ";
        } else {
            multipleVolumes = false;
            hasLendRightDays = false;
            hasItem = false;
            volumeText = null;
            useDescription = null;
            useTypeText = null;
            title = null;
            volumeDescription = null;
            lendRightDayCount = null;
        }
        // True only when an item exists and it has a volume description.
        boolean hasVolumeDescription = (dirtyFlags & 0x80L) != 0L && volumeDescription != null;
        String lendRightDaysText = (dirtyFlags & 0x10L) != 0L
                ? purchaseVolumes.getResources()
                .getString(com.naver.series.R.string.lend_single_right_days, lendRightDayCount) : null;
        String purchaseDateText;
        // The purchase date string is formatted only for a non-null item; with no item it is
        // replaced by an empty string further down.
        if ((dirtyFlags & 0x200L) != 0L) {
            String purchaseDate = item != null ? item.getPurchaseDate() : null;
            Resources resources = purchaseDateView.getResources();
            purchaseDateText = resources.getString(com.naver.series.R.string.purchase_date, purchaseDate);
        } else {
            purchaseDateText = null;
        }
        String multiLendRightDaysText = (dirtyFlags & 0x20L) != 0L
                ? purchaseVolumes.getResources()
                .getString(com.naver.series.R.string.lend_multi_right_days, lendRightDayCount) : null;
        if ((dirtyFlags & 0x3L) != 0L) {
            // Multi-volume items swap in the plural day text; both variants are formatted with the
            // same lendRightDayCount, which can be null.
            if (multipleVolumes) {
                lendRightDaysText = multiLendRightDaysText;
            }
            if (!hasItem) {
                hasVolumeDescription = false;
                purchaseDateText = "";
            }
            if (hasVolumeDescription) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        } else {
            hasVolumeDescription = false;
            purchaseDateText = null;
            lendRightDaysText = null;
        }
        // Because 0x8 is set only when hasVolumeDescription holds, showPurchaseVolumes becomes
        // true only when there is an item, a volume description and a use description together.
        boolean hasUseDescription = (dirtyFlags & 0x8L) != 0L && useDescription != null;
        if ((dirtyFlags & 0x3L) != 0L && hasVolumeDescription) {
            showPurchaseVolumes = hasUseDescription;
        }
        // Views are written only when bit 0x1 or 0x2 was pending; a pass with neither leaves them
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0L) {
            ViewBindingAdapterKt.showHideDeprecated(layoutMyCookieCancelTypeCookie, hasItem);
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(purchaseDateView, purchaseDateText);
            TextViewBindingAdapter.setText(useTypeView, useTypeText);
            ViewBindingAdapterKt.showHideDeprecated(purchaseVolumes, showPurchaseVolumes);
            // hasLendRightDays records whether lendRightDayCount is non-null, and it is passed to
            // the adapter along with both texts.
            TextBindingAdapterKt.setConcatTextIf(purchaseVolumes, volumeText, lendRightDaysText, hasLendRightDays, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 bit with 2; everything is still rebuilt, because the 0x3
            // mask in executeBindings treats both bits alike.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int propertyID) {
        return false;
    }
}
