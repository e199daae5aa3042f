/*
 * Declares the typed view holder for the small_banner_item layout, holding nine view references.
 * These are the outer and text-section ConstraintLayouts, a rounded background layout, two rounded
 * foreground images, a shadow image and three text views. The class declares no bindable
 * variables, so it only gives callers direct access to these views. Each bind and inflate overload
 * passes R.layout.small_banner_item to the base class, and those without a component use
 * DataBindingUtil's default component. SmallBannerItemBindingImpl and
 * SmallBannerItemBindingSw600dpImpl both extend it and pass the views in the same order.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.core.ui.widget.RoundImageView;

public abstract class SmallBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final TextView copyrightText;

  /**
   * The book and character images share the RoundImageView type, so only the constructor's
   * argument order tells them apart.
   */
  @NonNull
  public final RoundImageView foregroundImageViewBook;

  @NonNull
  public final RoundImageView foregroundImageViewCharacter;

  @NonNull
  public final TextView mainDescriptionText;

  /**
   * The background is a RoundConstraintLayout, unlike the two plain ConstraintLayout containers,
   * so code that needs its rounding must use this field.
   */
  @NonNull
  public final RoundConstraintLayout smallBannerBackground;

  @NonNull
  public final ImageView smallBannerShadow;

  @NonNull
  public final ConstraintLayout smallBannerTextSection;

  @NonNull
  public final TextView subDescriptionText;

  /**
   * Argument order must match the order the implementations pass their mapped views; swapping two
   * same-typed parameters, such as any of the three TextViews, still compiles but wires the wrong
   * view to a field.
   */
  protected SmallBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerContainer, TextView copyrightText,
      RoundImageView foregroundImageViewBook, RoundImageView foregroundImageViewCharacter,
      TextView mainDescriptionText, RoundConstraintLayout smallBannerBackground,
      ImageView smallBannerShadow, ConstraintLayout smallBannerTextSection,
      TextView subDescriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.copyrightText = copyrightText;
    this.foregroundImageViewBook = foregroundImageViewBook;
    this.foregroundImageViewCharacter = foregroundImageViewCharacter;
    this.mainDescriptionText = mainDescriptionText;
    this.smallBannerBackground = smallBannerBackground;
    this.smallBannerShadow = smallBannerShadow;
    this.smallBannerTextSection = smallBannerTextSection;
    this.subDescriptionText = subDescriptionText;
  }

  /**
   * Binds a view that is already inflated; it must come from small_banner_item for the lookup by
   * layout id to match this binding.
   */
  public static SmallBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, relying on the layout id having selected a
    // SmallBannerItemBinding.
    return (SmallBannerItemBinding)bind(component, view, R.layout.small_banner_item);
  }

  @NonNull
  public static SmallBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmallBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmallBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied and the caller must
    // attach the root view.
    return (SmallBannerItemBinding)inflateInternal(inflater, R.layout.small_banner_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SmallBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the detached form above, always passing this layout's
    // id.
    return (SmallBannerItemBinding)inflateInternal(inflater, R.layout.small_banner_item, root, attachToRoot, component);
  }
}
