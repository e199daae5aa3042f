/*
 * Declares the binding for the last-page discount layout: one discount text view, three bindable
 * inputs (a contents model, a presenter and a volume unit name), and ways to create an instance
 * for R.layout.viewer_last_page_select_download_discount. The setters are abstract, so a subclass
 * decides how a new value reaches the views, while each getter returns the stored field. Callers
 * get an instance from inflate or bind and then supply the inputs through the setters.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.LastPagePresenter;
import com.naver.series.viewer.model.ViewerContentsResponse;

public abstract class ViewerLastPageSelectDownloadDiscountBinding extends ViewDataBinding {
  /**
   * The discount text view from the inflated layout, fixed by the constructor.
   */
  public final TextView discountVolumeCount;

  /**
   * The bindable fields are written only through the subclass setters and read back through the
   * getters below.
   */
  @Bindable
  protected ViewerContentsResponse contentsModel;

  @Bindable
  protected LastPagePresenter presenter;

  @Bindable
  protected String volumeUnitName;

  protected ViewerLastPageSelectDownloadDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView discountVolumeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountVolumeCount = discountVolumeCount;
  }

  public abstract void setContentsModel(ViewerContentsResponse contentsModel);

  public ViewerContentsResponse getContentsModel() {
    return contentsModel;
  }

  public abstract void setPresenter(LastPagePresenter presenter);

  public LastPagePresenter getPresenter() {
    return presenter;
  }

  public abstract void setVolumeUnitName(String volumeUnitName);

  public String getVolumeUnitName() {
    return volumeUnitName;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether the new view is added
   * to root.
   */
  public static ViewerLastPageSelectDownloadDiscountBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component instead of the default one.
   */
  @Deprecated
  public static ViewerLastPageSelectDownloadDiscountBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ViewerLastPageSelectDownloadDiscountBinding>inflateInternal(inflater, R.layout.viewer_last_page_select_download_discount, root, attachToRoot, component);
  }

  public static ViewerLastPageSelectDownloadDiscountBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerLastPageSelectDownloadDiscountBinding inflate(
      LayoutInflater inflater, Object component) {
    // With no parent the view is inflated detached (null root, attachToRoot false), so the caller
    // must place the binding's root in a hierarchy itself.
    return ViewDataBinding.<ViewerLastPageSelectDownloadDiscountBinding>inflateInternal(inflater, R.layout.viewer_last_page_select_download_discount, null, false, component);
  }

  public static ViewerLastPageSelectDownloadDiscountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerLastPageSelectDownloadDiscountBinding bind(View view,
      Object component) {
    // Binds a view that already exists and was inflated from this same layout id.
    return (ViewerLastPageSelectDownloadDiscountBinding)bind(component, view, R.layout.viewer_last_page_select_download_discount);
  }
}
