/*
 * Implements the ticket choice dialog binding. Three setters store the lend type, the hourly flag
 * and the daily flag; each sets a dirty bit and requests a rebind. executeBindings takes the bits
 * under the lock and recomputes only the affected outputs. The lend price text follows the lend
 * type, the buy price text depends on no variable and is written only on a full rebind, and the
 * title's visibility follows the two free-limit flags. The constructor maps the layout into eleven
 * slots and ends with invalidateAll, so the first pass fills every bound view.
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
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public class LayoutContinuousTicketChooseDialogBindingImpl extends LayoutContinuousTicketChooseDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 hold id-only views; slots 0 to 3 hold the root and the three views this
        // class writes: title (1), lend price (2) and buy price (3).
        sViewsWithIds.put(R.id.purchase_header, 4);
        sViewsWithIds.put(R.id.textview_message, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.btn_ticket_lend, 7);
        sViewsWithIds.put(R.id.textview_purchase_lend, 8);
        sViewsWithIds.put(R.id.btn_ticket_buy, 9);
        sViewsWithIds.put(R.id.textview_purchase_buy, 10);
    }
    @NonNull
    private final RoundConstraintLayout rootLayout;

    public LayoutContinuousTicketChooseDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 must be one more than the highest index used in sViewsWithIds,
        // which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutContinuousTicketChooseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order; a slot holding a view of
        // another type would fail its cast here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RoundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textviewPurchaseBuyPrice.setTag(null);
        this.textviewPurchaseLendPrice.setTag(null);
        this.textviewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask checked in executeBindings (0x8, 0x9, 0xe), so one
                // pass redraws all three bound views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by id to the matching setter; other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (135 == variableId) {
            setLendType((java.lang.String) variable);
        }
        else if (94 == variableId) {
            setHourlyFreeLimit((java.lang.Boolean) variable);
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
    public void setLendType(@Nullable java.lang.String LendType) {
        this.mLendType = LendType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setDailyFreeLimit(@Nullable java.lang.Boolean DailyFreeLimit) {
        this.mDailyFreeLimit = DailyFreeLimit;
        synchronized(this) {
            // Daily uses bit 0x4 and hourly 0x2; both fall inside mask 0xe, so changing either one
            // reevaluates the title's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setHourlyFreeLimit(@Nullable java.lang.Boolean HourlyFreeLimit) {
        this.mHourlyFreeLimit = HourlyFreeLimit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together keeps a concurrent setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lendType = mLendType;
        java.lang.Boolean hourlyFreeLimit = mHourlyFreeLimit;
        java.lang.Boolean dailyFreeLimit = mDailyFreeLimit;
        java.lang.String lendPriceText = null;
        java.lang.String buyPriceText = null;
        boolean dailyFreeLimitUnboxed = false;
        boolean showTitle = false;

        // Runs on a lend type change (0x1) or a full rebind; the format receives the lend type,
        // the count 1 and the ticket unit name, with a null lend type passed unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
                lendPriceText = textviewPurchaseLendPrice.getResources().getString(R.string.purchase_fee, lendType, 1, textviewPurchaseLendPrice.getResources().getString(R.string.ticket_ordinal_unit_name));
        }
        // Daily true marks 0x20, and daily false or null marks 0x10; exactly one of the two is set
        // whenever a limit bit or the full bit is set.
        if ((dirtyFlags & 0xeL) != 0) {
                dailyFreeLimitUnboxed = ViewDataBinding.safeUnbox(dailyFreeLimit);
            if((dirtyFlags & 0xeL) != 0) {
                if(dailyFreeLimitUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // the hourly limit is only read when the daily limit is off
        if ((dirtyFlags & 0x10L) != 0) {
                showTitle = ViewDataBinding.safeUnbox(hourlyFreeLimit);
        }


        // Worked cases: daily true gives true whatever hourly is; daily null with hourly true
        // gives true through the 0x10 branch; daily false with hourly null gives false, since
        // safeUnbox maps null to false.
        if ((dirtyFlags & 0x20L) != 0) {
                showTitle = dailyFreeLimitUnboxed ? true : showTitle;
        }

        // The buy text is built only from fixed strings, so only the full-rebind bit triggers it;
        // no setter can change it.
        if ((dirtyFlags & 0x8L) != 0) {
                buyPriceText = textviewPurchaseBuyPrice.getResources().getString(R.string.purchase_fee, textviewPurchaseBuyPrice.getResources().getString(R.string.buy_ticket), 1, textviewPurchaseBuyPrice.getResources().getString(R.string.ticket_ordinal_unit_name));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.textviewPurchaseBuyPrice, buyPriceText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.textviewPurchaseLendPrice, lendPriceText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only the title's visibility is bound; when no limit or full bit is set, the view is
            // left untouched.
            ViewBindingAdapterKt.showHide(this.textviewTitle, showTitle);
        }
    }
    // one bit per variable (0x1 to 0x4); 0x8 requests a full rebind
    private  long mDirtyFlags = -1L;
}
