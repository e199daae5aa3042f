/*
 * Declares the views and the bound Contents value for the item_webnovel_banner layout; a subclass
 * supplies setContent and does the binding. Each static inflate and bind method resolves to
 * inflateInternal or bind with that layout id, using DataBindingUtil's default component when none
 * is given.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.home.model.Contents;

public abstract class ItemWebnovelBannerBinding extends ViewDataBinding {
  public final ConstraintLayout bannerThumbnail;

  public final TextView bannerTitle;

  public final ImageView propertyBadge;

  public final ImageView seriesExclusiveBadge;

  /**
   * Holds the last value given to setContent. It is null before the first call, and getContent
   * returns it as stored.
   */
  @Bindable
  protected Contents content;

  /**
   * Only four banner views are public fields here; the subclass keeps the thumbnail image and the
   * author text view private.
   */
  protected ItemWebnovelBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerThumbnail, TextView bannerTitle, ImageView propertyBadge,
      ImageView seriesExclusiveBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerThumbnail = bannerThumbnail;
    this.bannerTitle = bannerTitle;
    this.propertyBadge = propertyBadge;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
  }

  public abstract void setContent(Contents content);

  public Contents getContent() {
    return content;
  }

  public static ItemWebnovelBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebnovelBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.item_webnovel_banner, root, attachToRoot, component);
  }

  public static ItemWebnovelBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebnovelBannerBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the banner root comes back detached and without layout parameters
    // from a parent.
    return inflateInternal(inflater, R.layout.item_webnovel_banner, null, false, component);
  }

  public static ItemWebnovelBannerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebnovelBannerBinding bind(View view, Object component) {
    return (ItemWebnovelBannerBinding) bind(component, view, R.layout.item_webnovel_banner);
  }
}
