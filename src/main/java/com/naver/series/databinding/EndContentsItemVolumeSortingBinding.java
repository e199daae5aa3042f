/*
 * Binds the volume-sorting row of the end screen: the layout's seven views are public final
 * fields, four bindable variables drive them, and static factories inflate or bind the
 * end_contents_item_volume_sorting layout. Getters return the last value stored in the protected
 * fields, while storing and applying values is left to the subclass's setters. Every inflate and
 * bind overload that takes no component passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that does.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.presenter.EndSortingViewPresenter;

public abstract class EndContentsItemVolumeSortingBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnSortFirst;

  @NonNull
  public final RadioButton btnSortNew;

  @NonNull
  public final RadioGroup buttonSortOrder;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView maxDiscountTextView;

  @NonNull
  public final TextView textviewSelectDownload;

  @NonNull
  public final CheckBox toggleEndPurchase;

  /**
   * Receives the download-select click in the subclass; with a null presenter that click does
   * nothing.
   */
  @Bindable
  protected EndSortingViewPresenter presenter;

  /**
   * When true, the subclass hides the purchase toggle, the download-select text and the discount
   * label, and shows the volume count if it is above 0.
   */
  @Bindable
  protected boolean terminatedService;

  /**
   * The subclass unboxes null to 0, so null, 0 or a negative value all keep the discount label
   * hidden.
   */
  @Bindable
  protected Integer maximumDiscount;

  /**
   * Formatted into the volume-count text, which is visible only when terminatedService is true and
   * this value is above 0.
   */
  @Bindable
  protected Integer availableVolumeCount;

  /**
   * Each view is stored once here and never reassigned; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected EndContentsItemVolumeSortingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton btnSortFirst, RadioButton btnSortNew,
      RadioGroup buttonSortOrder, View divider, TextView maxDiscountTextView,
      TextView textviewSelectDownload, CheckBox toggleEndPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSortFirst = btnSortFirst;
    this.btnSortNew = btnSortNew;
    this.buttonSortOrder = buttonSortOrder;
    this.divider = divider;
    this.maxDiscountTextView = maxDiscountTextView;
    this.textviewSelectDownload = textviewSelectDownload;
    this.toggleEndPurchase = toggleEndPurchase;
  }

  public abstract void setPresenter(@Nullable EndSortingViewPresenter presenter);

  @Nullable
  public EndSortingViewPresenter getPresenter() {
    return presenter;
  }

  public abstract void setTerminatedService(boolean terminatedService);

  public boolean getTerminatedService() {
    return terminatedService;
  }

  public abstract void setMaximumDiscount(@Nullable Integer maximumDiscount);

  @Nullable
  public Integer getMaximumDiscount() {
    return maximumDiscount;
  }

  public abstract void setAvailableVolumeCount(@Nullable Integer availableVolumeCount);

  @Nullable
  public Integer getAvailableVolumeCount() {
    return availableVolumeCount;
  }

  @NonNull
  public static EndContentsItemVolumeSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static EndContentsItemVolumeSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndContentsItemVolumeSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_item_volume_sorting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EndContentsItemVolumeSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_item_volume_sorting, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating new views.
   */
  public static EndContentsItemVolumeSortingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsItemVolumeSortingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.end_contents_item_volume_sorting);
  }
}
