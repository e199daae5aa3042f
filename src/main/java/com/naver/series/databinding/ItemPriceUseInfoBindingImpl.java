/*
 * Binds the price and use-info footer, turning the presenter and the lend-right day count into an
 * availability text and forwarding taps on the info toggle to the presenter. It also owns seven
 * included guide-message bindings and fills six of them with fixed message strings on a full
 * invalidate. Setters and the child-change callback set bits in mDirtyFlags; executeBindings
 * copies and clears them, updates its own views for each bit group, then runs pending bindings on
 * every child. invalidateAll, hasPendingBindings and setLifecycleOwner reach every child, so
 * parent and children stay in step.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.presenter.FooterPresenter;
import com.naver.series.generated.callback.OnClickListener;

public class ItemPriceUseInfoBindingImpl extends ItemPriceUseInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The mapped array has 12 slots; the container at index 2 holds seven
        // binding_guide_message includes, stored at indices 4 through 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message"},
            new int[] {4, 5, 6, 7, 8, 9, 10},
            new int[] {com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message});
        sViewsWithIds = new SparseIntArray();
        // price_info_detail carries no binding tag, so it is located by id and stored at index 11.
        sViewsWithIds.put(R.id.price_info_detail, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.naver.series.databinding.BindingGuideMessageBinding mboundView10;
    @NonNull
    private final com.naver.series.databinding.BindingGuideMessageBinding mboundView11;
    @NonNull
    private final com.naver.series.databinding.BindingGuideMessageBinding mboundView12;
    @NonNull
    private final com.naver.series.databinding.BindingGuideMessageBinding mboundView4;
    @NonNull
    private final com.naver.series.databinding.BindingGuideMessageBinding mboundView7;
    @NonNull
    private final com.naver.series.databinding.BindingGuideMessageBinding mboundView8;
    // listeners
    private final android.view.View.OnClickListener mInfoTitleClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemPriceUseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 12 views, including the seven included bindings, into the array the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPriceUseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, and its changes arrive through onFieldChange with id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[5]
            , (android.widget.ToggleButton) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // Binding tags are cleared once the views are mapped.
        this.contentsAval.setTag(null);
        this.endFooterContainer.setTag(null);
        this.infoTitle.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[4];
        // Each included binding is registered as a child, as the parent class does for
        // guideMessageMultiPurchase.
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[7];
        setContainedBinding(this.mboundView12);
        this.mboundView4 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[8];
        setContainedBinding(this.mboundView4);
        this.mboundView7 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[9];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[10];
        setContainedBinding(this.mboundView8);
        // Ties the root view to this binding for later lookup.
        setRootTag(root);
        // listeners
        mInfoTitleClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Starts at 0x8 so the first pass attaches the listener, sets the static messages and runs
        // the 0xc text group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both the 0xc and the 0x8 groups in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated before this binding's requestRebind, so the coming pass finds
        // them dirty and executeBindingsOn rebinds them.
        mboundView10.invalidateAll();
        guideMessageMultiPurchase.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView4.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each of the seven children, and returns
            // true at the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (guideMessageMultiPurchase.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 197 goes to the presenter and 168 to the lend count; any other id returns false, and a
        // value of the wrong type throws at the cast.
        if (197 == variableId) {
            setPresenter((FooterPresenter) variable);
        }
        else if (168 == variableId) {
            setLendRightDayCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable FooterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings; the presenter is read only when the toggle
            // is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    public void setLendRightDayCount(@Nullable Integer LendRightDayCount) {
        this.mLendRightDayCount = LendRightDayCount;
        synchronized(this) {
            // Bit 0x4 falls in the 0xc mask that drives the availability text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so lifecycle-bound data in any guide message follows
        // this item.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        guideMessageMultiPurchase.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onGuideMessageChanged((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onGuideMessageChanged(com.naver.series.databinding.BindingGuideMessageBinding GuideMessage, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which signals that a rebind is needed; any
            // other field id returns false.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.naver.series.end.presenter.FooterPresenter presenter = mPresenter;
        java.lang.String contentsAvalAndroidStringEndFooterUsingPeriodMessage = null;
        // lendRightDayCount
        java.lang.Integer lendRightDayCount = mLendRightDayCount;
        boolean lendRightDayCountJavaLangObjectNull = false;

        // 0xc is the lend-count bit 0x4 or the full-invalidate bit 0x8; for example, after
        // setLendRightDayCount(7) the flags are 0x4, the message is formatted with 7 and the
        // visibility flag is true.
        if ((dirtyFlags & 0xcL) != 0) {
            // read contentsAval.getResources().getString(R.string.end_footer_using_period_message, lendRightDayCount)
            contentsAvalAndroidStringEndFooterUsingPeriodMessage = contentsAval.getResources().getString(R.string.end_footer_using_period_message, lendRightDayCount);
            // lendRightDayCount != null
            lendRightDayCountJavaLangObjectNull = (lendRightDayCount) != (null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentsAval, contentsAvalAndroidStringEndFooterUsingPeriodMessage);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.contentsAval, lendRightDayCountJavaLangObjectNull);
        }
        // Neither the listener nor the message strings depend on any variable, so they are set
        // only on a full invalidate, using the root view's resources.
        if ((dirtyFlags & 0x8L) != 0) {
            this.infoTitle.setOnClickListener(mInfoTitleClickListener);
            this.mboundView10.setMessage(getRoot().getResources().getString(R.string.end_footer_purchase_use_info_message_1));
            this.mboundView11.setMessage(getRoot().getResources().getString(R.string.end_footer_purchase_use_info_message_3));
            this.mboundView12.setMessage(getRoot().getResources().getString(R.string.end_footer_purchase_use_info_message_4));
            this.mboundView4.setMessage(getRoot().getResources().getString(R.string.end_footer_purchase_use_info_message_5));
            this.mboundView7.setMessage(getRoot().getResources().getString(R.string.end_footer_device_info_message_1));
            this.mboundView8.setMessage(getRoot().getResources().getString(R.string.end_footer_device_info_message_2));
        }
        // Children run after the parent's own updates, so the messages set above are applied in
        // this same pass; guideMessageMultiPurchase gets no message from here.
        executeBindingsOn(this.mboundView10);
        executeBindingsOn(this.guideMessageMultiPurchase);
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
        executeBindingsOn(this.mboundView4);
        executeBindingsOn(this.mboundView7);
        executeBindingsOn(this.mboundView8);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.naver.series.end.presenter.FooterPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Without a presenter the tap is ignored; the view that was clicked is passed on to
        // onClickToogle.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onClickToogle(callbackArg_0);
        }
    }
}
