/*
 * Binds one row of the ticket-history detail list to a TicketDetailItem. setItem stores the item
 * and registers it for observation in slot 0, and property changes on that item arrive through
 * onFieldChange. Both paths only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, derives each text, colour and visibility from
 * the item, and writes only the views whose masks match. The constructor calls invalidateAll, so
 * the first pass is a full rebind that also sets the one-time divider drawable.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.extension.StringUtilKt;
import com.naver.series.my.ticket.TicketConstantKt;
import com.naver.series.my.ticket.model.TicketDetailItem;

public class MyTicketDetailListItemBindingImpl extends MyTicketDetailListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id and put at indexes 10 to 12 of
        // the bindings array; indexes 0 to 9 hold the root and the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guildline_cell, 10);
        sViewsWithIds.put(R.id.ticket_item_description, 11);
        sViewsWithIds.put(R.id.layout_my_ticket_item_amount, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // dirty flag: 0x1 item, 0x2 item.refundable, 0x4 item.isRefund, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyTicketDetailListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index 0 to 12 that the
        // constructor below casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MyTicketDetailListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 is the one setItem uses to watch the item.
        // Each cast must match the view type at that index of the inflated layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (Guideline) bindings[10]
            , (ConstraintLayout) bindings[12]
            , (RoundConstraintLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[11]
            );
        // Each bound view's tag is reset to null once mapBindings has located it, so the layout's
        // binding tags do not stay on the views.
        this.layoutMyTicketItemPurchaseCancel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.myTicketItemFreeTicketType.setTag(null);
        this.textviewMyTicketItemAmount.setTag(null);
        this.textviewMyTicketItemChargeDesc.setTag(null);
        this.textviewMyTicketItemDate.setTag(null);
        this.textviewMyTicketItemDescription.setTag(null);
        this.textviewMyTicketItemTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks a full rebind so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Pending item bits can be dropped because 0x8
                // alone makes every mask in executeBindings (0x9, 0xb, 0xd and 0xf) match.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 122 is accepted, and it is routed to setItem. Any other id leaves the
        // binding unchanged and returns false.
        if (122 == variableId) {
            setItem((TicketDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TicketDetailItem Item) {
        // Moves the slot-0 registration to the new item, so later property changes on it reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 means the item reference changed. It drives every item-derived view through
            // masks 0x9, 0xb and 0xd.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own property 122 before the rebind is scheduled.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((TicketDetailItem) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(TicketDetailItem Item, int fieldId) {
        // Field id 0 is treated as the whole item changing and sets the same 0x1 bit that setItem
        // sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketDetailItem item = mItem;
        boolean itemIsRefund;
        boolean isFree;
        String refundCookieText;
        String costCookieText;
        String useTypeText;
        String dueDateText;
        boolean itemRefundable;
        boolean hasEndDate;
        int freeTicketTypeTextColor;
        boolean isRefundState;
        int refundableVisibility;
        String itemUserTicketHistoryStateType;
        int refundVisibility;
        boolean isCost;
        String chargeDateText;
        String amountText;
        String itemTitle;
        int descriptionTextColor;

        // 0xf covers all four source bits. With none of them set, every value falls to a default
        // and no view is written.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 means the item was replaced or a full rebind is pending. Only then are the
            // item's texts and colours recomputed.
            long itemDirtyFlags = dirtyFlags & 0x9L;
            if (itemDirtyFlags != 0) {
                long itemChargeDate;
                int itemPassCount;
                int itemTicketCount;
                Long itemEndDate;
                String itemBuyType;
                // A null item yields zero counts and null strings, so no getter is called on null.
                if (item != null) {
                    itemChargeDate = item.getChargeDate();
                    itemPassCount = item.getPassCount();
                    itemTicketCount = item.getTicketCount();
                    itemBuyType = item.getBuyType();
                    itemEndDate = item.getEndDate();
                    itemUserTicketHistoryStateType = item.getUserTicketHistoryStateType();
                } else {
                    itemChargeDate = 0L;
                    itemPassCount = 0;
                    itemTicketCount = 0;
                    itemUserTicketHistoryStateType = null;
                    itemBuyType = null;
                    itemEndDate = null;
                }
                String ticketCountSign = TicketConstantKt.getTicketCountSign(item);
                chargeDateText = StringUtilKt.getDayDateStringEndDot(itemChargeDate);
                // Both cookie strings use the same pass count. Both are handed to
                // setTextCondition2 together with isCost and isRefundState.
                costCookieText = textviewMyTicketItemChargeDesc.getResources()
                        .getString(R.string.ticket_detail_cost_cookie, Integer.valueOf(itemPassCount));
                refundCookieText = textviewMyTicketItemChargeDesc.getResources()
                        .getString(R.string.ticket_detail_refund_cookie, Integer.valueOf(itemPassCount));
                // Each comparison is called on the literal and ignores case, so a null buy type or
                // state gives false. For example, a state of "refund" sets isRefundState, and a
                // null buy type picks the lend label.
                boolean isBuy = "BUY".equalsIgnoreCase(itemBuyType);
                boolean isExpired = TicketConstantKt.isExpired(itemEndDate);
                hasEndDate = itemEndDate != null;
                // safeUnbox turns a null end date into 0, so endDateText and dueDateText are still
                // built when there is no end date. hasEndDate carries the real presence to the
                // description's show/hide call.
                long itemEndDateUnboxed = ViewDataBinding.safeUnbox(itemEndDate);
                isFree = "FREE".equalsIgnoreCase(itemUserTicketHistoryStateType);
                isCost = "COST".equalsIgnoreCase(itemUserTicketHistoryStateType);
                isRefundState = "REFUND".equalsIgnoreCase(itemUserTicketHistoryStateType);
                itemIsRefund = TicketConstantKt.isRefund(itemUserTicketHistoryStateType);
                // Example: a ticket count of 3 and its sign string are formatted into
                // signed_ticket_count; with a null item the count is 0.
                amountText = textviewMyTicketItemAmount.getResources()
                        .getString(R.string.signed_ticket_count, ticketCountSign, Integer.valueOf(itemTicketCount));
                if (itemDirtyFlags != 0) {
                    if (isBuy) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (isExpired) {
                            dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemIsRefund) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                useTypeText = this.myTicketItemFreeTicketType.getResources()
                        .getString(isBuy ? R.string.use_type_buy : R.string.use_type_lend);
                // Expired rows use colour t03 and live rows use t01, on both the ticket-type label
                // and the description.
                freeTicketTypeTextColor = isExpired
                        ? ViewDataBinding.getColor(this.myTicketItemFreeTicketType, R.color.t03)
                        : ViewDataBinding.getColor(this.myTicketItemFreeTicketType, R.color.t01);
                descriptionTextColor = isExpired
                        ? ViewDataBinding.getColor(this.textviewMyTicketItemDescription, R.color.t03)
                        : ViewDataBinding.getColor(this.textviewMyTicketItemDescription, R.color.t01);
                String endDateText = StringUtilKt.getSecondDateString(itemEndDateUnboxed);
                // INVISIBLE rather than GONE keeps the view's space in the row when the item is
                // not a refund.
                refundVisibility = itemIsRefund ? View.VISIBLE : View.INVISIBLE;
                dueDateText = this.textviewMyTicketItemDescription.getResources()
                        .getString(R.string.ticket_detail_due_date, endDateText);
            } else {
                isCost = false;
                descriptionTextColor = 0;
                refundVisibility = 0;
                hasEndDate = false;
                freeTicketTypeTextColor = 0;
                isRefundState = false;
                itemIsRefund = false;
                isFree = false;
                dueDateText = null;
                useTypeText = null;
                costCookieText = null;
                refundCookieText = null;
                itemUserTicketHistoryStateType = null;
                chargeDateText = null;
                amountText = null;
            }
            // The title is read for 0x1, 0x2 or 0x8 (mask 0xb), so a field-2 change refreshes only
            // the title.
            if ((dirtyFlags & 0xbL) != 0 && item != null) {
                itemTitle = item.get_title();
            } else {
                itemTitle = null;
            }
            // 0xd means the item was replaced, field 1 changed or a full rebind is pending. These
            // recompute refundable and the purchase-cancel state.
            long refundableDirtyFlags = dirtyFlags & 0xdL;
            if (refundableDirtyFlags != 0) {
                if (item != null) {
                    itemRefundable = item.get_refundable();
                } else {
                    itemRefundable = false;
                }
                if (refundableDirtyFlags != 0) {
                    if (itemRefundable) {
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                    }
                }
                refundableVisibility = itemRefundable ? View.VISIBLE : View.INVISIBLE;
            } else {
                refundableVisibility = 0;
                itemRefundable = false;
            }
        } else {
            freeTicketTypeTextColor = 0;
            isCost = false;
            descriptionTextColor = 0;
            refundVisibility = 0;
            isRefundState = false;
            refundableVisibility = 0;
            itemRefundable = false;
            hasEndDate = false;
            itemIsRefund = false;
            isFree = false;
            dueDateText = null;
            chargeDateText = null;
            useTypeText = null;
            costCookieText = null;
            refundCookieText = null;
            amountText = null;
            itemUserTicketHistoryStateType = null;
            itemTitle = null;
        }
        // not refundable: the purchase-cancel view follows item.isRefund
        if ((dirtyFlags & 0x400L) != 0) {
            if (item != null) {
                itemUserTicketHistoryStateType = item.getUserTicketHistoryStateType();
            }
            itemIsRefund = TicketConstantKt.isRefund(itemUserTicketHistoryStateType);
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemIsRefund) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // When 0xd is set, a refundable item forces true for the purchase-cancel view; otherwise
        // the isRefund result computed above is kept. When 0xd is clear the value is reset, but it
        // is not read, because the writes guarded by 0xd are skipped.
        long refundableFlags = dirtyFlags & 0xdL;
        if (refundableFlags != 0) {
            if (itemRefundable) {
                itemIsRefund = true;
            }
        } else {
            itemIsRefund = false;
        }

        if (refundableFlags != 0) {
            // Example: refundable true gives mboundView8 VISIBLE and passes true for the
            // purchase-cancel view. Refundable false with isRefund false gives INVISIBLE and
            // passes false.
            ViewBindingAdapterKt.showHideDeprecated(this.layoutMyTicketItemPurchaseCancel, itemIsRefund);
            this.mboundView8.setVisibility(refundableVisibility);
        }
        // All texts, colours and visibilities derived from the item are written in one block, so a
        // single pass shows values from a single item.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView9.setVisibility(refundVisibility);
            TextViewBindingAdapter.setText(this.myTicketItemFreeTicketType, useTypeText);
            this.myTicketItemFreeTicketType.setTextColor(freeTicketTypeTextColor);
            ViewBindingAdapterKt.showHide(this.myTicketItemFreeTicketType, isFree);
            TextViewBindingAdapter.setText(this.textviewMyTicketItemAmount, amountText);
            // Both cookie strings and both state flags are passed. The charge description's text
            // and visibility depend on isCost and isRefundState.
            TextBindingAdapterKt.setTextCondition2(this.textviewMyTicketItemChargeDesc, costCookieText, isCost, refundCookieText, isRefundState);
            ViewBindingAdapterKt.showHideOrCondition2(this.textviewMyTicketItemChargeDesc, isCost, isRefundState);
            TextViewBindingAdapter.setText(this.textviewMyTicketItemDate, chargeDateText);
            TextViewBindingAdapter.setText(this.textviewMyTicketItemDescription, dueDateText);
            this.textviewMyTicketItemDescription.setTextColor(descriptionTextColor);
            ViewBindingAdapterKt.showHideAndCondition2(this.textviewMyTicketItemDescription, isFree, hasEndDate);
        }
        // The divider drawable does not depend on the item, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
                TextBindingAdapterKt.setTextViewDrawable(this.textviewMyTicketItemDescription, AppCompatResources.getDrawable(this.textviewMyTicketItemDescription.getContext(), R.drawable.ic_divbar), null, 1.0F, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.textviewMyTicketItemTitle, itemTitle);
        }
    }
}
