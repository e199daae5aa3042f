/*
 * Declares the public view fields of the novel viewer extract layout and the static factories that
 * create a binding for it. bind attaches to a view that is already inflated, while inflate builds
 * the views from the layout resource. The shorter overloads pass the default binding component to
 * the deprecated ones, which take an explicit component and do the actual work. Subclasses supply
 * the five views through the protected constructor.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutNovelViewerExtractBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final TextView textviewExtractImage;

  @NonNull
  public final TextView textviewExtractText;

  @NonNull
  public final TextView textviewMessage;

  /**
   * Stores the views a subclass found in the inflated layout. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected LayoutNovelViewerExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View dividerCenter, TextView textviewExtractImage, TextView textviewExtractText,
      TextView textviewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dividerCenter = dividerCenter;
    this.textviewExtractImage = textviewExtractImage;
    this.textviewExtractText = textviewExtractText;
    this.textviewMessage = textviewMessage;
  }

  public static LayoutNovelViewerExtractBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNovelViewerExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNovelViewerExtractBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout's resource id, and the result is cast to this type.
    return (LayoutNovelViewerExtractBinding)bind(component, view, R.layout.layout_novel_viewer_extract);
  }

  @Deprecated
  @NonNull
  public static LayoutNovelViewerExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as they do in LayoutInflater: when attachToRoot is false, root
    // only supplies layout parameters.
    return (LayoutNovelViewerExtractBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_extract, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNovelViewerExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNovelViewerExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout parameters
    // until the caller adds it to a container.
    return (LayoutNovelViewerExtractBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_extract, null, false, component);
  }
}
