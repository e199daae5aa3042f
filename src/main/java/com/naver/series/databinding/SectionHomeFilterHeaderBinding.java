/*
 * Declares typed references to the sort button, the completion filter container and switch, and
 * the header title of the section_home_filter_header layout. It also holds a nullable
 * FilterContentsViewModel that drives those views. setViewModel is left to the subclass, which
 * records the model and schedules the rebind that reads the model's LiveData and flags into the
 * views. The inflate overloads end in inflateInternal with this layout, and the bind overloads
 * wrap a view that is already inflated; the shorter forms pass DataBindingUtil's default
 * component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.AdjustableSwitchCompat;
import com.naver.series.home.common.FilterContentsViewModel;

public abstract class SectionHomeFilterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSort;

  @NonNull
  public final ConstraintLayout completionContainer;

  @NonNull
  public final AdjustableSwitchCompat completionSwitch;

  @NonNull
  public final TextView textviewHomeListHeaderTitle;

  /**
   * Null until setViewModel runs. With a null model the subclass hides the filter container and
   * the title and leaves the switch unchecked.
   */
  @Bindable
  protected FilterContentsViewModel mViewModel;

  protected SectionHomeFilterHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSort, ConstraintLayout completionContainer,
      AdjustableSwitchCompat completionSwitch, TextView textviewHomeListHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSort = btnSort;
    this.completionContainer = completionContainer;
    this.completionSwitch = completionSwitch;
    this.textviewHomeListHeaderTitle = textviewHomeListHeaderTitle;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. No view is touched during
   * this call.
   */
  public abstract void setViewModel(@Nullable FilterContentsViewModel viewModel);

  @Nullable
  public FilterContentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SectionHomeFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller must add the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHomeFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionHomeFilterHeaderBinding>inflateInternal(inflater, R.layout.section_home_filter_header, root, attachToRoot, component);
  }

  @NonNull
  public static SectionHomeFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHomeFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, and attachToRoot is fixed to false.
    return ViewDataBinding.<SectionHomeFilterHeaderBinding>inflateInternal(inflater, R.layout.section_home_filter_header, null, false, component);
  }

  public static SectionHomeFilterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionHomeFilterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a section_home_filter_header layout.
    return (SectionHomeFilterHeaderBinding)bind(component, view, R.layout.section_home_filter_header);
  }
}
