/*
 * Exposes the more button, the RecyclerView and the title text of the section_new_works layout as
 * typed fields. There are no bindable variables, so callers fill the list and wire the button
 * themselves. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * section_new_works layout, and each bind overload wraps an already inflated view. The forms
 * without a component argument supply DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class SectionNewWorksBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNewWorksMore;

  @NonNull
  public final RecyclerView recyclerviewNewWorks;

  @NonNull
  public final TextView textviewSectionNewWorksTitle;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the view
   * arguments arrive already cast from the mapped array.
   */
  protected SectionNewWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonNewWorksMore, RecyclerView recyclerviewNewWorks,
      TextView textviewSectionNewWorksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNewWorksMore = buttonNewWorksMore;
    this.recyclerviewNewWorks = recyclerviewNewWorks;
    this.textviewSectionNewWorksTitle = textviewSectionNewWorksTitle;
  }

  @NonNull
  public static SectionNewWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionNewWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionNewWorksBinding>inflateInternal(inflater, R.layout.section_new_works, root, attachToRoot, component);
  }

  @NonNull
  public static SectionNewWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionNewWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<SectionNewWorksBinding>inflateInternal(inflater, R.layout.section_new_works, null, false, component);
  }

  public static SectionNewWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionNewWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a section_new_works layout.
    return (SectionNewWorksBinding)bind(component, view, R.layout.section_new_works);
  }
}
