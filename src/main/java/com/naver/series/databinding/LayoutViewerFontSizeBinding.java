/*
 * Defines the binding for the layout_viewer_font_size layout. It exposes public handles to the two
 * step buttons, the header, the divider and the section containers, plus a bindable
 * FontSizeViewModel. Subclasses get the views from mapBindings and implement setFontSizeViewModel,
 * which the getter reads back. Each static inflate or bind overload supplies the default
 * DataBindingUtil component when none is passed and lets ViewDataBinding build the concrete
 * binding for this layout resource.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.novel.presenter.FontSizeViewModel;

public abstract class LayoutViewerFontSizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnFontsizeDecrease;

  @NonNull
  public final ImageButton btnFontsizeIncrease;

  @NonNull
  public final View dividerFontsize;

  @NonNull
  public final ConstraintLayout sectionFontsize;

  @NonNull
  public final LinearLayout sectionFontsizeText;

  @NonNull
  public final TextView textviewViewerFontsizeHeader;

  @NonNull
  public final ConstraintLayout viewerSizeLayout;

  /**
   * Source of the level, maximum and button states the subclass shows; protected so its setter can
   * assign it and its binding pass can read it.
   */
  @Bindable
  protected FontSizeViewModel mFontSizeViewModel;

  /**
   * Several parameters share a type, so the order must match the subclass call exactly; a swapped
   * pair would still compile.
   */
  protected LayoutViewerFontSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnFontsizeDecrease, ImageButton btnFontsizeIncrease, View dividerFontsize,
      ConstraintLayout sectionFontsize, LinearLayout sectionFontsizeText,
      TextView textviewViewerFontsizeHeader, ConstraintLayout viewerSizeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFontsizeDecrease = btnFontsizeDecrease;
    this.btnFontsizeIncrease = btnFontsizeIncrease;
    this.dividerFontsize = dividerFontsize;
    this.sectionFontsize = sectionFontsize;
    this.sectionFontsizeText = sectionFontsizeText;
    this.textviewViewerFontsizeHeader = textviewViewerFontsizeHeader;
    this.viewerSizeLayout = viewerSizeLayout;
  }

  public abstract void setFontSizeViewModel(@Nullable FontSizeViewModel fontSizeViewModel);

  @Nullable
  public FontSizeViewModel getFontSizeViewModel() {
    return mFontSizeViewModel;
  }

  @NonNull
  public static LayoutViewerFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only provides layout parameters for the inflated view.
   */
  @NonNull
  @Deprecated
  public static LayoutViewerFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerFontSizeBinding>inflateInternal(inflater, R.layout.layout_viewer_font_size, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewerFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving attachment of the root view to the caller.
   */
  @NonNull
  @Deprecated
  public static LayoutViewerFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerFontSizeBinding>inflateInternal(inflater, R.layout.layout_viewer_font_size, null, false, component);
  }

  public static LayoutViewerFontSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated root of layout_viewer_font_size using the given component.
   */
  @Deprecated
  public static LayoutViewerFontSizeBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerFontSizeBinding>bind(component, view, R.layout.layout_viewer_font_size);
  }
}
