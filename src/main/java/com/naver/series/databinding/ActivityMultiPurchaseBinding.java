/*
 * Gives typed access to the views of the multi-purchase layout and to the values bound into it,
 * and creates that binding by inflating the layout or by attaching to an already inflated view.
 * Every inflate and bind overload ends in a call on ViewDataBinding with
 * R.layout.activity_multi_purchase. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. View references are final and fixed by the
 * constructor. Bound values live in protected fields that the getters read, while writes go
 * through abstract setters that a concrete subclass must supply.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;
import com.naver.series.end.download.viewmodel.FilterType;
import com.naver.series.end.download.viewmodel.MultiPurchaseViewModel;
import com.naver.series.end.model.MultiPurchaseValidateModel;

import java.util.List;

/**
 * Abstract, so an instance comes only from the static factories, which cast whatever
 * ViewDataBinding returns for this layout id.
 */
public abstract class ActivityMultiPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutEnd;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CheckBox checkboxAgreePurchase;

  @NonNull
  public final CheckBox checkboxDirectDownload;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a view,
   * so its own views are reached through it.
   */
  @NonNull
  public final NetworkErrorCoverBinding layoutNetworkError;

  @NonNull
  public final ConstraintLayout layoutPriceOfContent;

  @NonNull
  public final View multiPurchaseBorder1;

  @NonNull
  public final View multiPurchaseBorder2;

  @NonNull
  public final RecyclerView multiPurchaseDiscountList;

  @NonNull
  public final TextView multiPurchaseDiscountTitle;

  @NonNull
  public final TextView textviewFreeBuyUsageInfo;

  @NonNull
  public final TextView textviewMultiPurchaseUsageInfo;

  @NonNull
  public final TextView titleFreeTicket;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarButtonClose;

  @NonNull
  public final ImageView toolbarButtonInfo;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RadioGroup useFreeTicket;

  @NonNull
  public final RadioButton useFreeTicketNo;

  @NonNull
  public final RadioButton useFreeTicketYes;

  @Bindable
  protected MultiPurchaseViewModel viewModel;

  @Bindable
  protected Boolean hasFreeTicket;

  @Bindable
  protected String title;

  @Bindable
  protected String unit;

  @Bindable
  protected String buyType;

  @Bindable
  protected Integer count;

  @Bindable
  protected MultiPurchaseValidateModel discounts;

  @Bindable
  protected Integer lendDays;

  @Bindable
  protected Boolean ableToUseFreeTicket;

  @Bindable
  protected String serviceType;

  @Bindable
  protected FilterType filterType;

  @Bindable
  protected List<String> freeBuyUsageInfo;

  @Bindable
  protected List<String> multiPurchaseUsageInfo;

  protected ActivityMultiPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayoutEnd, TextView buttonText, CheckBox checkboxAgreePurchase,
      CheckBox checkboxDirectDownload, NetworkErrorCoverBinding layoutNetworkError,
      ConstraintLayout layoutPriceOfContent, View multiPurchaseBorder1, View multiPurchaseBorder2,
      RecyclerView multiPurchaseDiscountList, TextView multiPurchaseDiscountTitle,
      TextView textviewFreeBuyUsageInfo, TextView textviewMultiPurchaseUsageInfo,
      TextView titleFreeTicket, Toolbar toolbar, TextView toolbarButtonClose,
      ImageView toolbarButtonInfo, TextView toolbarTitle, RadioGroup useFreeTicket,
      RadioButton useFreeTicketNo, RadioButton useFreeTicketYes) {
    // Java requires the superclass constructor to run before the final fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutEnd = appBarLayoutEnd;
    this.buttonText = buttonText;
    this.checkboxAgreePurchase = checkboxAgreePurchase;
    this.checkboxDirectDownload = checkboxDirectDownload;
    this.layoutNetworkError = layoutNetworkError;
    this.layoutPriceOfContent = layoutPriceOfContent;
    this.multiPurchaseBorder1 = multiPurchaseBorder1;
    this.multiPurchaseBorder2 = multiPurchaseBorder2;
    this.multiPurchaseDiscountList = multiPurchaseDiscountList;
    this.multiPurchaseDiscountTitle = multiPurchaseDiscountTitle;
    this.textviewFreeBuyUsageInfo = textviewFreeBuyUsageInfo;
    this.textviewMultiPurchaseUsageInfo = textviewMultiPurchaseUsageInfo;
    this.titleFreeTicket = titleFreeTicket;
    this.toolbar = toolbar;
    this.toolbarButtonClose = toolbarButtonClose;
    this.toolbarButtonInfo = toolbarButtonInfo;
    this.toolbarTitle = toolbarTitle;
    this.useFreeTicket = useFreeTicket;
    this.useFreeTicketNo = useFreeTicketNo;
    this.useFreeTicketYes = useFreeTicketYes;
  }

  /**
   * The setters are abstract, so this class neither stores the value nor schedules a rebind. The
   * subclass decides both, and the getters below only return what that subclass put in the
   * protected fields.
   */
  public abstract void setAbleToUseFreeTicket(@Nullable Boolean ableToUseFreeTicket);

  public abstract void setBuyType(@Nullable String buyType);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setDiscounts(@Nullable MultiPurchaseValidateModel discounts);

  public abstract void setFilterType(@Nullable FilterType filterType);

  public abstract void setFreeBuyUsageInfo(@Nullable List<String> freeBuyUsageInfo);

  public abstract void setHasFreeTicket(@Nullable Boolean hasFreeTicket);

  public abstract void setLendDays(@Nullable Integer lendDays);

  public abstract void setMultiPurchaseUsageInfo(@Nullable List<String> multiPurchaseUsageInfo);

  public abstract void setServiceType(@Nullable String serviceType);

  public abstract void setTitle(@Nullable String title);

  public abstract void setUnit(@Nullable String unit);

  public abstract void setViewModel(@Nullable MultiPurchaseViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a model.
   */
  @Nullable
  public MultiPurchaseViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public Boolean getHasFreeTicket() {
    return hasFreeTicket;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getUnit() {
    return unit;
  }

  @Nullable
  public String getBuyType() {
    return buyType;
  }

  @Nullable
  public Integer getCount() {
    return count;
  }

  @Nullable
  public MultiPurchaseValidateModel getDiscounts() {
    return discounts;
  }

  @Nullable
  public Integer getLendDays() {
    return lendDays;
  }

  @Nullable
  public Boolean getAbleToUseFreeTicket() {
    return ableToUseFreeTicket;
  }

  @Nullable
  public String getServiceType() {
    return serviceType;
  }

  @Nullable
  public FilterType getFilterType() {
    return filterType;
  }

  @Nullable
  public List<String> getFreeBuyUsageInfo() {
    return freeBuyUsageInfo;
  }

  @Nullable
  public List<String> getMultiPurchaseUsageInfo() {
    return multiPurchaseUsageInfo;
  }

  @NonNull
  public static ActivityMultiPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), which then calls inflateInternal with the layout id, parent and false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMultiPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which passes a null root and attachToRoot false, so the
    // returned root view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, layout parameters from a future parent are not applied during inflation.
    return (ActivityMultiPurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_multi_purchase, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMultiPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated hierarchy is added to root, and
    // the binding is still returned rather than the parent.
    return (ActivityMultiPurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_multi_purchase, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityMultiPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view hierarchy that already exists, built from activity_multi_purchase, instead
    // of inflating a new one.
    return (ActivityMultiPurchaseBinding)ViewDataBinding.bind(component, view, R.layout.activity_multi_purchase);
  }

  public static ActivityMultiPurchaseBinding bind(@NonNull View view) {
    // Same as the two-argument bind, but with the default component supplied, so callers without a
    // custom component use this form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
