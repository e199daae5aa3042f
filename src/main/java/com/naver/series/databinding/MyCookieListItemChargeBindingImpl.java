/*
 * Turns a CookieChargeItem and an is-last flag into the state of one charge row: its texts,
 * visibilities, refund indicator and background. Each setter stores its value, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits under the
 * same lock and recomputes only the view groups whose bits are set. Bits 0x1 and 0x4 (item, or
 * full rebind) drive every item-derived view, while 0x2 and 0x4 (isLastItem, or full rebind) drive
 * only the root background. The constructor ends with invalidateAll, so the first pass writes
 * every view.
 */
package com.naver.series.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.extension.StringUtilKt;
import com.naver.series.my.cookie.CookieConstantKt;
import com.naver.series.my.cookie.Type;
import com.naver.series.my.cookie.charge.CookieChargeItem;

public class MyCookieListItemChargeBindingImpl extends MyCookieListItemChargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the amount container is found by its id, in slot 12; every other bound view is
        // located through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_my_cookie_item_amount, 12);
    }
    /**
     * Root view of the row (slot 0), kept privately so it can receive the last-item background.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 10 view whose visibility follows item.refundable; it is set INVISIBLE rather than GONE,
     * so it keeps its space in the layout.
     */
    @NonNull
    private final TextView refundableIndicator;
    // bit 0: item, bit 1: isLastItem, bit 2: rebind everything
    private long mDirtyFlags = -1L;

    public MyCookieListItemChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the binding array at 13 slots, which covers indices 0 through 12 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MyCookieListItemChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[3]
            , (RoundConstraintLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, which leaves each tag free
        // for other code.
        this.layoutMyCookieItemDescription.setTag(null);
        this.layoutMyCookieItemPurchaseCancel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refundableIndicator = (TextView) bindings[10];
        this.refundableIndicator.setTag(null);
        this.paymentAmount.setTag(null);
        this.paymentDescription.setTag(null);
        this.paymentDivider.setTag(null);
        this.paymentLimit.setTag(null);
        this.textView14.setTag(null);
        this.textviewMyCookieItemAmount.setTag(null);
        this.textviewMyCookieItemDate.setTag(null);
        this.textviewMyCookieItemTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings fills every view even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because bit 0x4 alone already
                // satisfies both the 0x5 and 0x6 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids the setters pass to notifyPropertyChanged; any other id is left
        // unhandled and the method returns false.
        if (122 == variableId) {
            setItem((CookieChargeItem) variable);
        }
        else if (107 == variableId) {
            setIsLastItem((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CookieChargeItem Item) {
        // The field is written outside the lock and only the dirty bit is guarded; executeBindings
        // reads the field after it takes the bits.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first and then schedules the rebind; the views change only
        // when executeBindings runs.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setIsLastItem(@Nullable java.lang.Boolean IsLastItem) {
        // Sets bit 0x2 only, so the next pass rebuilds the background without touching the
        // item-derived texts.
        this.mIsLastItem = IsLastItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step; a setter that runs during this
        // pass sets its bit again and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CookieChargeItem Item = mItem;
        java.lang.Boolean isLastItem = this.mIsLastItem;
        String itemPaymentPlatformDescription = null;
        java.lang.Integer itemIssueCount = null;
        int refundIndicatorInt0Visible4Invisible = 0;
        boolean itemRefundable = false;
        Drawable drawableIntIsLastItemBgRound4dpBgWhiteWithoutR = null;
        boolean isVisiblePaymentPlatformDescription = false;
        boolean isPurchaseCancelVisible = false;
        String textviewMyCookieItemDateGetItemChargeDate = null;
        long itemChargeDate = 0;
        boolean isRefund = false;
        boolean isVisiblePriceInfo = false;
        java.lang.String itemTitle = null;
        boolean itemRefunderTypeIsAdminRefund = false;
        java.lang.String itemRefunderType = null;
        java.lang.String refundCompleteText = null;
        Type itemPassHistoryStatType = null;
        java.lang.String textviewMyCookieItemAmountAndroidStringMyCookieItemAmountItemPassHistoryStatTypeTextviewMyCookieItemAmountResourcesGetString = null;

        // Item-derived work runs on bit 0x1 or 0x4. With a null item every local keeps its default
        // (refundable false, chargeDate 0, the strings and issueCount null), and those defaults
        // are still passed to the helpers below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (Item != null) {
                    // read item.paymentPlatformDescription
                    itemPaymentPlatformDescription = Item.getPaymentPlatformDescription();
                    // read item.issueCount
                    itemIssueCount = Item.getIssueCount();
                    // read item.refundable
                    itemRefundable = Item.getRefundable();
                    // read item.chargeDate
                    itemChargeDate = Item.getChargeDate();
                    // read item.title
                    itemTitle = Item.getTitle();
                    // read item.refunderType
                    itemRefunderType = Item.getRefunderType();
                    // read item.passHistoryStatType
                    itemPassHistoryStatType = Item.getPassHistoryStatType();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemRefundable) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            // read TextUtils.isEmpty(item.paymentPlatformDescription)
            boolean isPaymentPlatformDescriptionEmpty = TextUtils.isEmpty(itemPaymentPlatformDescription);
            // read item.refundable ? View.VISIBLE : View.INVISIBLE
            refundIndicatorInt0Visible4Invisible = itemRefundable ? View.VISIBLE : View.INVISIBLE;
            // read StringUtilKt.getDayDateString(item.getChargeDate())
            textviewMyCookieItemDateGetItemChargeDate = StringUtilKt.getDayDateString(itemChargeDate);
            // read CookieConstantKt.isAdminRefund(item.getRefunderType())
            itemRefunderTypeIsAdminRefund = CookieConstantKt.isAdminRefund(itemRefunderType);
            // read CookieConstantKt.isRefund(item.getPassHistoryStatType())
            isRefund = CookieConstantKt.isRefund(itemPassHistoryStatType);
            // read CookieConstantKt.isVisiblePriceInfo(item.getPassHistoryStatType())
            isVisiblePriceInfo = CookieConstantKt.isVisiblePriceInfo(itemPassHistoryStatType);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemRefunderTypeIsAdminRefund) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isRefund) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // TextUtils.isEmpty treats both null and "" as empty, so the description and its
            // divider are shown only for a non-empty string.
            isVisiblePaymentPlatformDescription = !isPaymentPlatformDescriptionEmpty;
            // read isAdminRefund(item.refunderType) ? @string/ticket_admin_refund_complete : @string/ticket_cancel_complete
            refundCompleteText = itemRefunderTypeIsAdminRefund ? textView14.getResources().getString(R.string.ticket_admin_refund_complete) : textView14.getResources().getString(R.string.ticket_cancel_complete);
            // read isRefund ? "-" : ""
            java.lang.String itemAmountPrefix = isRefund ? "-" : "";
            // read @string/my_cookie_item_amount (itemAmountPrefix, item.issueCount)
            textviewMyCookieItemAmountAndroidStringMyCookieItemAmountItemPassHistoryStatTypeTextviewMyCookieItemAmountResourcesGetString = textviewMyCookieItemAmount.getResources().getString(R.string.my_cookie_item_amount, itemAmountPrefix, itemIssueCount);
        }
        // Example: calling setIsLastItem(true) after the first pass leaves flags at 0x2, so this
        // block picks bg_round_bottom_4dp while the 0x5 blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null isLastItem into false, so an unset flag gives the non-rounded
            // white background.
            boolean isLastItemValue = ViewDataBinding.safeUnbox(isLastItem);
            if((dirtyFlags & 0x6L) != 0) {
                if(isLastItemValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read isLastItem ? @drawable/bg_round_bottom_4dp : @drawable/bg_white_without_round
            drawableIntIsLastItemBgRound4dpBgWhiteWithoutR = AppCompatResources.getDrawable(rootLayout.getContext(), isLastItemValue ? R.drawable.bg_round_bottom_4dp : R.drawable.bg_white_without_round);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Equivalent to refundable || isRefund: the cancel area shows for a refundable charge
            // and also for one that has already been refunded.
            isPurchaseCancelVisible = itemRefundable ? true : isRefund;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The description block's visibility follows isVisiblePriceInfo, which comes from the
            // pass history type rather than from the description text.
            ViewBindingAdapterKt.showHideDeprecated(this.layoutMyCookieItemDescription, isVisiblePriceInfo);
            ViewBindingAdapterKt.showHideDeprecated(this.layoutMyCookieItemPurchaseCancel, isPurchaseCancelVisible);
            this.refundableIndicator.setVisibility(refundIndicatorInt0Visible4Invisible);
            // paymentAmount and paymentLimit receive the whole item, null included, and render it
            // themselves.
            CustomBindingAdapterKt.setMyCookiePriceInfo(this.paymentAmount, Item);
            TextViewBindingAdapter.setText(this.paymentDescription, itemPaymentPlatformDescription);
            ViewBindingAdapterKt.showHideDeprecated(this.paymentDescription, isVisiblePaymentPlatformDescription);
            // The divider uses the same flag as the description text, so the two appear and
            // disappear together.
            ViewBindingAdapterKt.showHideDeprecated(this.paymentDivider, isVisiblePaymentPlatformDescription);
            CustomBindingAdapterKt.setMyBounsCookiesExpired(this.paymentLimit, Item);
            // The text is ticket_admin_refund_complete when the refunder type counts as an admin
            // refund, and ticket_cancel_complete otherwise; the view itself is shown only when
            // isRefund holds.
            TextViewBindingAdapter.setText(this.textView14, refundCompleteText);
            ViewBindingAdapterKt.showHideDeprecated(this.textView14, isRefund);
            // The amount text is my_cookie_item_amount formatted with a sign prefix and
            // issueCount; for a refund with issueCount 10 the arguments are "-" and 10, otherwise
            // "" and 10.
            TextViewBindingAdapter.setText(this.textviewMyCookieItemAmount, textviewMyCookieItemAmountAndroidStringMyCookieItemAmountItemPassHistoryStatTypeTextviewMyCookieItemAmountResourcesGetString);
            // The date text comes from getDayDateString(chargeDate), which receives 0 when the
            // item is null.
            TextViewBindingAdapter.setText(this.textviewMyCookieItemDate, textviewMyCookieItemDateGetItemChargeDate);
            TextViewBindingAdapter.setText(this.textviewMyCookieItemTitle, itemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The background changes only on bit 0x2 or 0x4, so setting a new item leaves it as it
            // is.
            ViewBindingAdapter.setBackground(this.rootLayout, drawableIntIsLastItemBgRound4dpBgWhiteWithoutR);
        }
    }
}
