/*
 * Maps the dialog's views, keeps a bitmask of which inputs changed, and applies them to the views
 * in executeBindings. Each setter stores its value, ORs in its bit, notifies its property id and
 * requests a rebind. invalidateAll sets the all bit, 0x20, so the first pass fills every view.
 * executeBindings takes the mask and clears it under the lock. It then rebuilds only the outputs
 * whose inputs are dirty: the lend price from lendType, the title from title and volume name, and
 * the caption from the two free-limit flags. The buy price is rebuilt only on a full pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutTicketChooseDialogBindingImpl extends LayoutTicketChooseDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no slots are reserved for nested bindings.
        sIncludes = null;
        // Maps views that have ids but no binding expressions to slots 5 through 11. Slots 0 to 4
        // hold the root, title, caption, lend price and buy price views, which are found by their
        // binding tags. Twelve slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchase_header, 5);
        sViewsWithIds.put(R.id.textview_message, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.btn_ticket_lend, 8);
        sViewsWithIds.put(R.id.purchase_lend, 9);
        sViewsWithIds.put(R.id.btn_ticket_buy, 10);
        sViewsWithIds.put(R.id.purchase_buy, 11);
    }
    /**
     * The root view, held privately. Its tag is cleared in the constructor like the other
     * expression-bound views.
     */
    @NonNull
    private final com.naver.series.core.ui.widget.RoundConstraintLayout mboundView0;
    // 0x1 lendType, 0x2 hourlyFreeLimit, 0x4 dailyFreeLimit, 0x8 volumeName, 0x10 title, 0x20 all
    private long mDirtyFlags = -1L;

    public LayoutTicketChooseDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 12 slots, using sViewsWithIds and each view's
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutTicketChooseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index matches the table above. For example, bindings[10] becomes btnTicketBuy
        // because btn_ticket_buy was put at 10.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[0];
        // The views found by their binding tags have those tags cleared once mapped.
        this.mboundView0.setTag(null);
        this.purchaseBuyPrice.setTag(null);
        this.purchaseLendPrice.setTag(null);
        this.textviewCaption.setTag(null);
        this.textviewTitle.setTag(null);
        // Stores this binding on the root so a later bind(root) call can find it.
        setRootTag(root);
        // Schedules the first full pass. Until then mDirtyFlags stays -1, so hasPendingBindings
        // reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method here reads and writes the mask under this object's lock, so a setter racing
        // with executeBindings cannot lose a bit.
        synchronized(this) {
                // Assigning 0x20 instead of ORing it in is enough, because every test in
                // executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match those passed to notifyPropertyChanged in the setters. An unknown id
        // returns false, and a wrong value type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (135 == variableId) {
            setLendType((String) variable);
        }
        else if (94 == variableId) {
            setHourlyFreeLimit((Boolean) variable);
        }
        else if (53 == variableId) {
            setDailyFreeLimit((Boolean) variable);
        }
        else if (226 == variableId) {
            setVolumeName((String) variable);
        }
        else if (205 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLendType(@Nullable String LendType) {
        this.mLendType = LendType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind defers the work, so several setters called together are applied in a
        // single executeBindings pass.
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setHourlyFreeLimit(@Nullable Boolean HourlyFreeLimit) {
        this.mHourlyFreeLimit = HourlyFreeLimit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setDailyFreeLimit(@Nullable Boolean DailyFreeLimit) {
        this.mDailyFreeLimit = DailyFreeLimit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setVolumeName(@Nullable String VolumeName) {
        this.mVolumeName = VolumeName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, nothing can report a change, so this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing the mask together means a setter that runs during the
            // view updates leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lendType = mLendType;
        java.lang.Boolean hourlyFreeLimit = mHourlyFreeLimit;
        java.lang.Boolean dailyFreeLimit = mDailyFreeLimit;
        java.lang.String volumeName = mVolumeName;
        java.lang.String title = mTitle;
        java.lang.String purchaseLendPurchaseFeeLendTypeInt1TicketOrdinalUnitName = null;
        java.lang.String titleJavaLangStringPurchasePopupTitleTitleVolumeName = null;
        boolean dailyFreeLimitUnboxed = false;
        boolean showCaption = false;

        // 0x21 covers lendType or a full pass. For example, setLendType alone gives 0x1, and 0x1 &
        // 0x21 is nonzero, so the lend price is rebuilt while the title test with 0x38 is skipped.
        if ((dirtyFlags & 0x21L) != 0) {
            // Formats purchase_fee with the lend type, the number 1 and the ticket unit name. A
            // null lendType is passed to the formatter as is.
            purchaseLendPurchaseFeeLendTypeInt1TicketOrdinalUnitName = purchaseLendPrice.getResources().getString(R.string.purchase_fee, lendType, 1, purchaseLendPrice.getResources().getString(R.string.ticket_ordinal_unit_name));
        }
        // 0x26 covers the hourly flag, the daily flag or a full pass. safeUnbox turns a null daily
        // flag into false.
        if ((dirtyFlags & 0x26L) != 0) {
            dailyFreeLimitUnboxed = safeUnbox(dailyFreeLimit);
            // the hourly limit is only read when the daily limit is off
            if (dailyFreeLimitUnboxed) {
                // 0x40 marks that the hourly flag must be read, and is set only in the else branch
                // when daily is off.
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        // 0x38 covers volumeName, title or a full pass. Both values go into purchase_popup_title
        // together, so a change to either one rebuilds the whole string.
        if ((dirtyFlags & 0x38L) != 0) {
            titleJavaLangStringPurchasePopupTitleTitleVolumeName = textviewTitle.getResources().getString(R.string.purchase_popup_title, title, volumeName);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // A null hourly flag unboxes to false.
            showCaption = safeUnbox(hourlyFreeLimit);
        }
        // Worked cases: daily true gives a caption. Daily false with hourly true gives a caption
        // through the 0x40 branch. Both false or null give no caption.
        if ((dirtyFlags & 0x26L) != 0) {
            if (dailyFreeLimitUnboxed) {
                showCaption = true;
            }
        }
        else {
            showCaption = false;
        }

        // The buy price uses no inputs, only resource strings, so it is set only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseBuyPrice, this.purchaseBuyPrice.getResources().getString(R.string.purchase_fee, this.purchaseBuyPrice.getResources().getString(R.string.buy_ticket), 1, this.purchaseBuyPrice.getResources().getString(R.string.ticket_ordinal_unit_name)));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseLendPrice, purchaseLendPurchaseFeeLendTypeInt1TicketOrdinalUnitName);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Visibility comes from the combined flag. The text adapter gets the raw Boolean
            // objects, which may be null.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.textviewCaption, showCaption);
            com.naver.series.end.ContentsEndBindingAdapterKt.setLatestVolumeLimitText(this.textviewCaption, hourlyFreeLimit, dailyFreeLimit);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.naver.series.common.databinding.TextBindingAdapterKt.setTextHtmlIfNull(this.textviewTitle, titleJavaLangStringPurchasePopupTitleTitleVolumeName, null);
        }
    }
}
