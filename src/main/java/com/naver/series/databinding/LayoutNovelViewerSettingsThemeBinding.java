/*
 * Gives typed access to the theme settings layout: seven theme RadioButtons, their RadioGroup, a
 * CheckBox, a TextView and a DrawableDividerHorizontalScrollView container, each stored once by
 * the constructor. Static inflate overloads create views from
 * R.layout.layout_novel_viewer_settings_theme, and bind overloads wrap views already inflated from
 * it. The overloads chain: each shorter one adds DataBindingUtil's default component and
 * delegates, so the deprecated forms that take an explicit component do the actual work through
 * ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.DrawableDividerHorizontalScrollView;

public abstract class LayoutNovelViewerSettingsThemeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox blueLightFilter;

  @NonNull
  public final RadioGroup radioGroupViewerTheme;

  @NonNull
  public final TextView textviewTheme;

  @NonNull
  public final DrawableDividerHorizontalScrollView themeContainer;

  @NonNull
  public final RadioButton viewerThemeBlack;

  @NonNull
  public final RadioButton viewerThemeBrown;

  @NonNull
  public final RadioButton viewerThemeDarkGray;

  @NonNull
  public final RadioButton viewerThemeDarkGreen;

  @NonNull
  public final RadioButton viewerThemeLightGray;

  @NonNull
  public final RadioButton viewerThemeLightGreen;

  @NonNull
  public final RadioButton viewerThemeWhite;

  /**
   * There are eleven view parameters, in alphabetical order of field name, from blueLightFilter
   * first to viewerThemeWhite last. A subclass that passed them in layout order would put views
   * into the wrong fields.
   */
  protected LayoutNovelViewerSettingsThemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox blueLightFilter, RadioGroup radioGroupViewerTheme,
      TextView textviewTheme, DrawableDividerHorizontalScrollView themeContainer,
      RadioButton viewerThemeBlack, RadioButton viewerThemeBrown, RadioButton viewerThemeDarkGray,
      RadioButton viewerThemeDarkGreen, RadioButton viewerThemeLightGray,
      RadioButton viewerThemeLightGreen, RadioButton viewerThemeWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueLightFilter = blueLightFilter;
    this.radioGroupViewerTheme = radioGroupViewerTheme;
    this.textviewTheme = textviewTheme;
    this.themeContainer = themeContainer;
    this.viewerThemeBlack = viewerThemeBlack;
    this.viewerThemeBrown = viewerThemeBrown;
    this.viewerThemeDarkGray = viewerThemeDarkGray;
    this.viewerThemeDarkGreen = viewerThemeDarkGreen;
    this.viewerThemeLightGray = viewerThemeLightGray;
    this.viewerThemeLightGreen = viewerThemeLightGreen;
    this.viewerThemeWhite = viewerThemeWhite;
  }

  @NonNull
  public static LayoutNovelViewerSettingsThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNovelViewerSettingsThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNovelViewerSettingsThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the new view is also added to root as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_theme, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutNovelViewerSettingsThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_theme, null, false, bindingComponent);
  }

  public static LayoutNovelViewerSettingsThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNovelViewerSettingsThemeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for a view inflated from the theme layout, cast to this type.
    return (LayoutNovelViewerSettingsThemeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_novel_viewer_settings_theme);
  }
}
