/*
 * Fills the ticket cancellation screen from a TicketCancelValidation. It sets the title, the
 * charge date (hidden when zero), the buy or lend charge amount, and the used, remaining,
 * refundable and non-cancellable counts, each formatted through string resources. It also gives
 * six included guide-message bindings their fixed texts. setModel sets bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the bits, rebuilds every model text when
 * either bit is set, sets the guide messages only on 0x2, then runs the children's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to the six
 * includes, which keeps them in step with this binding.
 */
package com.naver.series.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.extension.StringUtilKt;
import com.naver.series.my.ticket.TicketConstantKt;
import com.naver.series.my.ticket.model.TicketCancelValidation;

public class MyTicketCancelActivityBindingImpl extends MyTicketCancelActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 22 slots. Slot 10 is the footer container, which holds six includes of
        // binding_guide_message at slots 11 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(10, 
            new String[] {"binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message"},
            new int[] {11, 12, 13, 14, 15, 16},
            new int[] {R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message});
        // Slots 17 to 21 are views reached only by id. Slots 0 to 9 are bound views, whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.toolbar_my_ticket, 17);
        sViewsWithIds.put(R.id.toolbar_my_ticket_title, 18);
        sViewsWithIds.put(R.id.textview_my_ticket_cancel_cancel_footer_title, 19);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.textview_my_ticket_cancel, 20);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.textview_my_ticket_purc_cancel, 21);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.TextView textviewMyTicketTitle;
    @Nullable
    private final com.naver.series.databinding.BindingGuideMessageBinding guideMessage1;
    @Nullable
    private final com.naver.series.databinding.BindingGuideMessageBinding guideMessage2;
    @Nullable
    private final com.naver.series.databinding.BindingGuideMessageBinding guideMessage3;
    @Nullable
    private final com.naver.series.databinding.BindingGuideMessageBinding guideMessage4;
    @Nullable
    private final com.naver.series.databinding.BindingGuideMessageBinding guideMessage5;
    @Nullable
    private final com.naver.series.databinding.BindingGuideMessageBinding guideMessage6;
    @NonNull
    private final android.widget.TextView textviewMyTicketChargeAmount;
    @NonNull
    private final android.widget.TextView textviewMyTicketChargeDate;
    @NonNull
    private final android.widget.TextView textviewMyTicketChargeUsedCount;
    @NonNull
    private final android.widget.TextView textviewMyTicketLeftCookies;
    @NonNull
    private final android.widget.TextView textviewMyTicketRefundable;
    @NonNull
    private final android.widget.TextView textviewMyTicketRefundableCookieAmount;
    @NonNull
    private final android.widget.TextView textviewMyTicketTotalUsedCookieAmount;
    @NonNull
    private final android.widget.TextView textviewMyTicketCannotCancel;

    public MyTicketCancelActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is the length of the bindings array and must cover the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MyTicketCancelActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.layoutMyCookieCancelFooterUsage.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.textviewMyTicketTitle = (android.widget.TextView) bindings[1];
        this.textviewMyTicketTitle.setTag(null);
        // Registers each include as a contained binding of this one. Slots 11 to 16 must line up
        // with the include table built in the static block.
        this.guideMessage1 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[11];
        setContainedBinding(this.guideMessage1);
        this.guideMessage2 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[12];
        setContainedBinding(this.guideMessage2);
        this.guideMessage3 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[13];
        setContainedBinding(this.guideMessage3);
        this.guideMessage4 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[14];
        setContainedBinding(this.guideMessage4);
        this.guideMessage5 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[15];
        setContainedBinding(this.guideMessage5);
        this.guideMessage6 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[16];
        setContainedBinding(this.guideMessage6);
        this.textviewMyTicketChargeAmount = (android.widget.TextView) bindings[3];
        this.textviewMyTicketChargeAmount.setTag(null);
        this.textviewMyTicketChargeDate = (android.widget.TextView) bindings[2];
        this.textviewMyTicketChargeDate.setTag(null);
        this.textviewMyTicketChargeUsedCount = (android.widget.TextView) bindings[4];
        this.textviewMyTicketChargeUsedCount.setTag(null);
        this.textviewMyTicketLeftCookies = (android.widget.TextView) bindings[5];
        this.textviewMyTicketLeftCookies.setTag(null);
        this.textviewMyTicketRefundable = (android.widget.TextView) bindings[6];
        this.textviewMyTicketRefundable.setTag(null);
        this.textviewMyTicketRefundableCookieAmount = (android.widget.TextView) bindings[9];
        this.textviewMyTicketRefundableCookieAmount.setTag(null);
        this.textviewMyTicketTotalUsedCookieAmount = (android.widget.TextView) bindings[7];
        this.textviewMyTicketTotalUsedCookieAmount.setTag(null);
        this.textviewMyTicketCannotCancel = (android.widget.TextView) bindings[8];
        this.textviewMyTicketCannotCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the 0x2 bit. It is the only bit that triggers the guide-message texts,
                // besides forcing the model texts.
                mDirtyFlags = 0x2L;
        }
        // The includes are invalidated too, so their own bindings rerun on the next pass.
        guideMessage1.invalidateAll();
        guideMessage2.invalidateAll();
        guideMessage3.invalidateAll();
        guideMessage4.invalidateAll();
        guideMessage5.invalidateAll();
        guideMessage6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in order, and any one with pending work makes this binding
        // report pending.
        if (guideMessage1.hasPendingBindings()) {
            return true;
        }
        if (guideMessage2.hasPendingBindings()) {
            return true;
        }
        if (guideMessage3.hasPendingBindings()) {
            return true;
        }
        if (guideMessage4.hasPendingBindings()) {
            return true;
        }
        if (guideMessage5.hasPendingBindings()) {
            return true;
        }
        if (guideMessage6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id 143 is the model variable. Any other id leaves the binding unchanged and returns
        // false.
        if (143 == variableId) {
            setModel((com.naver.series.my.ticket.model.TicketCancelValidation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.series.my.ticket.model.TicketCancelValidation Model) {
        // The model is stored before the bit is set, so the next executeBindings reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding registers no observable fields.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include, so any LiveData they observe follows the screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        guideMessage1.setLifecycleOwner(lifecycleOwner);
        guideMessage2.setLifecycleOwner(lifecycleOwner);
        guideMessage3.setLifecycleOwner(lifecycleOwner);
        guideMessage4.setLifecycleOwner(lifecycleOwner);
        guideMessage5.setLifecycleOwner(lifecycleOwner);
        guideMessage6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. Updates that arrive during binding set fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy is used, so a concurrent setModel cannot swap the model halfway through the
        // pass.
        TicketCancelValidation model = mModel;
        int modelIssuedBonusTicketCount = 0;
        java.lang.String modelUseType = null;
        int modelIssuedTicketCount = 0;
        java.lang.String totalUsedCookieAmountText = null;
        java.lang.String chargeUsedCountText = null;
        boolean modelChargeDateSet = false;
        java.lang.String refundableCookieAmountText = null;
        boolean modelUseTypeNotNull = false;
        int modelIssuedTotal = 0;
        java.lang.String cannotCancelCookieAmountText = null;
        java.lang.String refundableText = null;
        java.lang.String chargeDateText = null;
        java.lang.String leftCookiesText = null;
        java.lang.String modelTitle = null;
        java.lang.String chargeAmountText = null;

        // Runs on a model change (0x1) or a full rebind (0x2). With a null model every count stays
        // 0 and the title and use type stay null, yet each format string is still filled with
        // those zeros.
        if ((dirtyFlags & 0x3L) != 0) {
                int modelUsedPassCount = 0;
                int modelUsedTicketCount = 0;
                int modelRestBonusTicketCount = 0;
                long modelChargeDate = 0;
                int modelRefundablePassCount = 0;
                int modelRestTicketCount = 0;
                int modelExpiredPassCount = 0;
                int modelRefundableTicketCount = 0;

                if (model != null) {
                    modelUsedPassCount = model.getUsedPassCount();
                    modelUsedTicketCount = model.getUsedTicketCount();
                    modelRestBonusTicketCount = model.getRestBonusTicketCount();
                    modelChargeDate = model.getChargeDate();
                    modelRefundablePassCount = model.getRefundablePassCount();
                    modelIssuedBonusTicketCount = model.getIssuedBonusTicketCount();
                    modelUseType = model.getUseType();
                    modelRestTicketCount = model.getRestTicketCount();
                    modelIssuedTicketCount = model.getIssuedTicketCount();
                    modelExpiredPassCount = model.getExpiredPassCount();
                    modelTitle = model.getTitle();
                    modelRefundableTicketCount = model.getRefundableTicketCount();
                }

                // Each text is read from the target view's Resources, and the count is inserted as
                // a format argument.
                totalUsedCookieAmountText = textviewMyTicketTotalUsedCookieAmount.getResources().getString(R.string.ticket_cancel_total_used_cookie_amount, modelUsedPassCount);
                chargeUsedCountText = textviewMyTicketChargeUsedCount.getResources().getString(R.string.ticket_cancel_charge_used_count, modelUsedTicketCount);
                // the charge date line is shown only when a charge date is set
                modelChargeDateSet = modelChargeDate != 0;
                // The date string is formatted even when the charge date is 0. Only the view's
                // visibility depends on modelChargeDateSet.
                java.lang.String modelChargeDateMinuteText = StringUtilKt.getMinuteDateString(modelChargeDate);
                refundableCookieAmountText = textviewMyTicketRefundableCookieAmount.getResources().getString(R.string.ticket_cancel_refundable_cookie_amount, modelRefundablePassCount);
                modelUseTypeNotNull = modelUseType != null;
                // Remaining tickets plus bonus tickets, for example 3 + 2 = 5, which gives the
                // left-cookies format the arguments (5, 3, 2).
                int modelRestTotal = modelRestTicketCount + modelRestBonusTicketCount;
                // The issued total feeds the charge-amount text. For example, 10 issued plus 3
                // bonus gives 13.
                modelIssuedTotal = modelIssuedTicketCount + modelIssuedBonusTicketCount;
                cannotCancelCookieAmountText = textviewMyTicketCannotCancel.getResources().getString(R.string.ticket_cancel_cannot_cancel_cookie_amount, modelExpiredPassCount);
                refundableText = textviewMyTicketRefundable.getResources().getString(R.string.ticket_cancel_refundable, modelRefundableTicketCount);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (modelUseTypeNotNull) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }
                chargeDateText = textviewMyTicketChargeDate.getResources().getString(R.string.ticket_cancel_charge_date, modelChargeDateMinuteText);
                leftCookiesText = textviewMyTicketLeftCookies.getResources().getString(R.string.ticket_cancel_left_cookies, modelRestTotal, modelRestTicketCount, modelRestBonusTicketCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // a missing use type counts as an empty one
                boolean modelIsLend = TicketConstantKt.isLend(modelUseTypeNotNull ? modelUseType : "");
                if ((dirtyFlags & 0x3L) != 0) {
                    if (modelIsLend) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                Resources chargeTypeResources;
                int chargeTypeResId;
                // Picks the lend or buy label, depending on isLend of the use type. Both branches
                // read the same Resources.
                if (modelIsLend) {
                    chargeTypeResources = textviewMyTicketChargeAmount.getResources();
                    chargeTypeResId = R.string.ticket_cancel_charge_lend;
                }
                else {
                    chargeTypeResources = textviewMyTicketChargeAmount.getResources();
                    chargeTypeResId = R.string.ticket_cancel_charge_buy;
                }
                java.lang.String chargeTypeText = chargeTypeResources.getString(chargeTypeResId);
                // For a lend with 10 issued and 3 bonus tickets, the arguments are (lend label,
                // 13, 10, 3).
                chargeAmountText = textviewMyTicketChargeAmount.getResources().getString(R.string.ticket_cancel_charge_amount, chargeTypeText, modelIssuedTotal, modelIssuedTicketCount, modelIssuedBonusTicketCount);
        }
        // All model-derived texts are written together, whether the model changed or a full rebind
        // was requested.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textviewMyTicketTitle, modelTitle);
            TextViewBindingAdapter.setText(this.textviewMyTicketChargeDate, chargeDateText);
            // The charge date view takes its visibility from modelChargeDateSet, so a charge date
            // of 0 passes false.
            ViewBindingAdapterKt.showHideDeprecated(this.textviewMyTicketChargeDate, modelChargeDateSet);
            TextViewBindingAdapter.setText(this.textviewMyTicketChargeAmount, chargeAmountText);
            TextViewBindingAdapter.setText(this.textviewMyTicketChargeUsedCount, chargeUsedCountText);
            TextViewBindingAdapter.setText(this.textviewMyTicketLeftCookies, leftCookiesText);
            TextViewBindingAdapter.setText(this.textviewMyTicketRefundable, refundableText);
            TextViewBindingAdapter.setText(this.textviewMyTicketTotalUsedCookieAmount, totalUsedCookieAmountText);
            TextViewBindingAdapter.setText(this.textviewMyTicketCannotCancel, cannotCancelCookieAmountText);
            TextViewBindingAdapter.setText(this.textviewMyTicketRefundableCookieAmount, refundableCookieAmountText);
        }
        // The guide texts are constant resources, so they are set only on a full rebind (the
        // constructor or invalidateAll), not on a model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.guideMessage1.setMessage(getRoot().getResources().getString(R.string.ticket_cancel_info_message_1));
            this.guideMessage2.setMessage(getRoot().getResources().getString(R.string.ticket_cancel_info_message_2));
            this.guideMessage3.setMessage(getRoot().getResources().getString(R.string.ticket_cancel_info_message_3));
            this.guideMessage4.setMessage(getRoot().getResources().getString(R.string.ticket_cancel_info_message_4));
            this.guideMessage5.setMessage(getRoot().getResources().getString(R.string.ticket_cancel_info_message_5));
            this.guideMessage6.setMessage(getRoot().getResources().getString(R.string.ticket_cancel_info_message_6));
        }
        // Runs each include's pending bindings in this pass, after its message was set, so new
        // messages appear without waiting for a separate frame.
        executeBindingsOn(guideMessage1);
        executeBindingsOn(guideMessage2);
        executeBindingsOn(guideMessage3);
        executeBindingsOn(guideMessage4);
        executeBindingsOn(guideMessage5);
        executeBindingsOn(guideMessage6);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
