/*
 * Declares the binding for the purchase history volume header layout. It holds four view
 * references and seven bindable values: visibility and refund flags, a lend day count, title and
 * description strings, and a volume count. Static bind and inflate helpers resolve the header
 * layout resource and cast the result to this type. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variants that take one. The getters
 * only return the stored fields, which stay null until a subclass's setter writes them.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutPurchaseHistoryVolumeHeaderViewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutTitle;
    @NonNull
    public final TextView purchaseDetail;
    @NonNull
    public final TextView volumesCount;
    @NonNull
    public final TextView volumesTitle;
    @Bindable
    protected Boolean mDetailVisible;
    @Bindable
    protected Integer mLendRightDayCount;
    @Bindable
    protected Boolean mRefunded;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mUseDescription;
    @Bindable
    protected Integer mVolumeCount;
    @Bindable
    protected String mVolumeDescription;

    /**
     * Receives the views a subclass has already located, plus the number of observed local fields,
     * which it forwards to ViewDataBinding unchanged.
     */
    protected LayoutPurchaseHistoryVolumeHeaderViewBinding(Object aBindingComponent, View root, int localFieldCount, ConstraintLayout layoutTitle, TextView purchaseDetail, TextView volumesCount, TextView volumesTitle) {
        super(aBindingComponent, root, localFieldCount);
        this.layoutTitle = layoutTitle;
        this.purchaseDetail = purchaseDetail;
        this.volumesCount = volumesCount;
        this.volumesTitle = volumesTitle;
    }

    @Deprecated
    public static LayoutPurchaseHistoryVolumeHeaderViewBinding bind(@NonNull View view, @Nullable Object aBindingComponent) {
        // Returns a binding for an already inflated view. The cast assumes the view was inflated
        // from this header layout.
        return (LayoutPurchaseHistoryVolumeHeaderViewBinding) ViewDataBinding.bind(aBindingComponent, view, R.layout.layout_purchase_history_volume_header_view);
    }

    public static LayoutPurchaseHistoryVolumeHeaderViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPurchaseHistoryVolumeHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object aBindingComponent) {
        // attachToRoot follows LayoutInflater: when it is true, the inflated layout is added to
        // root, and when it is false, root only supplies layout parameters.
        return (LayoutPurchaseHistoryVolumeHeaderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_purchase_history_volume_header_view, root, attachToRoot, aBindingComponent);
    }

    @NonNull
    public static LayoutPurchaseHistoryVolumeHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPurchaseHistoryVolumeHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object aBindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the binding's root
        // view to a hierarchy itself.
        return (LayoutPurchaseHistoryVolumeHeaderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_purchase_history_volume_header_view, null, false, aBindingComponent);
    }

    @NonNull
    public static LayoutPurchaseHistoryVolumeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable

    public Boolean getDetailVisible() {
        // Returns the last value given to setDetailVisible, or null if it has never been set.
        return mDetailVisible;
    }

    /**
     * In the implementation shown, this stores the value, marks it dirty and requests a rebind so
     * the header reflects it.
     */
    public abstract void setDetailVisible(@Nullable Boolean detailVisible);

    @Nullable
    public Integer getLendRightDayCount() {
        // An unset count is null. The implementation unboxes it with safeUnbox, which treats null
        // as 0.
        return mLendRightDayCount;
    }

    public abstract void setLendRightDayCount(@Nullable Integer lendRightDayCount);

    @Nullable
    public Boolean getRefunded() {
        return mRefunded;
    }

    /**
     * Null is allowed; when the implementation unboxes it, it becomes false.
     */
    public abstract void setRefunded(@Nullable Boolean refunded);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getUseDescription() {
        return mUseDescription;
    }

    public abstract void setUseDescription(@Nullable String useDescription);

    @Nullable
    public Integer getVolumeCount() {
        return mVolumeCount;
    }

    public abstract void setVolumeCount(@Nullable Integer volumeCount);

    @Nullable
    public String getVolumeDescription() {
        return mVolumeDescription;
    }

    public abstract void setVolumeDescription(@Nullable String volumeDescription);
}
