/*
 * Binding type for the banner_item_description layout. It holds the layout's image view and two
 * text views, plus the Banner variable, and leaves it to the subclass to write a Banner into those
 * views. The static inflate and bind methods are the entry points. Each non-deprecated form fills
 * in the default binding component and calls the deprecated form that takes an explicit component,
 * which goes to ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.home.model.Banner;

public abstract class BannerItemDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventView;

  @NonNull
  public final TextView novelName;

  @NonNull
  public final TextView novelSub;

  /**
   * Set by the subclass in setBanner and read there during executeBindings. Null is allowed: the
   * subclass then passes null to both description text views.
   */
  @Bindable
  protected Banner mBanner;

  protected BannerItemDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eventView, TextView novelName, TextView novelSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventView = eventView;
    this.novelName = novelName;
    this.novelSub = novelSub;
  }

  /**
   * Implementations store the value, mark it dirty and ask for a rebind, so the views change on
   * the next binding pass rather than during this call.
   */
  public abstract void setBanner(@Nullable Banner banner);

  @Nullable
  public Banner getBanner() {
    return mBanner;
  }

  @NonNull
  public static BannerItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BannerItemDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view and the
   * view is not added to it.
   */
  @Deprecated
  @NonNull
  public static BannerItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.banner_item_description, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BannerItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.banner_item_description, null, false, component);
  }

  @Deprecated
  public static BannerItemDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerItemDescriptionBinding)bind(component, view, R.layout.banner_item_description);
  }
}
