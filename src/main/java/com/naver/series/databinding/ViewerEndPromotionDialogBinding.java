/*
 * Declares the typed holder for the viewer_end_promotion_dialog layout: a close button, a popup
 * image view, and a bindable response variable. The constructor fills the two final view fields
 * once, and getResponse reads the protected field. The abstract setResponse is left to the default
 * and Land implementations, which also set dirty bits and schedule the image load. The static
 * factories work as in the other holders, forwarding to the ViewDataBinding routines with this
 * layout's id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.viewer.model.ViewerEndPromotionBannerResponseData;

public abstract class ViewerEndPromotionDialogBinding extends ViewDataBinding {
  /**
   * Read by executeBindings in the implementations; set it through setResponse, because a direct
   * write marks nothing dirty and triggers no rebind.
   */
  @Bindable
  protected ViewerEndPromotionBannerResponseData response;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RoundImageView imageviewPopup;

  protected ViewerEndPromotionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, RoundImageView imageviewPopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imageviewPopup = imageviewPopup;
  }

  @Nullable
  public ViewerEndPromotionBannerResponseData getResponse() {
    return response;
  }

  @NonNull
  public static ViewerEndPromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerEndPromotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewerEndPromotionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerEndPromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Final stop for both three-argument and four-argument inflate calls; root and attachToRoot
    // reach the inflater unchanged.
    return ViewDataBinding.<ViewerEndPromotionDialogBinding>inflateInternal(inflater, R.layout.viewer_end_promotion_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewerEndPromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewerEndPromotionDialogBinding>inflateInternal(inflater, R.layout.viewer_end_promotion_dialog, null, false, component);
  }

  @Deprecated
  public static ViewerEndPromotionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root came from viewer_end_promotion_dialog.
    return (ViewerEndPromotionDialogBinding)bind(component, view, R.layout.viewer_end_promotion_dialog);
  }

  /**
   * Implementations store the value, mark it dirty, notify observers of the property and request a
   * rebind.
   */
  public abstract void setResponse(@Nullable ViewerEndPromotionBannerResponseData response);
}
