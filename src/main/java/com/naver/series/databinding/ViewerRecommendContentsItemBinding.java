/*
 * Declares the binding type for the viewer_recommend_contents_item layout. It exposes public
 * handles for the property badge image, the rounded thumbnail and the title text, plus two
 * nullable handles for an included bottom badge layout and the RecommendContents shown in the row.
 * Subclasses fill these through the protected constructor and implement setContents. The static
 * inflate and bind overloads all end in ViewDataBinding calls with this layout id, and they fall
 * back to the default component when none is given.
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
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.viewer.model.RecommendContents;

public abstract class ViewerRecommendContentsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final TextView titleText;

  /**
   * Nullable because ViewerRecommendContentsItemBindingImpl sets only this handle and
   * ViewerRecommendContentsItemBindingLandImpl passes null for it, so callers must null-check
   * before touching it.
   */
  @Nullable
  public final LayoutItemBottomBadgeBinding bottomBadge;

  /**
   * The reverse of bottomBadge: ViewerRecommendContentsItemBindingLandImpl sets this handle and
   * ViewerRecommendContentsItemBindingImpl passes null.
   */
  @Nullable
  public final LayoutItemBottomBadgeBinding freeVolumeCount;

  /**
   * Holds the last value given to setContents; getContents returns it and the subclasses read it
   * at rebind time.
   */
  @Bindable
  protected RecommendContents mContents;

  protected ViewerRecommendContentsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge,
      LayoutItemBottomBadgeBinding freeVolumeCount, ImageView propertyBadge,
      RoundImageView thumbnail, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyBadge = propertyBadge;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.bottomBadge = bottomBadge;
    this.freeVolumeCount = freeVolumeCount;
  }

  /**
   * In both implementations this stores the value, marks it dirty and requests a rebind; the views
   * change later, when bindings execute, not inside this call.
   */
  public abstract void setContents(@Nullable RecommendContents contents);

  @Nullable
  public RecommendContents getContents() {
    return mContents;
  }

  @NonNull
  public static ViewerRecommendContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerRecommendContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewer_recommend_contents_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewerRecommendContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerRecommendContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the row is returned detached, for example
    // for a list adapter to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewer_recommend_contents_item, null, false, component);
  }

  public static ViewerRecommendContentsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerRecommendContentsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that was already inflated from this layout; the layout id tells
    // ViewDataBinding which binding to create.
    return ViewDataBinding.bind(component, view, R.layout.viewer_recommend_contents_item);
  }
}
