/*
 * Binds the refund screen: it writes the title and a formatted purchase date into two private text
 * views, and fills three included guide-message bindings with fixed refund messages. Setters mark
 * bit 0x1 (paymentDate) or 0x2 (title) and schedule a rebind, while bit 0x4 means a full rebind.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each also act on the
 * three child bindings, which keeps the children in step with this binding.
 */
package com.naver.series.databinding;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.extension.StringUtilKt;

public class MyCookieRefundActivityBindingImpl extends MyCookieRefundActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout in slot 3 contains three includes of binding_guide_message, and their
        // bindings occupy slots 4, 5 and 6 of the 13-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, 
            new String[] {"binding_guide_message", "binding_guide_message", "binding_guide_message"},
            new int[] {4, 5, 6},
            new int[] {R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message});
        // Views located by id fill slots 7 to 12; slots 0 to 3 are reached through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.toolbar_my_ticket, 7);
        sViewsWithIds.put(R.id.toolbar_my_ticket_title, 8);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.payment_method_list, 9);
        sViewsWithIds.put(R.id.textview_my_cookie_cancel_footer_title, 10);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.textview_my_cookie_cancel, 11);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.textview_my_cookie_cancel_confirm, 12);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Child bindings for the three guide messages; they only receive constant strings, which are
     * set during a full rebind.
     */
    @Nullable
    private final BindingGuideMessageBinding guideMessage1;
    @Nullable
    private final BindingGuideMessageBinding guideMessage2;
    @Nullable
    private final BindingGuideMessageBinding guideMessage3;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView purchaseDateText;
    // bit 0: paymentDate, bit 1: title, bit 2: rebind everything
    private long mDirtyFlags = -1L;

    public MyCookieRefundActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MyCookieRefundActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (Toolbar) bindings[7]
            , (TextView) bindings[8]
            );
        this.layoutMyCookieCancelFooterCharge.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.purchaseDateText = (TextView) bindings[2];
        this.purchaseDateText.setTag(null);
        // setContainedBinding links each child to this binding, so a rebind requested by a child
        // is routed through this binding.
        this.guideMessage1 = (BindingGuideMessageBinding) bindings[4];
        setContainedBinding(this.guideMessage1);
        this.guideMessage2 = (BindingGuideMessageBinding) bindings[5];
        setContainedBinding(this.guideMessage2);
        this.guideMessage3 = (BindingGuideMessageBinding) bindings[6];
        setContainedBinding(this.guideMessage3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the full-rebind bit only; the children are invalidated too, because a
                // full pass here sets their messages again.
                mDirtyFlags = 0x4L;
        }
        guideMessage1.invalidateAll();
        guideMessage2.invalidateAll();
        guideMessage3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the whole screen.
        if (guideMessage1.hasPendingBindings()) {
            return true;
        }
        if (guideMessage2.hasPendingBindings()) {
            return true;
        }
        if (guideMessage3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (154 == variableId) {
            setPaymentDate((java.lang.Long) variable);
        }
        else if (205 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentDate(@Nullable java.lang.Long PaymentDate) {
        this.paymentDate = PaymentDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // The title sets bit 0x2 only, so the next pass updates the title text without
            // reformatting the date.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(205);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Long paymentDate = this.paymentDate;
        java.lang.String title = this.title;
        java.lang.String purchaseDateString = null;

        // Date work runs on bit 0x1 or 0x4. safeUnbox turns a null paymentDate into 0 before
        // getMinuteDateString formats it, and the result is inserted into
        // my_cookie_refund_purchasedate.
        if ((dirtyFlags & 0x5L) != 0) {
            // read StringUtilKt.getMinuteDateString(paymentDate)
            java.lang.String minuteDateString = StringUtilKt.getMinuteDateString(ViewDataBinding.safeUnbox(paymentDate));

            purchaseDateString = purchaseDateText.getResources().getString(R.string.my_cookie_refund_purchasedate, minuteDateString);
        }
        // Example: calling setTitle("X") alone leaves flags at 0x2, so only this block runs and
        // the date and guide messages keep their previous text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.purchaseDateText, purchaseDateString);
        }
        // The guide messages are fixed resources, so they are set only on a full rebind, which the
        // constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.guideMessage1.setMessage(getRoot().getResources().getString(R.string.cookie_refund_info_message_1));
            this.guideMessage2.setMessage(getRoot().getResources().getString(R.string.cookie_refund_info_message_2));
            this.guideMessage3.setMessage(getRoot().getResources().getString(R.string.cookie_refund_info_message_3));
        }
        // Runs each child's own pending bindings on every pass, after its message is set, so child
        // changes appear in the same pass.
        executeBindingsOn(guideMessage1);
        executeBindingsOn(guideMessage2);
        executeBindingsOn(guideMessage3);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.guideMessage1.setLifecycleOwner(lifecycleOwner);
        this.guideMessage2.setLifecycleOwner(lifecycleOwner);
        this.guideMessage3.setLifecycleOwner(lifecycleOwner);
    }
}
