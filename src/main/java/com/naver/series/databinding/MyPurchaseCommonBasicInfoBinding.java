/*
 * Declares the bindable state of the purchase basic info layout: a title, a lend-or-buy string, a
 * lend right day count, a purchase count and two dates held as Long. It also has public fields for
 * the title container, the title text, the purchase date text and the total count text. Every
 * setter is abstract, so a subclass decides how the values reach the views, and the getters return
 * the last stored field value, which is null until set. The static bind and inflate overloads all
 * end in ViewDataBinding.bind or inflateInternal with R.layout.my_purchase_common_basic_info.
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

public abstract class MyPurchaseCommonBasicInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutTitle;
    @Bindable
    protected String mLendOrBuy;
    /**
     * A boxed Integer, so null stays distinct from a count of 0.
     */
    @Bindable
    protected Integer mLendRightDayCount;
    /**
     * The purchase count is held as text, not as a number.
     */
    @Bindable
    protected String mPurchaseCount;
    /**
     * Both dates are boxed Long values, so null can stand for no date. This class does not define
     * the unit of the number.
     */
    @Bindable
    protected Long mPurchaseDate;
    @Bindable
    protected Long mRefundDate;
    @Bindable
    protected String mTitle;
    @NonNull
    public final TextView textPurchaseDate;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView totalCount;

    /**
     * The getters below read these protected fields directly, so an implementation has to write
     * the matching field for a getter to see a new value.
     */
    public abstract void setLendOrBuy(@Nullable String str);

    public abstract void setLendRightDayCount(@Nullable Integer num);

    public abstract void setPurchaseCount(@Nullable String str);

    public abstract void setPurchaseDate(@Nullable Long l);

    public abstract void setRefundDate(@Nullable Long l);

    public abstract void setTitle(@Nullable String str);

    /**
     * The views arrive in the order layout title, purchase date, title text, total count, which is
     * not the order the fields are declared in.
     */
    protected MyPurchaseCommonBasicInfoBinding(Object obj, View view, int i, ConstraintLayout layoutTitle, TextView textPurchaseDate, TextView textTitle, TextView totalCount) {
        super(obj, view, i);
        this.layoutTitle = layoutTitle;
        this.textPurchaseDate = textPurchaseDate;
        this.textTitle = textTitle;
        this.totalCount = totalCount;
    }

    @Nullable
    public String getLendOrBuy() {
        return this.mLendOrBuy;
    }

    @Nullable
    public Integer getLendRightDayCount() {
        return this.mLendRightDayCount;
    }

    @Nullable
    public String getPurchaseCount() {
        return this.mPurchaseCount;
    }

    @Nullable
    public Long getPurchaseDate() {
        return this.mPurchaseDate;
    }

    @Nullable
    public Long getRefundDate() {
        return this.mRefundDate;
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    public static MyPurchaseCommonBasicInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPurchaseCommonBasicInfoBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps a view already inflated from this layout.
        return (MyPurchaseCommonBasicInfoBinding) ViewDataBinding.bind(obj, view, R.layout.my_purchase_common_basic_info);
    }

    @NonNull
    public static MyPurchaseCommonBasicInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil.getDefaultComponent(); attachToParent decides whether the
        // root joins viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPurchaseCommonBasicInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyPurchaseCommonBasicInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (MyPurchaseCommonBasicInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_purchase_common_basic_info, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static MyPurchaseCommonBasicInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes no parent and attachToParent false, so the root is returned detached.
        return (MyPurchaseCommonBasicInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_purchase_common_basic_info, null, false, obj);
    }
}
