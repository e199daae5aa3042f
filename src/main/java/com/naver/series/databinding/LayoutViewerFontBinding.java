/*
 * Defines the binding for the layout_viewer_font layout. It exposes public handles to a radio
 * group, four radio buttons, a label and a container, plus one bindable presenter variable.
 * Subclasses receive the views from mapBindings and must implement the presenter setter, and the
 * getter only returns what that setter stored. Static inflate and bind overloads fill in the
 * default DataBindingUtil component when none is given and pass the layout resource to
 * ViewDataBinding, which chooses the concrete implementation.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.novel.presenter.FontFamilySettingPresenter;

public abstract class LayoutViewerFontBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton fontBonGothic;

  @NonNull
  public final ConstraintLayout fontFamilyContainer;

  @NonNull
  public final TextView fontFamilyTextview;

  @NonNull
  public final RadioButton fontMaruBuri;

  @NonNull
  public final RadioButton fontNanumGothic;

  @NonNull
  public final RadioButton fontNanumMyeongjo;

  @NonNull
  public final RadioGroup viewerFontFamily;

  /**
   * Read during each binding pass to wire the radio group's checked-change callback; protected so
   * the subclass setter can assign it.
   */
  @Bindable
  protected FontFamilySettingPresenter mFontFamilyPresenter;

  /**
   * Argument order must match the subclass call exactly, since several parameters share a type and
   * a swapped pair would still compile.
   */
  protected LayoutViewerFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton fontBonGothic, ConstraintLayout fontFamilyContainer, TextView fontFamilyTextview,
      RadioButton fontMaruBuri, RadioButton fontNanumGothic, RadioButton fontNanumMyeongjo,
      RadioGroup viewerFontFamily) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontBonGothic = fontBonGothic;
    this.fontFamilyContainer = fontFamilyContainer;
    this.fontFamilyTextview = fontFamilyTextview;
    this.fontMaruBuri = fontMaruBuri;
    this.fontNanumGothic = fontNanumGothic;
    this.fontNanumMyeongjo = fontNanumMyeongjo;
    this.viewerFontFamily = viewerFontFamily;
  }

  public abstract void setFontFamilyPresenter(@Nullable FontFamilySettingPresenter fontFamilyPresenter);

  @Nullable
  public FontFamilySettingPresenter getFontFamilyPresenter() {
    return mFontFamilyPresenter;
  }

  @NonNull
  public static LayoutViewerFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
   * view.
   */
  @NonNull
  @Deprecated
  public static LayoutViewerFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerFontBinding>inflateInternal(inflater, R.layout.layout_viewer_font, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewerFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent; the caller adds the root view to a hierarchy later.
   */
  @NonNull
  @Deprecated
  public static LayoutViewerFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerFontBinding>inflateInternal(inflater, R.layout.layout_viewer_font, null, false, component);
  }

  public static LayoutViewerFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of layout_viewer_font, because the layout id passed along decides which
   * binding is built.
   */
  @Deprecated
  public static LayoutViewerFontBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerFontBinding>bind(component, view, R.layout.layout_viewer_font);
  }
}
