/*
 * Binds the purchase-type choice dialog's views to five variables: an only-buy flag, buy and lend
 * fees, and daily and hourly free-limit flags. Each setter stores its value, sets its dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * updates only the views whose inputs changed. The only-buy flag picks the title text and hides or
 * shows the lend row, and the two limit flags together decide whether the latest-volume-limit line
 * shows. The constructor maps the inflated hierarchy into twelve slots and ends with
 * invalidateAll, so the first pass fills every bound view.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.end.ContentsEndBindingAdapterKt;

public class LayoutContinuousPurchaseTypeChooseDialogBindingImpl extends LayoutContinuousPurchaseTypeChooseDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 11 hold views that have an id but no bound value; the lower slots hold the
        // root (0), the limit line (2) and the other views this class writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchase_header, 6);
        sViewsWithIds.put(R.id.textView7, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.textview_purchase_lend, 9);
        sViewsWithIds.put(R.id.layout_purchase_buy, 10);
        sViewsWithIds.put(R.id.textview_purchase_buy, 11);
    }
    @NonNull
    private final RoundConstraintLayout rootLayout;
    @NonNull
    private final TextView textviewLatestVolumeLimit;

    public LayoutContinuousPurchaseTypeChooseDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills a 12-element array indexed as set up in
        // the static block; the private constructor then casts each slot to the type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutContinuousPurchaseTypeChooseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched; with none, onFieldChange has nothing
        // to react to and returns false.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Each setTag(null) removes the marker mapBindings used to locate the view, leaving the
        // tag free once the view is held in a field.
        this.layoutPurchaseLend.setTag(null);
        this.rootLayout = (RoundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textviewLatestVolumeLimit = (TextView) bindings[2];
        this.textviewLatestVolumeLimit.setTag(null);
        this.textviewPurchaseBuyPrice.setTag(null);
        this.textviewPurchaseLendPrice.setTag(null);
        this.textviewTitle.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of the binding for
        // that view finds this instance.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes every bound view even if no setter is
        // ever called; unset flags then unbox to false and fees go to the formatter as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x20 is part of every mask tested in executeBindings
                // (0x21, 0x22, 0x28, 0x34), so every branch runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including the -1 start value, means the views still lag behind the
            // variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell this layout has no such variable; a
        // value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (151 == variableId) {
            setOnlyBuy((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setBuyFee((java.lang.Integer) variable);
        }
        else if (94 == variableId) {
            setHourlyFreeLimit((java.lang.Boolean) variable);
        }
        else if (129 == variableId) {
            setLendFee((java.lang.Integer) variable);
        }
        else if (53 == variableId) {
            setDailyFreeLimit((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnlyBuy(@Nullable java.lang.Boolean OnlyBuy) {
        // The field is written before the bit is set, and executeBindings reads the fields after
        // taking the bits, so a pass that sees this bit also sees this value.
        this.mOnlyBuy = OnlyBuy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change first; requestRebind then schedules
        // executeBindings rather than running it on this call.
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setBuyFee(@Nullable java.lang.Integer BuyFee) {
        this.mBuyFee = BuyFee;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setHourlyFreeLimit(@Nullable java.lang.Boolean HourlyFreeLimit) {
        this.mHourlyFreeLimit = HourlyFreeLimit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setLendFee(@Nullable java.lang.Integer LendFee) {
        this.mLendFee = LendFee;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setDailyFreeLimit(@Nullable java.lang.Boolean DailyFreeLimit) {
        this.mDailyFreeLimit = DailyFreeLimit;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean onlyBuy = mOnlyBuy;
        java.lang.Integer buyFee = mBuyFee;
        java.lang.Boolean hourlyFreeLimit = mHourlyFreeLimit;
        java.lang.Integer lendFee = mLendFee;
        java.lang.Boolean dailyFreeLimit = mDailyFreeLimit;
        java.lang.String titleText = null;
        java.lang.String buyPriceText = null;
        java.lang.String lendPriceText = null;
        boolean onlyBuyUnboxed = false;
        boolean showLendLayout = false;
        boolean dailyFreeLimitUnboxed = false;
        boolean hourlyFreeLimitUnboxed = false;
        boolean showLatestVolumeLimit = false;

        // Mask 0x21 is the only-buy bit plus full rebind. safeUnbox maps null to false, so a null
        // flag acts like false: the lend-and-buy alert message is chosen and showLendLayout
        // becomes true.
        if ((dirtyFlags & 0x21L) != 0) {
                onlyBuyUnboxed = ViewDataBinding.safeUnbox(onlyBuy);
                if((dirtyFlags & 0x21L) != 0) {
                    if(onlyBuyUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                titleText = textviewTitle.getResources().getString(onlyBuyUnboxed ? R.string.continuous_choose_buy_only_alert_message : R.string.continuous_choose_lend_buy_alert_message);
                showLendLayout = !onlyBuyUnboxed;
        }
        // Runs when the buy fee (0x2) changes or on full rebind; the boxed fee is handed to the
        // cookie_count format as it is.
        if ((dirtyFlags & 0x22L) != 0) {
                buyPriceText = textviewPurchaseBuyPrice.getResources().getString(R.string.cookie_count, buyFee);
        }
        // Mask 0x34 covers daily (0x10), hourly (0x4) and full rebind because the limit line
        // depends on both flags; daily true marks 0x200 and daily false or null marks 0x100.
        if ((dirtyFlags & 0x34L) != 0) {
                dailyFreeLimitUnboxed = ViewDataBinding.safeUnbox(dailyFreeLimit);
                if((dirtyFlags & 0x34L) != 0) {
                    if(dailyFreeLimitUnboxed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                lendPriceText = textviewPurchaseLendPrice.getResources().getString(R.string.cookie_count, lendFee);
        }
        // the hourly limit is only read when the daily limit is off
        if ((dirtyFlags & 0x100L) != 0) {
                hourlyFreeLimitUnboxed = ViewDataBinding.safeUnbox(hourlyFreeLimit);
        }
        // Worked cases: daily true gives true without reading hourly; daily false or null with
        // hourly true gives true; both false or null gives false, because hourlyFreeLimitUnboxed
        // keeps its false default.
        if ((dirtyFlags & 0x34L) != 0) {
                showLatestVolumeLimit = dailyFreeLimitUnboxed ? true : hourlyFreeLimitUnboxed;
        }

        // Each view is written under the same mask that computed its value, so a view whose inputs
        // did not change keeps its current state.
        if((dirtyFlags & 0x21L) != 0) {
                ViewBindingAdapterKt.showHideDeprecated(this.layoutPurchaseLend, showLendLayout);
                TextViewBindingAdapter.setText(this.textviewTitle, titleText);
        }
        if((dirtyFlags & 0x34L) != 0) {
                ViewBindingAdapterKt.showHideDeprecated(this.textviewLatestVolumeLimit, showLatestVolumeLimit);
                // The boxed flags are passed rather than the unboxed ones, so the adapter can
                // still tell null from false.
                ContentsEndBindingAdapterKt.setLatestVolumeLimitText(this.textviewLatestVolumeLimit, hourlyFreeLimit, dailyFreeLimit);
        }
        if((dirtyFlags & 0x22L) != 0) {
                TextBindingAdapterKt.setTextHtmlIfNull(this.textviewPurchaseBuyPrice, buyPriceText, null);
        }
        if((dirtyFlags & 0x28L) != 0) {
                TextBindingAdapterKt.setTextHtmlIfNull(this.textviewPurchaseLendPrice, lendPriceText, null);
        }
    }
    // one bit per variable (0x1 to 0x10); 0x20 requests a full rebind
    private  long mDirtyFlags = -1L;
}
