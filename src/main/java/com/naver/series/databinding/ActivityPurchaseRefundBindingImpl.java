/*
 * Binds the purchase refund screen: a content layout that contains one included multi-purchase
 * refund layout and three included guide message layouts, plus a text view whose label depends on
 * whether a refund is possible. setRefundLayoutBindingModel sets dirty bit 0x1, setRefundable sets
 * bit 0x2 and invalidateAll sets bit 0x4, and each then requests a rebind. executeBindings applies
 * only the groups whose bits are pending, pushes values into the child bindings, and then runs
 * each child's pending bindings. hasPendingBindings, invalidateAll and setLifecycleOwner all fan
 * out to the four children, which keeps them in step with this binding.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.my.refund.RefundLayoutBindingModel;

public class ActivityPurchaseRefundBindingImpl extends ActivityPurchaseRefundBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final LayoutMultiPurchaseRefundBinding multiPurchaseRefundBinding;
    @Nullable
    private final BindingGuideMessageBinding guideMessageBinding1;
    @Nullable
    private final BindingGuideMessageBinding guideMessageBinding2;
    @Nullable
    private final BindingGuideMessageBinding guideMessageBinding3;

    static {
        // Nine slots in total; the four included layouts inside the view at slot 1 take slots 3 to
        // 6 and are inflated from the listed layout resources in the same order.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, new String[]{"layout_multi_purchase_refund", "binding_guide_message", "binding_guide_message", "binding_guide_message"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.layout_multi_purchase_refund, R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message});
        viewsWithIds = new SparseIntArray();
        // The toolbar and the close view are found by id and placed in slots 7 and 8.
        viewsWithIds.put(co.vellezo.R.id.toolbar, 7);
        viewsWithIds.put(R.id.close, 8);
    }
    public ActivityPurchaseRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private ActivityPurchaseRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (Toolbar) bindings[7]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag((Object)null);
        this.multiPurchaseRefundBinding = (LayoutMultiPurchaseRefundBinding) bindings[3];
        this.setContainedBinding(this.multiPurchaseRefundBinding);
        this.guideMessageBinding1 = (BindingGuideMessageBinding) bindings[4];
        this.setContainedBinding(this.guideMessageBinding1);
        this.guideMessageBinding2 = (BindingGuideMessageBinding) bindings[5];
        this.setContainedBinding(this.guideMessageBinding2);
        this.guideMessageBinding3 = (BindingGuideMessageBinding) bindings[6];
        this.setContainedBinding(this.guideMessageBinding3);
        this.textviewMyPurchaseRefund.setTag((Object)null);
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
        // This binding's own flags are checked first; otherwise, a pending child makes the whole
        // binding pending.
        if (multiPurchaseRefundBinding.hasPendingBindings()) {
            return true;
        }
        if (guideMessageBinding1.hasPendingBindings()) {
            return true;
        }
        if (guideMessageBinding2.hasPendingBindings()) {
            return true;
        }
        if (guideMessageBinding3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableID, @Nullable Object value) {
        boolean variableSet = true;
        // 169 is the layout model and 170 is the refundable flag; any other id returns false.
        if (169 == variableID) {
            setRefundLayoutBindingModel((RefundLayoutBindingModel) value);
        }
        else if (170 == variableID) {
            setRefundable((Boolean) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setRefundLayoutBindingModel(@Nullable RefundLayoutBindingModel refundLayoutBindingModel) {
        this.refundLayoutBindingModel = refundLayoutBindingModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // notifyPropertyChanged informs registered callbacks of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setRefundable(@Nullable Boolean refundable) {
        this.refundable = refundable;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a setter that runs during the pass
            // marks a new bit instead of having it cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RefundLayoutBindingModel refundLayoutBindingModel = this.refundLayoutBindingModel;
        java.lang.String textviewMyPurchaseRefundandroidStringSelect_purchase_cancelRefundableFalseR_string_confirm = null;
        Boolean refundable = this.refundable;
        java.lang.Boolean refundableJavaLangBooleanFalseJavaLangBooleanTrue = false;

        // Runs when refundable changed or on full invalidation. A null Boolean unboxes to false,
        // so a missing value shows the confirm string, while true shows select_purchase_cancel.
        if ((dirtyFlags & 0x6L) != 0) {
                refundableJavaLangBooleanFalseJavaLangBooleanTrue = ViewDataBinding.safeUnbox(refundable);

                if((dirtyFlags & 0x6L) != 0) {
                    if(refundableJavaLangBooleanFalseJavaLangBooleanTrue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // refundable ? R.string.select_purchase_cancel : R.string.confirm
                    textviewMyPurchaseRefundandroidStringSelect_purchase_cancelRefundableFalseR_string_confirm = ((refundableJavaLangBooleanFalseJavaLangBooleanTrue) ? (textviewMyPurchaseRefund.getResources().getString(R.string.select_purchase_cancel)) : (textviewMyPurchaseRefund.getResources().getString(R.string.confirm)));
        }
        // Bit 0x1 or 0x4 forwards the model to the multi-purchase child before the child's
        // bindings run below.
        if ((dirtyFlags & 0x5L) != 0) {

            this.multiPurchaseRefundBinding.setRefundLayoutBindingModel(refundLayoutBindingModel);
        }
        // The guide texts are fixed resource strings, so they are set only on full invalidation
        // and never when a variable changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.guideMessageBinding1.setMessage(getRoot().getResources().getString(R.string.my_purchase_refund_footer_message_1));
            this.guideMessageBinding2.setMessage(getRoot().getResources().getString(R.string.my_purchase_refund_footer_message_2));
            this.guideMessageBinding3.setMessage(getRoot().getResources().getString(R.string.my_purchase_refund_footer_message_3));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.textviewMyPurchaseRefund, textviewMyPurchaseRefundandroidStringSelect_purchase_cancelRefundableFalseR_string_confirm);
        }
        // Children run after they receive their new values, so this same pass applies them; each
        // call is made regardless of which bits were pending.
        ViewDataBinding.executeBindingsOn(multiPurchaseRefundBinding);
        ViewDataBinding.executeBindingsOn(guideMessageBinding1);
        ViewDataBinding.executeBindingsOn(guideMessageBinding2);
        ViewDataBinding.executeBindingsOn(guideMessageBinding3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing, which drops pending 0x1 and 0x2 bits. Every group is
            // still rebuilt, because the 0x5 and 0x6 masks both include 0x4.
            dirtyFlags = 4;
        }
        // The children are invalidated too, so their next executeBindingsOn pass rebinds all of
        // their expressions.
        multiPurchaseRefundBinding.invalidateAll();
        guideMessageBinding1.invalidateAll();
        guideMessageBinding2.invalidateAll();
        guideMessageBinding3.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int propertyID) {
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any observation inside them follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        multiPurchaseRefundBinding.setLifecycleOwner(lifecycleOwner);
        guideMessageBinding1.setLifecycleOwner(lifecycleOwner);
        guideMessageBinding2.setLifecycleOwner(lifecycleOwner);
        guideMessageBinding3.setLifecycleOwner(lifecycleOwner);
    }
}
