package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public abstract class BannerItemCharacterBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerItemCopyright;

  @NonNull
  public final RoundImageView characterScaleView;

  /**
   * Each view reference is final and set once here, with the values supplied by the concrete
   * subclass.
   */
  protected BannerItemCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerItemCopyright, RoundImageView characterScaleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerItemCopyright = bannerItemCopyright;
    this.characterScaleView = characterScaleView;
  }

  @NonNull
  public static BannerItemCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerItemCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerItemCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerItemCharacterBinding>inflateInternal(inflater, R.layout.banner_item_character, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BannerItemCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is returned unattached because no parent is given, and attaching it is left to
    // the caller.
    return ViewDataBinding.<BannerItemCharacterBinding>inflateInternal(inflater, R.layout.banner_item_character, null, false, component);
  }

  public static BannerItemCharacterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerItemCharacterBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the matching binding class be chosen, and the cast assumes the
    // view was inflated from banner_item_character.
    return (BannerItemCharacterBinding)bind(component, view, R.layout.banner_item_character);
  }
}
